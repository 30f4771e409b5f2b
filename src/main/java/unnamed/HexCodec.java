package unnamed;

public final class HexCodec {

    public static final int ASCII_SIZE = 128;

    public static final int HEX_RADIX = 16;

    /**
     * Each index represents an ascii character, the value at that index is that character's
     * hex digit value, or -1 if it is not a hex digit.
     */
    public static final byte[] DECODE_TABLE = new byte[ASCII_SIZE];

    /**
     * Each index represents a hex number, the value at that index is that number's
     * corresponding ascii character.
     */
    public static final char[] ENCODE_TABLE = new char[HEX_RADIX];

    static {

        // initialize the decode table with -1.
        for(int i = 0; i < ASCII_SIZE; ++i) {
            DECODE_TABLE[i] = -1;
        }

        // put the ordinal value on each [ascii] index for [0-9].
        for (int i = '9'; i >= '0'; --i) {
            // '0' is 48, so '0'..'9' map to 0..9.
            DECODE_TABLE[i] = (byte) (i - 48);
        }

        // put the ordinal value on each [ascii] index for [A-F].
        for (int i = 'F'; i >= 'A'; --i) {
            // 'A' is 65; 'C' (67) maps to 67 - 65 + 10 = 12.
            DECODE_TABLE[i] = (byte) (i - 65 + 10);
        }

        // put the ordinal value on each [ascii] index for [a-f].
        for (int i = 'f'; i >= 'a'; --i) {
            // Lowercase is accepted too; 'f' (102) maps to 15.
            DECODE_TABLE[i] = (byte) (i - 97 + 10);
        }

        // put each: (ordinal value + 48) on its corresponding index
        for(int i = 0; i < 10; ++i) {
            ENCODE_TABLE[i] = (char) (i + 48);
        }

        // put each: (ordinal value + 55) on its corresponding index
        for(int i = 10; i <= 15; ++i) {
            // 10 maps to 'A' (65), so encoding emits only uppercase digits.
            ENCODE_TABLE[i] = (char) (i + 65 - 10);
        }
    }

    /**
     * Decodes the specified [ascii] hex string into a byte array.
     *
     * @param hex the [ascii] string to decode
     * @return A newly-allocated byte array.
     */
    public static byte[] decodeHex(String hex) {

        // Null comes back for null, odd-length or non-hex input, so callers must check for it.
        if (hex == null) {
            return null;
        }

        int len = hex.length();

        //ex: len of hex can not be 3
        if ((len % 2) != 0) {
            return null;
        }

        char[] chars = hex.toCharArray();
        // An empty string yields an empty array.
        byte[] data = new byte[len / 2];

        for(int i = 0; i < data.length; ++i) {
            char c1 = chars[2*i];
            // Characters at 128 or above would fall outside the table, so they count as invalid.
            byte b1 = c1 < ASCII_SIZE ? DECODE_TABLE[c1] : -1;
            if (b1 == -1) {
                return null;
            }

            char c2 = chars[2*i+1];
            byte b2 = c2 < ASCII_SIZE ? DECODE_TABLE[c2] : -1;
            if (b2 == -1) {
                return null;
            }

            // "7f" gives 7 << 4 | 15 = 127; "ff" gives 255, which the cast stores as -1.
            data[i] = (byte)(b1 << 4 | b2);
        }

        return data;
    }

    /**
     * Encodes the specified byte array into a newly-allocated [ascii] string.
     *
     * @param bytes The byte array to encode.
     * @return A newly-allocated [ascii] string with the form: [0-9A-F]*
     */
    public static String encodeHex(byte[] bytes) {

        if (bytes == null) {
            return null;
        }

        int len = bytes.length;
        // An empty array yields an empty string.
        char[] chars = new char[len * 2];

        for (int i = 0; i < len; ++i) {
            // Maps the signed byte to 0..255 so both table indexes stay in 0..15; -1 becomes 255,
            // giving "FF".
            int ub = bytes[i] < 0 ? 256 + bytes[i] : bytes[i];

            // create one hex for the first 4 bits
            chars[2 * i] = ENCODE_TABLE[(ub >> 4)];

            // create another hex for the remaining 4 bits
            chars[2 * i + 1] = ENCODE_TABLE[ub & 0x0f];
        }

        return new String(chars);
    }

}
