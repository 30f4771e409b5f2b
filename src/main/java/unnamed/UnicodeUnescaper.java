/*
 * Translates one escape at a time for the CharSequenceTranslator framework: at a backslash
 * followed by 'u' it skips any further 'u's and one optional '+', reads exactly four hex digits,
 * writes that char and reports how many input chars it consumed.
 */
package unnamed;

import org.apache.commons.lang3.text.translate.CharSequenceTranslator;

import java.io.IOException;
import java.io.Writer;

/**
 * Translates escaped Unicode values of the form &#92;u+FFFF, allowing
 * multiple 'u' characters and an optional '+'.
 */
@Deprecated
public class UnicodeUnescaper extends CharSequenceTranslator {

    /**
     * {@inheritDoc}
     */
    @Override
    public int translate(final CharSequence input, final int index, final Writer out) throws IOException {
        // Requires index < input.length(); anything other than backslash then 'u' falls through to
        // return 0, meaning nothing was consumed.
        if (input.charAt(index) == '\\' && index + 1 < input.length() && input.charAt(index + 1) == 'u') {
            // consume optional additional 'u' chars
            int i = 2;
            while (index + i < input.length() && input.charAt(index + i) == 'u') {
                i++;
            }

            if (index + i < input.length() && input.charAt(index + i) == '+') {
                i++;
            }

            // For backslash, 'u', '+', '0041': i is 3 after the '+', the digits parse as 65, 'A'
            // is written and 7 is returned.
            if (index + i + 4 <= input.length()) {
                final CharSequence unicode = input.subSequence(index + i, index + i + 4);
                try {
                    final int value = Integer.parseInt(unicode.toString(), 16);
                    out.write((char) value);
                } catch (final NumberFormatException nfe) {
                    throw new IllegalArgumentException("Unable to parse unicode value: " + unicode, nfe);
                }
                return i + 4;
            } else {
                // Fewer than four chars left after the prefix is an error, not a pass-through.
                throw new IllegalArgumentException("Less than 4 hex digits in unicode value: '" + input.subSequence(index, input.length())
                        + "' due to end of CharSequence");
            }
        }
        return 0;
    }
}
