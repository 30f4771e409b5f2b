/*
 * Represents a tag node in a parsed document, marked with an ElementCategory, and offers static
 * searches forward and backward from a position. One pair of searches finds the nearest tag node,
 * the other finds a named end tag. When the document is fully parsed, the named search walks the
 * chain of nodes of that category. Otherwise it scans the raw text for "</" plus the name and asks
 * the document for the node at each match. getOwnerElement walks back through earlier start nodes
 * to find the element whose end node is this one.
 */
package unnamed;

public final class ElementNode extends Node {
    public final ElementCategory category;

    public ElementNode(final Document document, final int n, final int n2, final ElementCategory category, final String s) {
        super(document, n, n2, s);
        this.category = category;
    }

    public static String escapeName(final String s) {
        return ElementCategory.NORMAL.escape(s);
    }

    /**
     * Takes the first node from position n onward; if that is not an element, it steps forward to
     * the next element node.
     */
    public static ElementNode findElement(final Document document, final int n) {
        final Node node = nextNode(document, n);
        if (node == null) {
            return null;
        }
        if (node instanceof ElementNode) {
            return (ElementNode)node;
        }
        return node.nextElementNode();
    }

    /**
     * A null name returns the next node of the category whatever its name, while an empty name is
     * rejected.
     */
    public static ElementNode findEndTag(final Document document, int i, final String s, final ElementCategory elementCategory) {
        if (s == null) {
            return (ElementNode) nextNodeOfCategory(document, i, elementCategory);
        }
        if (s.length() == 0) {
            throw new IllegalArgumentException("name argument must not be zero length");
        }
        if (document.isFullyParsed()) {
            for (Node node = nextNodeOfCategory(document, i, elementCategory); node != null; node = ((ElementNode)node).nextOfCategory(elementCategory)) {
            	ElementNode elementNode = (ElementNode) node;
                if (elementNode.name.equals(s)) {
                    return elementNode;
                }
            }
            return null;
        }
        // The text match is only a prefix, so searching for "p" also hits "</pre". The category
        // and name check on the node at the match position rejects such hits.
        final String string = "</" + s;
        try {
            final IndexableCharSequence text = document.getCharSequence();
            do {
                i = text.indexOfString(string, i);
                if (i == -1) {
                    return null;
                }
                final ElementNode found = (ElementNode) document.getNodeAt(i);
                if (found != null && found.getCategory() == elementCategory && s.equals(found.getName())) {
                    return found;
                }
            } while (++i < document.end);
        }
        catch (IndexOutOfBoundsException ex) {
            return null;
        }
        return null;
    }

    public static ElementNode findElementBackward(final Document document, final int n) {
        final Node node = previousNode(document, n);
        if (node == null) {
            return null;
        }
        if (node instanceof ElementNode) {
            return (ElementNode)node;
        }
        return node.previousElementNode();
    }

    /**
     * Mirror of findEndTag: a null name returns the nearest earlier node of the category, and the
     * unparsed path searches backward with lastIndexOfString.
     */
    public static ElementNode findEndTagBackward(final Document document, int i, final String s, final ElementCategory elementCategory) {
        if (s == null) {
            return (ElementNode) previousNodeOfCategory(document, i, elementCategory);
        }
        if (s.length() == 0) {
            throw new IllegalArgumentException("name argument must not be zero length");
        }
        if (document.isFullyParsed()) {
            for (Node node = previousNodeOfCategory(document, i, elementCategory); node != null; node = ((ElementNode)node).previousOfCategory(elementCategory)) {
                final ElementNode elementNode = (ElementNode) node;
                if (elementNode.name.equals(s)) {
                    return elementNode;
                }
            }
            return null;
        }
        final String string = "</" + s;
        final IndexableCharSequence text = document.getCharSequence();
        do {
            i = text.lastIndexOfString(string, i);
            if (i == -1) {
                return null;
            }
            final ElementNode found = (ElementNode) document.getNodeAt(i);
            if (found != null && found.getCategory() == elementCategory && s.equals(found.getName())) {
                return found;
            }
        } while (--i >= 0);
        return null;
    }

    @Override
    public NodeCategory getCategoryType() {
        return category;
    }

    @Override
    public String describe() {
        final StringBuilder sb = new StringBuilder();
        sb.append(this);
        sb.append(' ');
        // Only a category other than NORMAL adds its description, in parentheses, between the tag
        // text and the base description.
        if (category != ElementCategory.NORMAL) {
            sb.append('(');
            sb.append(category.getDescription());
            sb.append(") ");
        }
        sb.append(super.describe());
        return sb.toString();
    }

    @Override
    public boolean isSpecialCategory() {
        return category == ElementCategory.SPECIAL;
    }

    /**
     * Only NORMAL tags are changed, and only when the second-to-last character is whitespace. In
     * that case the run of trailing whitespace is dropped and ">" is appended. For example, "<a
     * >" has length 5, and charAt(3) is a space. n starts at 2 (a space) and stops at 1 ('a'), so
     * the result is "<a" + ">" = "<a>".
     */
    @Override
    public String getStartTagText() {
        final String string = this.toString();
        if (this.category != ElementCategory.NORMAL) {
            return string;
        }
        if (!SourceNode.isWhiteSpace(string.charAt(string.length() - 2))) {
            return string;
        }
        int n;
        for (n = string.length() - 3; n > 0 && SourceNode.isWhiteSpace(string.charAt(n)); --n) {}
        return string.substring(0, n + 1) + ">";
    }

    public ElementCategory getCategory() {
        return category;
    }

    @Override
    public Element getOwnerElement() {
        Element element;
        // NOT_CACHED marks an owner that has not been looked up yet, so a cached null still counts
        // as a stored answer.
        if ((element = this.cachedElement) != Element.NOT_CACHED) {
            return element;
        }
        StartNode startNode;
        // Each step finds the start node before position i and checks whether its element ends at
        // this node. The next step continues from that start node's beginning, and the walk stops
        // at position 0 or when no start node remains.
        for (int i = this.begin; i != 0; i = startNode.begin) {
            startNode = this.document.findPreviousStartNode(i - 1);
            if (startNode == null) {
                break;
            }
            final Element ownerElement = startNode.getOwnerElement();
            if (ownerElement.getEndNode() == this) {
                return ownerElement;
            }
        }
        // Only the failed lookup is stored in the cache; a found owner is returned without being
        // cached.
        return this.cachedElement = null;
    }
}
