package unnamed;

/**
 * An {@link HtmlElement} whose content is plain text.
 */

public class TextOnlyElement extends HtmlElement implements TextContent {

    private static final long serialVersionUID = 879646303512367875L;

    public TextOnlyElement( final ComponentContext context, final String tagName1) {
        super(context, tagName1);
    }

    @Override
    public void setText(String label) {
        // remove the existing nodes before inserting the new text

        DomNode nextSibling = getFirstChild();
        while (nextSibling != null) {
            DomNode toRemove = nextSibling;
            nextSibling = nextSibling.getNextSibling();
            removeChild(toRemove);
        }
        appendChild(getAttributes().createTextNode(label));
    }

    @Override
    public String getText() {
        final StringBuffer buffer = new StringBuffer();
        DomNode domNode = getFirstChild();
        while (domNode != null) {
            // Only character data nodes contribute. Other node types are skipped, so children with
            // none of them yield an empty string.
            if (domNode instanceof CharacterDataNode) {
                buffer.append(((CharacterDataNode) domNode).getData());
            }
            domNode = domNode.getNextSibling();
        }
        return buffer.toString();
    }
}
