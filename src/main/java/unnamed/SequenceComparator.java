package unnamed;

import java.io.Serializable;
import java.util.Comparator;

/**
 * Abstract comparator for sequence data, with constants for match results.
 */
public abstract class SequenceComparator<K> implements Comparator<K>, Serializable {

    /** Serialization ID. */
    private static final long   serialVersionUID = -20497563720380683L;

    /** Constant: 'A' has no match. */
    public static final int NEQ_FIRST = -1;

    /** Constant: 'B' has no match. */
    public static final int NEQ_SECOND = -2;

    /** Constant: neither of 'A' or 'B' has a match. */
    public static final int NEQ_BOTH = -3;

    //-------------------------------------------------------------------------------------------
    //  Constructors
    //-------------------------------------------------------------------------------------------

    /**
     * The default constructor
     */
    public SequenceComparator() {
        // Abstract base class; subclasses supply size, element and range comparison, and lookup.
        super();
    }

    /**
     * Determines if a match result equals {@link #NEQ_SECOND}.
     *
     * @param   match   A match result.
     * @return  {@code true} if B has no match, {@code false} otherwise.
     */
    public static boolean isSecond(final int match) {
        // Match results are either a non-negative value or one of three negative constants.
        return (match == NEQ_SECOND);
    }

    /**
     * Determines if a match result equals {@link #NEQ_FIRST}.
     *
     * @param   match   A match result.
     * @return  {@code true} if A has no match, {@code false} otherwise.
     */
    public static boolean isFirst(final int match) {
        return (match == NEQ_FIRST);
    }

    /**
     * Determines if a match result equals {@link #NEQ_BOTH}.
     *
     * @param   match   A match result.
     * @return  {@code true} if neither of A or B has a match, {@code false} otherwise.
     */
    public static boolean isBoth(final int match) {
        return (match == NEQ_BOTH);
    }

    /**
     * Determines if a match result is not negative.
     *
     * @param   match   A match result.
     * @return  {@code true} if the result is zero or positive, {@code false} otherwise.
     */
    public static boolean isMatch(final int match) {
        // None of the three negative constants counts as a match.
        return (match >= 0);
    }

    //-------------------------------------------------------------------------------------------
    //  Implementation
    //-------------------------------------------------------------------------------------------
    @Override
    public int compare(final K seq1, final K seq2) {

        // A null sorts before any non-null value, and two nulls compare equal.
        if (seq1 == null) {
            return seq2 == null ? 0 : -1;
        } else if (seq2 == null) {
            return 1;
        } else {
            // Requires K to implement Comparable, otherwise this throws ClassCastException.
            return ((Comparable) seq1).compareTo(seq2);
        }
    }

    /**
     * Gets the size of sequence in this comparator.
     * @return  Sequence size.
     */
    public abstract int size();

    /**
     * Determines whether two elements of a sequence are equal.
     *
     * @param   charIndex1  First index.
     * @param   charIndex2  Second index.
     * @return  {@code true} if both elements are equivalent, {@code false} otherwise.
     */
    public abstract boolean isEqualAt(K t, int charIndex1, int charIndex2);

    /**
     * Compares two sub-sequences and returns a comparison result.
     *
     * @param   seq1    The first sequence in this comparator.
     * @param   begin1  The first index of the first sequence to compare.
     * @param   end1    The last index of the first sequence to compare.
     * @param   seq2    The second sequence in this comparator.
     * @param   begin2  The first index of the second sequence to compare.
     * @param   end2    The last index of the second sequence to compare.
     * @return  A result of comparison.
     */
    public abstract int compareAt(K seq1, final int begin1, final int end1, K seq2, final int begin2, final int end2);

    /**
     * Returns the index of the given sequence in this comparator.
     *
     * @param   seq The sequence to look up.
     * @return  The index of the sequence.
     */
    public abstract int indexOf(K seq);

    /**
     * Determines whether the given range of the first sequence matches the second sequence.
     *
     * @param   seq1        The first sequence in this comparator.
     * @param   firstIndex  The first index of the first sequence.
     * @param   lastIndex   The last index of the first sequence.
     * @param   seq2        The second sequence in this comparator.
     * @return  {@code true} if they match, {@code false} otherwise.
     */
    public abstract boolean matchesAt(K seq1,
                                  int firstIndex,
                                  int lastIndex,
                                  K seq2);
}
