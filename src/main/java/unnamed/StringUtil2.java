package unnamed;

/**
 * String Util
 *
 */
public final class StringUtil2 {

    /**
     * Create a Java Style repeat() method
     * @param input the original text
     * @param count int. >= 0
     * @return repeated text
     */
	public static String repeat(final String input, final int count) {
		int len;
		if (count < 0) {
			throw new IllegalArgumentException("count is negative: " + count);
		}

		// A null input throws NullPointerException here.
		len = input.length();
		
		// An empty result returns before the overflow check.
		if (len == 0 || count == 0) {
			return "";
		}
		
		if (count == 1) {
			return input;
		}

        // Guards len * count against int overflow. For example, len 3 with count 1,000,000,000
        // exceeds MAX_VALUE / count = 2 and throws.
        if (input.length() > (Integer.MAX_VALUE / count)) {
            throw new OutOfMemoryError (
                    "Repeating " + input.length() + " bytes String " + count +
                    " times will produce a String exceeding maximum size.");
        }

		// Malloc.
		StringBuilder builder = new StringBuilder(len * count);
		
		for (int i = 0; i < count; i++) {
            builder.append(input);
		}
		return builder.toString();
	}

}
