/*
 * Defines a tag whose end is found by first locating another conditional comment's end delimiter
 * and then requiring this tag's own end delimiter at that same spot.
 */
package unnamed;

/**
 * Tag class for downlevel-revealed conditional comments such as <!--[if ...]><!-->.
 */
public class DownlevelRevealedIfComment extends TagWithDelimiter {
	public static final DownlevelRevealedIfComment INSTANCE = new DownlevelRevealedIfComment();

	/** Constructor */
	public DownlevelRevealedIfComment() {
		this("Microsoft downlevel-revealed validating conditional comment IF",
				"<!--[if",	"]><!-->" );
	}

	public DownlevelRevealedIfComment(String name, String startDelimiter, String endDelimiter) {
		super(name, startDelimiter, endDelimiter, null, false);
	}

	@Override
	public int findEndDelimiter(Document doc, int start) {
		int end = doc.getParseText().indexOf(ConditionalCommentIf.INSTANCE.getEndDelimiter(), start);
		if (end == -1) {
			return -1;
		}
		// If the other delimiter is found but this tag's own text does not start there, the result
		// is -2, which is kept apart from -1 for no match.
		if (!doc.getParseText().startsWith(getEndDelimiter(), end)) {
			return -2;
		}
		return end + getEndDelimiter().length();
	}
}
