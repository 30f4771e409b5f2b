package unnamed;

import org.apache.commons.lang3.text.translate.CharSequenceTranslator;
import com.google.common.base.Preconditions;

import java.io.IOException;
import java.io.Writer;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Translates a value using a lookup table.
 *
 */
@Deprecated
public class LookupTranslator extends CharSequenceTranslator {

    /** The mapping to be used in translation. */
    public final HashMap<String, String> lookupMap;
    /** The first character of each key in the lookupMap. */
    public final HashSet<Character> prefixSet;
    /** The length of the shortest key in the lookupMap. */
    public final int shortest;
    /** The length of the longest key in the lookupMap. */
    public final int longest;

    /**
     * Define the lookup table to be used in translation.
     *
     * @param lookup CharSequence[][] table of size [*][2]
     */
    public LookupTranslator(final CharSequence[]... lookup) {
        // With a null table, shortest stays at Integer.MAX_VALUE, longest at 0 and prefixSet
        // empty, so translate never matches.
        lookupMap = new HashMap<>();
        prefixSet = new HashSet<>();
        int currentShortest = Integer.MAX_VALUE;
        int currentLongest = 0;

        if (lookup != null) {
            for (final CharSequence[] seq : lookup) {
                // A repeated key keeps the last value. Every key must be non-empty, since
                // charAt(0) throws otherwise.
                this.lookupMap.put(seq[0].toString(), seq[1].toString());
                this.prefixSet.add(seq[0].charAt(0));
                final int sz = seq[0].length();
                if (sz < currentShortest) {
                    currentShortest = sz;
                }
                if (sz > currentLongest) {
                    currentLongest = sz;
                }
            }
        }
        this.shortest = currentShortest;
        this.longest = currentLongest;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int translate(final CharSequence input, final int index, final Writer out) throws IOException {
        // check if translation exists for the input at position index
        if (prefixSet.contains(input.charAt(index))) {
            // Limits the longest attempt to the characters left, so subSequence never runs past
            // the end.
            int max = longest;
            if (index + longest > input.length()) {
                max = input.length() - index;
            }
            // implement greedy algorithm by trying maximum match first
            for (int i = max; i >= shortest; i--) {
                final CharSequence subSeq = input.subSequence(index, index + i);
                final String result = lookupMap.get(subSeq.toString());

                if (result != null) {
                    out.write(result);
                    return i;
                }
            }
        }
        return 0;
    }
}
