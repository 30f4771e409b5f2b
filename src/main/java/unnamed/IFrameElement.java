/*
 * Exposes an iframe element's HTML attributes as string getters and setters, each reading or
 * writing one lowercase attribute name on the underlying HtmlElement through getAttribute and
 * setAttribute. Values pass through as raw strings with no parsing or validation. The exception is
 * the align and scrolling getters, which run the stored value through capitalize before returning
 * it. A getter and setter pair shares one attribute name, so a value written by one is what the
 * other reads.
 */
package unnamed;

public class IFrameElement extends HtmlElement implements IFrameAttributes {

    /**
     * Fixed serialization id; changing it makes instances serialized earlier unreadable by this
     * class.
     */
    private static final long serialVersionUID = 2393622754706230429L;

    public IFrameElement(HtmlDocument owner, String name) {
        super(owner, name);
    }

    /** {@inheritDoc} */
    @Override
    public String getMarginWidth() {
        return getAttribute("marginwidth");
    }

    /** {@inheritDoc} */
    @Override
    public String getMarginHeight() {
        return getAttribute("marginheight");
    }

    /** {@inheritDoc} */
    @Override
    public void setMarginWidth(final String marginWidth) {
        setAttribute("marginwidth", marginWidth);
    }

    /** {@inheritDoc} */
    @Override
    public String getFrameBorder() {
        return getAttribute("frameborder");
    }

    /** {@inheritDoc} */
    @Override
    public String getLongDesc() {
        return getAttribute("longdesc");
    }

    /** {@inheritDoc} */
    @Override
    public void setScrolling(final String scrolling) {
        setAttribute("scrolling", scrolling);
    }

    /** {@inheritDoc} */
    @Override
    public void setName(final String name) {
        // The frame name is stored as the ordinary name attribute, the same entry getName reads.
        setAttribute("name", name);
    }

    /** {@inheritDoc} */
    @Override
    public String getAlign() {
        // Returned through capitalize, so the result can differ in case from the value setAlign
        // stored.
        return capitalize(getAttribute("align"));
    }

    /** {@inheritDoc} */
    @Override
    public void setAlign(final String align) {
        setAttribute("align", align);
    }

    /** {@inheritDoc} */
    @Override
    public String getHeight() {
        return (getAttribute("height"));
    }

    /** {@inheritDoc} */
    @Override
    public String getName() {
        return getAttribute("name");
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
    public String getScrolling() {
        // Also returned through capitalize, so it may not match the exact string given to
        // setScrolling.
        return capitalize(getAttribute("scrolling"));
    }

    /** {@inheritDoc} */
    @Override
    public void setMarginHeight(final String marginHeight) {
        setAttribute("marginheight", marginHeight);
    }

    /** {@inheritDoc} */
    @Override
    public void setLongDesc(final String longDesc) {
        setAttribute("longdesc", longDesc);
    }

    /** {@inheritDoc} */
    @Override
    public void setHeight(final String height) {
        setAttribute("height", height);
    }

    /** {@inheritDoc} */
    @Override
    public void setFrameBorder(final String frameBorder) {
        setAttribute("frameborder", frameBorder);
    }

    /** {@inheritDoc} */
    @Override
    public void setSrc(final String src) {
        setAttribute("src", src);
    }

    /** {@inheritDoc} */
    @Override
    public String getSrc() {
        return (getAttribute("src"));
    }
}
