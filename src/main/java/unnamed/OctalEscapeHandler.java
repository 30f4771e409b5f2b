/*
 * Unescapes one octal escape such as \101 (65, 'A') starting at index. It writes the decoded char
 * to out and returns how many input chars it consumed, or 0 when no escape starts there.
 */
package unnamed;

import org.apache.commons.lang3.text.translate.CharSequenceTranslator;

import java.io.IOException;
import java.io.Writer;

@Deprecated
public class OctalEscapeHandler extends CharSequenceTranslator {
    @Override
    public int translate(CharSequence input, int index, Writer out) throws IOException {
        int remaining = (input.length() - index) - 1;
        StringBuilder builder = new StringBuilder();
        // remaining counts the chars after the backslash, so at least one octal digit must follow
        // it.
        if (input.charAt(index) != '\\' || remaining <= 0 || !isOctalDigit(input.charAt(index + 1))) {
            return 0;
        }
        int next = index + 1;
        int next2 = next + 1;
        int next3 = next2 + 1;
        builder.append(input.charAt(next));
        if (remaining > 1 && isOctalDigit(input.charAt(next2))) {
            builder.append(input.charAt(next2));
            // A third digit is taken only when the first is 0-3, which keeps the value at or below
            // \377 (255). For example, \477 reads as \47 (39) and leaves the final 7 as a literal.
            if (remaining > 2 && isZeroToThreeDigit(input.charAt(next)) && isOctalDigit(input.charAt(next3))) {
                builder.append(input.charAt(next3));
            }
        }
        out.write(Integer.parseInt(builder.toString(), 8));
        // The consumed length is the digit count plus one for the backslash.
        return builder.length() + 1;
    }

    public final boolean isOctalDigit(char ch) {
        return ch >= '0' && ch <= '7';
    }

    public final boolean isZeroToThreeDigit(char ch) {
        return ch >= '0' && ch <= '3';
    }
}
