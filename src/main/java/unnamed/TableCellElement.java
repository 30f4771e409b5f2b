/*
 * Exposes a table cell element's HTML attributes as getters and setters over HtmlElement's
 * attribute storage. A few attributes are converted on the way. char is cut to its first character
 * on both read and write. span is stored as decimal text and read back through parseInt. align and
 * valign are returned through capitalize.
 */
package unnamed;

public class TableCellElement extends HtmlElement implements TableCellAttributes {

    /**
     * Fixed serialization id; changing it makes instances serialized earlier unreadable by this
     * class.
     */
    private static final long serialVersionUID = -6189626162811911792L;

    public TableCellElement(HtmlDocument owner, String tagName) {
        super(owner, tagName);
    }

    /** {@inheritDoc} */
    @Override
    public String getCharOff() {
        return (getAttribute("charoff"));
    }

    /** {@inheritDoc} */
    @Override
    public String getChar() {
        // A longer stored value such as "ab" is read as "a"; null and empty values are returned
        // unchanged.
        String val = getAttribute("char");
        if (val != null) {
            if (val.length() > 1) {
                val = val.substring(0, 1);
            }
        }
        return val;
    }

    /** {@inheritDoc} */
    @Override
    public String getVAlign() {
        return capitalize(getAttribute("valign"));
    }

    /** {@inheritDoc} */
    @Override
    public void setChar(final String ch) {
        // Truncating before storing means setChar("xyz") stores "x"; null is passed on to
        // setAttribute as is.
        String val = ch;
        if (val != null) {
            if (val.length() > 1) {
                val = val.substring(0, 1);
            }
        }
        setAttribute("char", val);
    }

    /** {@inheritDoc} */
    @Override
    public void setSpan(final int span) {
        // The int is stored as decimal text, e.g. 3 becomes "3", which getSpan parses back.
        final String spanStr = String.valueOf(span);
        setAttribute("span", spanStr);
    }

    /** {@inheritDoc} */
    @Override
    public void setCharOff(final String charOff) {
        setAttribute("charoff", charOff);
    }

    /** {@inheritDoc} */
    @Override
    public void setVAlign(final String vAlign) {
        setAttribute("valign", vAlign);
    }

    /** {@inheritDoc} */
    @Override
    public String getAlign() {
        return capitalize(getAttribute("align"));
    }

    /** {@inheritDoc} */
    @Override
    public void setAlign(final String align) {
        setAttribute("align", align);
    }

    /** {@inheritDoc} */
    @Override
    public String getWidth() {
        return (getAttribute("width"));
    }

    /** {@inheritDoc} */
    @Override
    public void setWidth(final String width) {
        setAttribute("width", width);
    }

    /** {@inheritDoc} */
    @Override
    public int getSpan() {
        return parseInt(getAttribute("span"));
    }
}
