/*
 * Reverses an XOR transform by walking from the last character to the first with a 6-bit rolling
 * key seeded at 88. decode uses only the rolling key. decodeWithStackKey also mixes in the
 * caller's class and method name characters, so its result depends on which method calls it.
 */
package app.pririra.support;

public class StringDecoder {

    // 호출자의 클래스명과 메서드명을 키로 사용하여 문자열을 복호화합니다.
    public static String decodeWithStackKey(String encoded) {
        // 스택의 호출자(caller) 정보를 가져옵니다.
        Throwable throwable = new CloneNotSupportedException();
        // Index 0 is this method, where the throwable was created, so index 1 is the caller;
        // moving the call to another method changes the key.
        StackTraceElement caller = throwable.getStackTrace()[1];

        StringBuffer key = new StringBuffer();
        String className = caller.getClassName();
        String methodName = caller.getMethodName();

        key = key.append(className).append(methodName);

        // The key is read backward from its last index and wraps back to that index after passing
        // 0.
        int keySize = key.length() - 1;
        int strLength = encoded.length();

        int currentKey = 88;
        int startKeyIndex = keySize;

        char[] decrypted = new char[strLength];

        for (int i = strLength - 1; i >= 0; i--) {
            final char keyChar = key.charAt(startKeyIndex);

            decrypted[i] = (char) (encoded.charAt(i) ^ currentKey ^ keyChar);
            // Masking with 63 keeps the rolling key in 0 to 63 after the first character.
            currentKey = ((currentKey ^ (keyChar ^ i)) & 63);

            startKeyIndex -= 1;
            if (startKeyIndex < 0) {
                startKeyIndex = keySize;
            }
        }

        return new String(decrypted);
    }

    public static String decode(String encoded) {
        int strLength = encoded.length();
        int currentKey = 88;
        int i = strLength - 1;
        char[] decrypted;
        decrypted = new char[strLength];

        // Each pass handles index i and then i-1, with the key advancing after each character. For
        // length 3 the order is 2, 1, then 0, after which the break leaves the loop.
        for (; i >= 0; i -= 2) {
            decrypted[i] = (char) (encoded.charAt(i) ^ currentKey);
            currentKey = ((currentKey ^ i) & 63);
            if (i - 1 < 0) {
                break;
            }
            decrypted[i - 1] = (char) ((encoded.charAt(i - 1)) ^ currentKey);
            currentKey = ((currentKey ^ (i - 1)) & 63);
        }

        return new String(decrypted);
    }
}
