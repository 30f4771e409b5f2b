package unnamed;

import java.io.IOException;
import java.io.Writer;

/**
 * A {@link CodePointEscaper} implementation that escapes specified characters to their numeric character reference values ('&#' decimal-number ';').
 */
@Deprecated
public class NumericCharRefEscaper extends CodePointEscaper {

	/**
	 * Creates a new {@link NumericCharRefEscaper} that inclusively only escapes the specified characters in a range to their numeric character reference values.
	 *
	 * @param low the low end of the range to escape
	 * @param high the high end of the range to escape
	 * @return the newly constructed escaper instance
	 */
	public static NumericCharRefEscaper between(final int low, final int high) {
		return new NumericCharRefEscaper(low, high, true);
	}

	/**
	 * Creates a new {@link NumericCharRefEscaper} that escapes all characters outside the range from the specified value upwards.
	 *
	 * @param low the low end of the range not to escape
	 * @return the newly constructed escaper instance
	 */
	public static NumericCharRefEscaper from(final int low) {
		// An upper bound of Integer.MAX_VALUE leaves every code point at or above low unescaped,
		// so only those below low are escaped.
		return except(low, Integer.MAX_VALUE);
	}

	/**
	 * Creates a new {@link NumericCharRefEscaper} that escapes all characters except those in the inclusive range.
	 *
	 * @param low the low end of the range not to escape
	 * @param high the high end of the range not to escape
	 * @return the newly constructed escaper instance
	 */
	public static NumericCharRefEscaper except(final int low, final int high) {
		return new NumericCharRefEscaper(low, high, false);
	}

	/**
	 * Creates a new {@link NumericCharRefEscaper} that escapes all characters outside the range from 0 to the specified value.
	 *
	 * @param high the high end of the range not to escape
	 * @return the newly constructed escaper instance
	 */
	public static NumericCharRefEscaper upTo(final int high) {
		// Example: upTo(127) escapes every code point above 127, so 233 becomes &#233;.
		return except(0, high);
	}

	public final int low;

	public final int high;

	public final boolean inclusive;

	/** Creates an escaper for all characters. */
	public NumericCharRefEscaper() {
		// The range 0 to Integer.MAX_VALUE with inclusive true covers every non-negative code
		// point, so all of them are escaped.
		this(0, Integer.MAX_VALUE, true);
	}

	/** Constructs the escaper fields. */
	public NumericCharRefEscaper(final int low, final int high, final boolean inclusive) {
		this.low = low;
		this.high = high;
		this.inclusive = inclusive;
	}

	/**
	 * Writes the numeric character reference if the code point is to be escaped.
	 *
	 * @return whether the code point was written
	 */
	@Override
	public boolean escapeCodePoint(final int c, final Writer w) throws IOException {
		// When inclusive is true, only code points inside low..high are escaped; when false, only
		// those outside it. Both bounds count as part of the range.
		if (this.inclusive) {
			if (c < this.low || c > this.high) {
				return false;
			}
		} else if (c >= this.low && c <= this.high) {
			return false;
		}
		w.write("&#");
		// Written in decimal, not hex: code point 65 becomes &#65;.
		w.write(Integer.toString(c, 10));
		w.write(';');
		return true;
	}

}
