/*
 * An HTML element that exposes its boolean compact attribute through a getter and setter.
 */
package unnamed;

public class CompactOption extends HtmlElement implements CompactElement {

    /**
     * For serialization.
     */
    private static final long serialVersionUID = -2130005642453038604L;

    /**
     * Creates an instance.
     */
    public CompactOption(final ComponentContext page, final String attributes) {
        super(page, attributes);
    }

    @Override
    public boolean isCompact() {
        // Reads through hasElement and writes through setBooleanAttribute, both using the literal
        // "compact" as the key.
        return hasElement("compact");
    }

    @Override
    public void setCompact(final boolean compact) {
        setBooleanAttribute("compact", compact);
    }
}
