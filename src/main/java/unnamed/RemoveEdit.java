/*
 * Immutable removal spanning positions start to end. describe renders it as text, giving "Remove:
 * (p3-p7)" for start 3 and end 7. appendTo writes nothing, so writeTo writes nothing either.
 * toString returns an empty string, and the timestamp is 0.
 */
package unnamed;

import java.io.Writer;

public final class RemoveEdit implements Describable {
    public final int start;
    public final int end;

    public RemoveEdit(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override // unnamed.Describable
    public void appendTo(Appendable out) {
    }

    @Override // unnamed.Describable
    public void writeTo(Writer out) {
        appendTo(out);
    }

    @Override // unnamed.Describable
    public int getEnd() {
        return this.end;
    }

    @Override // unnamed.Describable
    public String describe() {
        return "Remove: (p" + this.start + "-p" + this.end + ")";
    }

    @Override // unnamed.Describable
    public long getTimestamp() {
        return 0;
    }

    @Override // unnamed.Describable
    public int getStart() {
        return this.start;
    }

    public String toString() {
        return "";
    }

    /**
     * Copies range.start and range.end, so range must not be null.
     */
    public RemoveEdit(PositionRange range) {
        this(range.start, range.end);
    }
}
