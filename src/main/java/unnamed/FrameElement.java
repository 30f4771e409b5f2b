/*
 * Maps each frame property onto an HTML attribute of the same lower-case name, using the
 * HtmlElement attribute helpers. Each setter and getter goes straight through to that attribute
 * with no caching in this class. Two accessors differ from the rest: getScrolling passes the
 * stored value through capitalize, and the noresize flag is written with setBooleanAttribute but
 * read back with hasElement.
 */
package unnamed;

public class FrameElement extends HtmlElement implements HtmlFrame {

    /**
     * Fixed stream identifier for Java serialization, so the stream form stays stable across
     * rebuilds of this class.
     */
    private static final long serialVersionUID = 635237057173695984L;

    /**
     * Passes the context and element name unchanged to HtmlElement, which holds the attribute
     * storage that every accessor below uses.
     */
    public FrameElement(final ComponentContext ctx, String name) {
        super(ctx, name);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getMarginWidth() {
        return this.getAttribute("marginwidth");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getMarginHeight() {
        return this.getAttribute("marginheight");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setNoResize(final boolean b) {
        // Stored through the boolean-attribute helper rather than as a string, unlike every other
        // setter here.
        this.setBooleanAttribute("noresize", b);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setMarginWidth(final String s) {
        this.setAttribute("marginwidth", s);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getFrameBorder() {
        return this.getAttribute("frameborder");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getLongDesc() {
        return this.getAttribute("longdesc");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setScrolling(final String s) {
        this.setAttribute("scrolling", s);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setName(final String s) {
        this.setAttribute("name", s);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getName() {
        return this.getAttribute("name");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getScrolling() {
        // setScrolling stores the string as given; only this getter applies capitalize, so the
        // value read back may differ from the one stored.
        return this.capitalize(this.getAttribute("scrolling"));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setMarginHeight(final String s) {
        this.setAttribute("marginheight", s);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setLongDesc(final String s) {
        this.setAttribute("longdesc", s);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isNoResize() {
        // Reports the flag by asking hasElement for the name, rather than by reading the attribute
        // that setNoResize writes.
        return this.hasElement("noresize");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setFrameBorder(final String s) {
        this.setAttribute("frameborder", s);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setSrc(final String s) {
        this.setAttribute("src", s);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getSrc() {
        return this.getAttribute("src");
    }
}
