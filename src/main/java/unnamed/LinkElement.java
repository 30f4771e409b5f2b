/*
 * Exposes the attributes of an HTML link element as typed getters and setters. Each reads or
 * writes the attribute of the same name through the inherited attribute methods.
 */
package unnamed;

public class LinkElement extends HtmlElement implements HtmlLinkElement
{
    /**
     * Keeps the serialized form's version stable; change it only when the serialized fields change
     * incompatibly.
     */
    private static final long serialVersionUID = 874345520063418879L;
    
    /**
     * Both arguments are passed unchanged to the HtmlElement constructor.
     */
    public LinkElement(final ComponentContext componentContext, final String s) {
        super(componentContext, s);
    }
    
    @Override
    public void setTarget(final String s) {
        setAttribute("target", s);
    }
    
    @Override
    public String getMedia() {
        return this.getAttribute("media");
    }
    
    @Override
    public String getHreflang() {
        return this.getAttribute("hreflang");
    }
    
    @Override
    public void setHreflang(final String s) {
        setAttribute("hreflang", s);
    }
    
    @Override
    public void setMedia(final String s) {
        setAttribute("media", s);
    }
    
    @Override
    public void setRel(final String s) {
        setAttribute("rel", s);
    }
    
    @Override
    public String getRev() {
        return this.getAttribute("rev");
    }
    
    @Override
    public void setCharset(final String s) {
        setAttribute("charset", s);
    }
    
    @Override
    public void setRev(final String s) {
        setAttribute("rev", s);
    }
    
    @Override
    public String getTarget() {
        return this.getAttribute("target");
    }
    
    @Override
    public String getType() {
        return this.getAttribute("type");
    }
    
    @Override
    public String getRel() {
        return this.getAttribute("rel");
    }
    
    @Override
    public void setType(final String s) {
        setAttribute("type", s);
    }
    
    @Override
    public String getCharset() {
        return this.getAttribute("charset");
    }
    
    /**
     * disabled is a boolean attribute, so it is set or cleared through setBooleanAttribute instead
     * of being given a string value.
     */
    @Override
    public void setDisabled(final boolean b) {
        this.setBooleanAttribute("disabled", b);
    }
    
    /**
     * Reports the flag by asking hasElement about disabled, not by reading a string through
     * getAttribute.
     */
    @Override
    public boolean isDisabled() {
        return this.hasElement("disabled");
    }
    
    @Override
    public String getHref() {
        return this.getAttribute("href");
    }
    
    @Override
    public void setHref(final String s) {
        setAttribute("href", s);
    }
}
