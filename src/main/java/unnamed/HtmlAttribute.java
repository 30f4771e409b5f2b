/*
 * HTML attribute seen as a span of the source, holding a prefix, a name node, and optional value
 * and value-end nodes. The span runs from the start of the name to the end of valueEndNode, or to
 * the end of the name when there is no value end. appendValue rewrites the attribute as
 * name="value". It escapes plain text inside the value, copies child nodes inside it verbatim, and
 * returns the first child it did not consume, so the caller can keep walking.
 */
package unnamed;

import java.io.IOException;

public final class HtmlAttribute extends SourceNode {
    public static final String CHECKED = "checked";
    public static final String CLASS = "class";
    public static final String DISABLED = "disabled";
    public static final String ID = "id";
    public static final String MULTIPLE = "multiple";
    public static final String NAME = "name";
    public static final String SELECTED = "selected";
    public static final String STYLE = "style";
    public static final String TYPE = "type";
    public static final String VALUE = "value";
    public final SourceNode nameNode;
    public final String prefix;
    public final SourceNode valueEndNode;
    public final SourceNode valueNode;
    /**
     * Holds UNSET until the first getValueKind call; afterwards it may hold null, which still
     * counts as resolved.
     */
    public ValueKind cachedValueKind = ValueKind.UNSET;

    public HtmlAttribute(Document document, String prefix, SourceNode nameNode, SourceNode valueNode, SourceNode valueEndNode) {
        super(document, nameNode.getBegin(), valueEndNode == null ? nameNode.getEnd() : valueEndNode.getEnd());
        this.prefix = prefix;
        this.nameNode = nameNode;
        this.valueNode = valueNode;
        this.valueEndNode = valueEndNode;
    }

    public HtmlAttribute(Document document, String prefix, SourceNode nameNode) {
        this(document, prefix, nameNode, null, null);
    }

    public String getPrefix() {
        return this.prefix;
    }

    /**
     * Output is the prefix, the base description, the name, then either the value description with
     * its quoted text or ",NO VALUE", followed by a line separator.
     */
    @Override
    public String describe() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.prefix);
        sb.append(super.describe());
        sb.append(",name=");
        sb.append(this.nameNode.describe());
        if (hasValue()) {
            sb.append(",value=");
            sb.append(this.valueNode.describe());
            sb.append('\"');
            sb.append(this.valueNode);
            sb.append('\"');
        } else {
            sb.append(",NO VALUE");
        }
        sb.append(LineSeparator.DEFAULT);
        return sb.toString();
    }

    public String getNameString() {
        return this.nameNode.toString();
    }

    public SourceNode getNameNode() {
        return this.nameNode;
    }

    /**
     * Returns a space when the value and value-end nodes are the same object, including both null
     * for a valueless attribute; otherwise it returns the source character where valueEndNode
     * begins.
     */
    public char getQuoteChar() {
        return this.valueNode == this.valueEndNode ? ' ' : this.source.charAt(this.valueEndNode.getBegin());
    }

    /**
     * The node at the attribute's start is looked up only once. A missing node or an ElementNode
     * is cached as null, and because null differs from UNSET, later calls return null without a
     * new lookup.
     */
    public ValueKind getValueKind() {
        if (this.cachedValueKind == ValueKind.UNSET) {
            Node node = this.source.getNodeAt(this.begin);
            this.cachedValueKind = node != null && !(node instanceof ElementNode) ? (ValueKind) node : null;
        }
        return this.cachedValueKind;
    }

    public boolean hasValue() {
        return this.valueNode != null;
    }

    public String getValueString() {
        return HtmlEscaper.decode(this.valueNode, true);
    }

    /**
     * A null value writes only a space and the name; otherwise it writes the value escaped inside
     * double quotes. Returns out so calls can be chained.
     */
    public static Appendable appendAttribute(Appendable out, CharSequence attrName, CharSequence attrValue) throws IOException {
        out.append(' ').append(attrName);
        if (attrValue != null) {
            out.append("=\"");
            HtmlEscaper.appendEncoded(out, attrValue, true);
            out.append('\"');
        }
        return out;
    }

    /**
     * Source text goes through HtmlEscaper.decode first and is then written with appendEncoded.
     */
    public static void appendEscaped(Appendable out, CharSequence sourceChars) throws IOException {
        HtmlEscaper.appendEncoded(out, HtmlEscaper.decode(sourceChars, true), true);
    }

    public Node appendValue(Appendable out, Node startNode) throws IOException {
        out.append(' ').append(this.nameNode);
        Node child = startNode;
        if (this.valueNode != null) {
            out.append("=\"");
            // Skips children that begin before the value starts.
            while (child != null && child.begin < this.valueNode.begin) {
                child = child.nextNode();
            }
            // If no child starts inside the value, the whole value is written escaped.
            if (child == null || child.begin >= this.valueNode.end) {
                appendEscaped(out, this.valueNode);
            } else {
                // needStart marks the first value character not yet written; the text between
                // children is escaped, and the children themselves are appended as they are.
                int needStart = this.valueNode.begin;
                while (child != null && child.begin < this.valueNode.end) {
                    appendEscaped(out, new SourceNode(this.source, needStart, child.begin));
                    if (child.end > this.valueNode.end) {
                        // the node runs past the value: write only the part inside it
                        needStart = this.valueNode.end;
                        out.append(new SourceNode(this.source, child.begin, this.valueNode.end));
                        break;
                    }
                    out.append(child);
                    needStart = child.end;
                    child = child.nextNode();
                }
                // Writes any text left after the last child that was inside the value.
                if (needStart < this.valueNode.end) {
                    appendEscaped(out, new SourceNode(this.source, needStart, this.valueNode.end));
                }
            }
            out.append('\"');
        }
        // Returns startNode unchanged when there is no value. Otherwise it returns the node that
        // crossed the value's end, or the first node past the value, or null.
        return child;
    }

    public SourceNode getValueNode() {
        return this.valueNode;
    }

    public SourceNode getValueEndNode() {
        return this.valueEndNode;
    }
}
