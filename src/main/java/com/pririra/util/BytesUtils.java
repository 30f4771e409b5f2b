package com.pririra.util;

import java.math.BigInteger;

import app.pririra.support.StringDecoder;

public final class BytesUtils {
	
	public static final char SPACE_CHAR = ' ';
	
    public static final int HIGH_NIBBLE_MASK = 0xF0;
    public static final int HEX_RADIX = 16;
    public static final int LOW_NIBBLE_MASK = 0x0F;
    public static final int HEX_LETTER_OFFSET = 0x37;  // 55 'A'-'F'
    public static final int MAX_BIT_INDEX = 31;
    public static final int DIGIT_ZERO_OFFSET = 0x30;  // 48 '0'-'9'    
    
    private BytesUtils(){
		// prevent creation of instances
	}
    
    
    public static String formatHex(byte[] input, boolean spaced, boolean trimZeros){
    	if(input == null){
    		return "";
    	}
    	//search for the start bytes
    	int startIdx = 0;
    	if(trimZeros){
    		while(startIdx < input.length && input[startIdx] == (byte)0x00){
    			startIdx++;
    		}
    	}
    	if(startIdx >= input.length){
    		return "";
    	}
    	
    	byte nibble;
    	int out = 0;
		int numBytes = spaced ? 3 : 2;
		char [] hexChars = new char[(input.length-startIdx)*numBytes];
		for (int j = startIdx; j < input.length; j++) {
			nibble = input[j];
			nibble =(byte)((nibble & HIGH_NIBBLE_MASK) >> 4);
			hexChars[out++] = (char)(nibble > 9 ? nibble + HEX_LETTER_OFFSET : nibble + DIGIT_ZERO_OFFSET);
			nibble = (byte)(input[j] & LOW_NIBBLE_MASK);
			hexChars[out++] = (char)(nibble > 9 ? nibble + HEX_LETTER_OFFSET : nibble + DIGIT_ZERO_OFFSET);
			if(spaced) hexChars[out++] = SPACE_CHAR;
		}
		
		//if formatted with spaces create a String without the final spacing ,else create a normal String
	    return spaced ? new String(hexChars, 0, --out) : new String(hexChars); 	
    }
	

	
	/**
	 * @param input  a byte array as an input
	 * 
	 * @return the value of a byte array as a number
	 * 
	 */
	public static int toInt(byte [] input) {
		if(input == null){
			throw new IllegalArgumentException(StringDecoder.decode(""));
		}
		return readUnsignedInt(input, 0, input.length);
	}
	
	/**
	 * Reads up to 4 bytes starting at offset as a big-endian number
	 * 
	 */
	public static int readUnsignedInt(byte[] arrBytes, int offset, int length) {
		if (arrBytes == null) {
			throw new IllegalArgumentException(StringDecoder.decode(""));
		}
		if (length <= 0 || length > 4) {
			throw new IllegalArgumentException(StringDecoder.decode("") + length);
		}
		if (offset < 0 || arrBytes.length < offset + length) {
			throw new IllegalArgumentException(StringDecoder.decode(""));
		}

		int result = 0;
		for (int j = 0; j < length; j++) {
			int cur = arrBytes[offset + j];
			cur &= 0xFF;
			cur <<= (length - j - 1) * 8;
			result += cur;
		}

		return result;
	}
	
	/** 
	 * Create a string representation of an byte array with spaces between the bytes
	 * @param input byte array
	 * 
	 */
	public static String toSpacedHex(byte [] input){
		return formatHex(input, true, false);
	}
	
	/**Create a string representation of an byte array with spaces between the bytes and
	 * maybe removing the initial zeros
	 * @param input byte array
	 * @param removeZeros whether to remove the zeros
	 * 
	 */
	public static String toSpacedHexTrimmed(byte[] input, boolean removeZeros){
		return formatHex(input, true, removeZeros);
	}
	
	
	
	/**
	 * Create a string representation of byte values
	 * 
	 */
	public static String byteToHex(byte data){
		return formatHex(new byte[]{data}, false, false);	
    }
	
	
	/**
	 * Create a string representation of an byte array 
	 *
	 */
	public static String toHex(byte [] input){
		return formatHex(input, false, false);	
	}
	
	/**
	 * Create a string representation of an byte array with maybe removing the initial zeros
	 * 
	 */
	public static String toHexTrimmed(byte[] input, boolean removeZeros){
		return formatHex(input, false, removeZeros);
	}
	
	
	/**
	 * Create a byte array representation of a string
	 * 
	 */
	public static byte [] fromHex(String input){
		if(input == null)
			throw new IllegalArgumentException(StringDecoder.decode(""));
		
		StringBuilder inBuffer = new StringBuilder(input);
		
		//remove the white spaces
		for(int i =0,cur =0; i < inBuffer.length(); i++){
			if(!Character.isWhitespace(inBuffer.charAt(i))){
				inBuffer.setCharAt(cur++, inBuffer.charAt(i));
			}
			//clean the rest of the string builder
			if( i == (inBuffer.length()-1) ){
				inBuffer.delete(cur, inBuffer.length());
			}
		}
		
		//check for an even number of chars
		if( (inBuffer.length() % 2) != 0)
			throw new IllegalArgumentException(StringDecoder.decode("") + input);
		
		byte [] arrOut = new byte[inBuffer.length()/2];
		
		for(int i = 0, j =0; i <inBuffer.length();j++){
			byte value = (byte)((Character.digit(inBuffer.charAt(i++),HEX_RADIX) << 4) +
								 Character.digit(inBuffer.charAt(i++),HEX_RADIX));
			arrOut[j] = value;
		}
		return arrOut;
	}
	
	/**
	 * Tests the value of a bit in an int
	 * 
	 */
	public static boolean testBit(int intNr ,int bitNo){	
		if( bitNo < 0 || bitNo > MAX_BIT_INDEX){
			throw new IllegalArgumentException(StringDecoder.decode("") + bitNo);
		}
		int mask = 1 << bitNo;
		int masked_n = intNr & mask;
		return (masked_n != 0);
	}

	
	
	/**
	 * Sets the bit bitNo to bitVal in the b byte. The bits are 0 to 7 bits .The function returns the resulting byte
	 * 
	 */
	public static byte setBit(byte b, int bitNo, boolean bitVal){
		 if( bitNo < 0|| bitNo > 7)
			 throw new IllegalArgumentException(StringDecoder.decode("") + bitNo);
		 
		 int mask = 1 << bitNo;
		 return   (byte) (bitVal ? (b | mask) : (b & ~(mask)));	
	}
	
	/**
	 * Get the binary representation of a byte[].
	 * 
	 */
	public static String toBinaryString(byte[] byteArr) {
		if (byteArr != null && byteArr.length > 0) {
			// format the byte array as hex string and parse it as a BigInteger
			String hex = toHex(byteArr);
			BigInteger bi = new BigInteger(hex, HEX_RADIX);
			String binaryString = bi.toString(2);

			StringBuilder result = new StringBuilder(binaryString);
			//pad with 0's to the left byte boundary
			for (int i = result.length(); i < byteArr.length * 8; i++) {
				result.insert(0, 0);
			}
			return result.toString();
		} else {
			return null;
		}
	}

	/**
	 * @param intValue integer value to get as byte array
	 * @return a byte[] containing the bytes
	 */
    public static byte[] intToBytes(int intValue) {
    	return new byte[] {(byte)(intValue >> 24) , (byte)(intValue >> 16) , (byte)(intValue >> 8) , (byte)(intValue)};
    }
	
}
