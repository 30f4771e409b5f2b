/*
 * Recognises start tags made of a fixed start delimiter, an optional name, optional attributes and
 * a closing delimiter, and builds the node through constructTag. parse returns null wherever the
 * text doesn't fit. findEndDelimiter supplies the position just past the closing delimiter, which
 * becomes the tag's end.
 */
package unnamed;

public class TagWithDelimiter extends StartTagTypeBase {
    /**
     * False only when the delimiter ends in a letter. In that case parse rejects a following name
     * character; for example, delimiter "abc" against "<abcd" fails.
     */
    public final boolean requiresDelimiter = getStartDelimiter().length() == 0 || !Character.isLetter(getStartDelimiter().charAt(getStartDelimiter().length() - 1));

    @Override
    public Node parse(Document source, int pos) {
        IndexableCharSequence parseText = source.getParseText();
        // Skips the single character at pos; nameEnd starts just past the start delimiter.
        int nameBegin = pos + 1;
        String name = getStartDelimiter();
        int nameEnd = getStartDelimiter().length() + nameBegin;
        // When a name must follow, it spans from nameBegin, so it includes the delimiter, up to
        // findNameEnd's result; -1 means no name was found.
        if (isNameAfterPrefixRequired()) {
            nameEnd = source.findNameEnd(nameEnd);
            if (nameEnd == -1) {
                return null;
            }
            name = source.extractName(nameBegin, nameEnd);
        } else if (!this.requiresDelimiter && Node.isNameChar(parseText.charAt(nameEnd))) {
            return null;
        }
        Positions attributes;
        int end;
        if (hasAttributes()) {
            attributes = parseAttributes(source, pos, name);
            if (attributes == null) {
                return null;
            }
            end = findEndDelimiter(source, attributes.getEnd());
        } else {
            end = findEndDelimiter(source, nameEnd);
            // Any negative result rejects the tag, but only -1 is logged, and only when error
            // logging is enabled.
            if (end < 0) {
                if (end == -1 && source.logger.isErrorEnabled()) {
                    source.logger.error(source.getRowColumn(pos).appendTo(new StringBuilder(200).append("StartTag ").append(name).append(" at ")).append(" not recognised as type '").append(getDescription()).append("' because it has no closing delimiter").toString());
                }
                return null;
            }
            attributes = null;
        }
        return constructTag(source, pos, end, name, attributes);
    }

    /**
     * For example, a closing "?>" found at 10 yields 12; -1 means it wasn't found after pos.
     */
    public int findEndDelimiter(Document source, int pos) {
        int delimiterPos = source.getParseText().indexOf(getClosingDelimiter(), pos);
        if (delimiterPos != -1) {
            return getClosingDelimiter().length() + delimiterPos;
        }
        return -1;
    }

    public TagWithDelimiter(String description, String startDelimiter, String closingDelimiter, ElementCategory category, boolean serverTag, boolean attributes, boolean nameAfterPrefixRequired) {
        super(description, startDelimiter, closingDelimiter, category, serverTag, attributes, nameAfterPrefixRequired);
    }

    public TagWithDelimiter(String description, String startDelimiter, String closingDelimiter, ElementCategory category, boolean serverTag) {
        this(description, startDelimiter, closingDelimiter, category, serverTag, false, false);
    }
}
