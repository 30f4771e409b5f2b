package unnamed;

/**
 * Tag type for escaped common server tags, delimited by {@code <\%} and {@code %>}.
 */
public final class EscapedCommonTag extends TagWithDelimiter {


    public static final EscapedCommonTag INSTANCE = new EscapedCommonTag();


    /**
     * In source form the start delimiter is the three characters <\% because the backslash is
     * escaped in the Java literal.
     */
    public EscapedCommonTag () { super( "escaped common server tag", "<\\%", "%>", null, true ); }


    /**
     * Finds the end delimiter from startAt on, restarting the search after any enclosing tag
     * that ends at or before the delimiter found; -1 if there is none.
     */
    @Override public int findEndDelimiter ( Document document, int startAt ) {

        // Search for the earliest enclosing tags of both kinds
        SourceNode enclosingTag = document.findNextTag( startAt, EnclosingTagType.INSTANCE );
        SourceNode enclosingDelimiter = document.findNextTag( startAt, EnclosingDelimiterType.INSTANCE );
        // Each pass finds a candidate end delimiter from startAt. The candidate is only accepted
        // if no enclosing tag or delimiter ends at or before it.
        while ( true ) {
            final int first = super.findEndDelimiter( document, startAt );
            if ( first == -1 ) {
                return -1;
            }
            // Moves startAt past each enclosing span that ends before the candidate. Once startAt
            // reaches or passes the candidate, the outer loop searches again from there.
            do {
                int ensureEscapedEnd = startAt;
                // A candidate at or inside an enclosing tag is skipped by restarting one past that
                // tag's end.
                if ( enclosingTag != null && enclosingTag.getEnd() <= first ) {
                    ensureEscapedEnd = enclosingTag.getEnd() + 1;
                }
                if ( enclosingDelimiter != null && enclosingDelimiter.getEnd() <= first ) {
                    // The later of the two restart points is taken, so both enclosing spans are
                    // passed.
                    ensureEscapedEnd = Math.max( ensureEscapedEnd, enclosingDelimiter.getEnd() + 1 );
                }
                // Nothing enclosing ends at or before the candidate, so it is the real end
                // delimiter.
                if ( ensureEscapedEnd == startAt ) {
                    return first;
                }
                else {
                    startAt = ensureEscapedEnd;
                }
                // advance encapsulating delimiter/tag cursors
                if ( enclosingTag != null && enclosingTag.getEnd() <= startAt ) {
                    // Only refreshed once the old enclosing tag lies behind the new start.
                    enclosingTag = document.findNextTag( startAt, EnclosingTagType.INSTANCE );
                }
                if ( enclosingDelimiter != null && enclosingDelimiter.getEnd() <= startAt ) {
                    enclosingDelimiter = document.findNextTag( startAt, EnclosingDelimiterType.INSTANCE );
                }
            } while ( startAt < first );
        }
    }
}
