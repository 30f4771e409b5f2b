/*
 * Immutable description of a start-to-end range plus a map of string options. It is built directly
 * or from a Positions whose own option map is derived, then rendered either as options only
 * (appendTo, writeTo, toString) or with a position prefix (describe).
 */
package unnamed;

import java.io.IOException;
import java.io.Writer;
import java.util.Map;

public class RangeDescriptor implements Describable {

	public RangeDescriptor(Positions positions, Map<String, String> options) {
		// Both inputs are required because the indices and the options map are read from them and
		// later dereferenced.
		if (options == null || positions == null) {
			throw new IllegalArgumentException(
					"both arguments must be non-null");
		}
		startIndex = positions.getStart();
		endIndex = positions.getEnd();
		this.options = options;
	}

	public RangeDescriptor(Positions positions, boolean isSentence) {
		// The option map is built by Positions itself, with isSentence selecting how.
		this(positions, positions.toOptionMap(isSentence));
	}

	@Override
	public void appendTo(Appendable out) throws IOException {
		Positions.writeOptions(out, options);

	}

	@Override
	public void writeTo(Writer out) throws IOException {
		Positions.writeOptions(out, options);

	}

	@Override
	public int getEndIndex() {

		return endIndex;
	}

	@Override
	public String describe() {
		StringBuilder b = new StringBuilder();

		// For start 3 and end 7 this produces "(p3-p7):" followed by the written options.
		b.append("(p");
		b.append(startIndex);
		b.append("-p");
		b.append(endIndex);
		b.append("):");
		try {
			appendTo(b);
		} catch (IOException e) {
			// Appending to a StringBuilder does not raise IOException, so this wrap only satisfies
			// the checked signature.
			throw new RuntimeException(e);
		}

		return b.toString();
	}

	@Override
	public long getLength() {

		// Twice the span; start 3 and end 7 give 8. The result turns negative if end is below
		// start.
		return 2 * (endIndex - startIndex);
	}

	public final int startIndex;
	public final int endIndex;

	@Override
	public int getStartIndex() {

		return startIndex;
	}

	public Map<String, String> getOptions() {
		return options;
	}

	public final Map<String, String> options;

	@Override
    public String toString() {
		return Positions.formatOptions (options);
	}
}
