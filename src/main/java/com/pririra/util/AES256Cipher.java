/*
 * Derives a key from a session id and two key strings, then encrypts text to Base64 or decrypts
 * Base64 back to text using javax.crypto. encrypt and decrypt each call deriveKey with the same
 * three inputs, so a round trip needs identical values on both sides. The algorithm,
 * transformation and charset names all come from StringDecoder.decode. Failures are logged and
 * return null instead of throwing.
 */
package com.pririra.util;

import android.util.Base64;

import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import app.pririra.support.StringDecoder;

public class AES256Cipher {

	public static String encrypt(String _inputString, String _sessionId, String _key1, String _key2, boolean _bUrlEncode) {
		String output = null;

		try {
			// A null key from deriveKey makes SecretKeySpec throw, and the catch below turns that
			// into a null result.
			byte[] _keyInfo = deriveKey(_sessionId, _key1, _key2);

			SecretKeySpec keySpec = new SecretKeySpec(_keyInfo, StringDecoder.decode(""));
			Cipher cipher = Cipher.getInstance(StringDecoder.decode(""));
			cipher.init(Cipher.ENCRYPT_MODE, keySpec);
			// The text is turned into bytes with the platform default charset. With _bUrlEncode
			// set, the Base64 output is also URL-encoded, and decrypt only accepts it after it has
			// been URL-decoded.
			if (!_bUrlEncode)
				output = Base64.encodeToString(
						cipher.doFinal(_inputString.getBytes()), Base64.NO_WRAP);
			else
				output = URLEncoder.encode(
						Base64.encodeToString(
								cipher.doFinal(_inputString.getBytes()),
								Base64.NO_WRAP), StringDecoder.decode(""));

		} catch (Exception e) {
			PririRaLog.logException(e);
		}
		return output;
	}

	public static String decrypt(String _inputString, String _sessionId, String _key1, String _key2) {
		String output = null;
		PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode("")+_inputString);
		try {
			byte[] _keyInfo = deriveKey(_sessionId, _key1, _key2);

			SecretKeySpec keySpec = new SecretKeySpec(_keyInfo, StringDecoder.decode(""));
			Cipher cipher = Cipher.getInstance(StringDecoder.decode(""));
			cipher.init(Cipher.DECRYPT_MODE, keySpec);
			byte[] results = null;
			// Null or empty input skips doFinal and returns null; otherwise the input is read as
			// NO_WRAP Base64 and the plain bytes are decoded with the default charset.
			if(!StringUtil.isEmpty(_inputString)){
				results = cipher.doFinal(Base64.decode(_inputString, Base64.NO_WRAP));
				output = new String(results);
			}
		} catch (Exception e) {
			PririRaLog.logException(e);
		}
		return output;
	}

	public static byte[] deriveKey(String _sessionId, String _key1, String _key2) {
		String sessionId = null;
		StringBuilder keyBuilder = new StringBuilder();
		// Without a session id only key1 and key2 are joined, so the same key pair derives a
		// different key than it does with a session id.
		if (StringUtil.isEmpty(_sessionId)) {
			sessionId = keyBuilder.insert(0, _key1)
			.append(StringDecoder.decode(""))
			.append(_key2).toString();
		} else {
			sessionId = keyBuilder.insert(0, _sessionId)
					.append(StringDecoder.decode(""))
					.append(_key1)
					.append(StringDecoder.decode(""))
					.append(_key2).toString();
		}
		
		byte[] keyInfo = null;
		String sessionKey = null;
		try {
			// Upper-casing makes the key ignore the letter case of the inputs, so "abc" and "ABC"
			// hash alike.
			String sessionKeyKey = sessionId.toUpperCase();

			MessageDigest md = MessageDigest.getInstance(StringDecoder.decode(""));

			md.update(sessionKeyKey.getBytes());
			byte[] array = md.digest();

			StringBuilder nsb = new StringBuilder();
			
			for (byte b : array) {
				// Adding 0x100 forces three hex digits and substring(1) keeps the last two, giving
				// a zero-padded pair: 0x0A becomes 266, then "10a", then "0a".
				nsb.append(Integer.toString((b & 0xFF) + 0x100, 16).substring(1));
			}

			sessionKey = nsb.toString();
		} catch (NoSuchAlgorithmException e) {
			PririRaLog.logException(e);
		}

		if (sessionKey != null) {
			try {
				 int i=0;
				 // Parsing the pairs back means keyInfo holds the digest bytes themselves, so the
				 // key length equals the digest length. A digest failure leaves sessionKey null,
				 // and the method then returns null.
				 byte[] byteArray = new byte[sessionKey.length() / 2];
				 // 문자 배열 
				 String[] hexCharArray = new String[sessionKey.length() / 2 ];
				 
				 for(int j = 0; j < sessionKey.length(); j += 2, i++){ 
					 // Byte로 처리하기 위해 2 문자 단위로 처리 
					 hexCharArray[i] = sessionKey.substring(j, j + 2); 
					 byteArray[i] = (byte)Integer.parseInt(hexCharArray[i], 16); 
				 }
								
				keyInfo = byteArray;
			} catch (Exception e) {}
		}
		
		return keyInfo;
	}
}
