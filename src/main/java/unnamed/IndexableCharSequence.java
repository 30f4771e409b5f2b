package unnamed;

/**
 * <p>
 * Extension to the {@link CharSequence} interface to make it work more like {@link String} in Java.
 * </p>
 */
public interface IndexableCharSequence extends CharSequence {

    /**
     * Standard value for failed search.
     */
    int INDEX_NOT_FOUND = -1;

    /**
     * Locate a specific character in this sequence searching forwards from the given start position.
     *
     * @param character Character that we are seeking.
     * @param start     Starting position.
     * @return          Position where this character occurs.
     */
    int indexOfChar(char character, int start);

    /**
     * Locate a specific character in this sequence searching backwards from the given start position.
     *
     * @param character Character that we are seeking.
     * @param start     Starting position.
     * @return          Position where this character occurs.
     */
    int lastIndexOfChar(char character, int start);

    /**
     * Search for the given {@link String} within the given range.
     *
     * @param str        String to search for.
     * @param fromIndex  Index to start.
     * @param endIndex   Index to end.
     * @return           -1 if not found or the index of the first character of the found sequence.
     */
    int indexOfStringRange(final String str, int fromIndex, int endIndex);

    /**
     * Search forwards for the given {@link String} from the given index.
     *
     * @param str        Body to search for.
     * @param fromIndex  Index to start point for search.
     * @return           -1 if not found or the index where it occurs.
     */
    int indexOfString(String str, final int fromIndex);

    /**
     * Search backwards for the given {@link String} within the given range.
     *
     * @param str        Body to search for.
     * @param fromIndex  Index to start point for search.
     * @param endIndex   Index to end point for search.
     * @return           -1 if not found or the index where it occurs.
     */
    int lastIndexOfStringRange(final String str, int fromIndex, int endIndex);

    /**
     * Search forwards for the given character within the given range.
     *
     * @param character  Character we are seeking.
     * @param fromIndex  Index to start.
     * @param endIndex   Index to end.
     * @return           -1 if not found or the index of the character.
     */
    int indexOfCharRange(char character, int fromIndex, int endIndex);

    /**
     * Check whether the given {@link String} occurs at the given offset.
     *
     * @param prefix String to test.
     * @param offset Position at which to test.
     * @return       <code>true</code> if the string occurs there.
     */
    boolean startsWith(String prefix, int offset);

    /**
     * Search backwards for the given {@link String} from the given index.
     *
     * @param str        Body to search for.
     * @param fromIndex  Index to start point for search.
     * @return           -1 if not found or the index where it occurs.
     */
    int lastIndexOfString(String str, int fromIndex);

    /**
     * Search backwards for the given character within the given range.
     *
     * @param character  Character we are seeking.
     * @param fromIndex  Index to start point for search.
     * @param endIndex   Index to end point for search.
     * @return           -1 if not found or the index where it occurs.
     */
    int lastIndexOfCharRange(final char character, int fromIndex, int endIndex);

    /**
     * Get character at position index.
     *
     * @param  index Index of character to find. Valid values are
     *               <code>[0,{@link #length()}-1]</code>
     * @return       Character at position index.
     */
    char charAt(int index);

    /**
     * Return length of this {@link IndexableCharSequence}.
     *
     * @return Number of characters in the sequence.
     */
    int length();

    /**
     * Create a new sub-sequence at the given offsets.
     *
     * @param  start Start of this range.
     * @param  end   End of this range, EXCLUSIVE.
     * @return       New sub-sequence.
     */
    CharSequence subSequence(int start, int end);

    /**
     * String representation of this sequence.
     *
     * @return  New string for this sequence.
     */
    String toString();

}
