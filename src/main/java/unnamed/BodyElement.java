/*
 * An HTML body element whose accessors each read or write one attribute through the inherited
 * getAttribute and setAttribute: background, bgcolor, text, link, alink and vlink. Values are not
 * checked or converted. Strings pass through unchanged, and a getter returns whatever getAttribute
 * gives for an attribute that was never set.
 */
package unnamed;

/**
 * An {@link HtmlElement} with the attributes of an HTML body.
 *
 */
public class BodyElement extends HtmlElement implements BodyAttributes {

    /**
     * This fixed serialization version must stay the same for earlier serialized instances to
     * still deserialize.
     */
    private static final long serialVersionUID = 9058852459426595202L;

    public BodyElement( final ComponentContext context, final String tagName1) {
        super(context, tagName1);
    }

    @Override
    public void setBackground( String aBG){
        setAttribute("background", aBG);
    }

    @Override
    public void setBgcolor( String aColor){
        setAttribute("bgcolor", aColor);
    }

    @Override
    public String getALink() {
        return getAttribute("alink");
    }

    @Override
    public String getLink() {
        return getAttribute("link");

    }

    @Override
    public String getBgcolor() { return getAttribute("bgcolor");    }

    @Override
    public void setALink(final String aLink) {
        setAttribute("alink", aLink);
    }

    @Override
    public void setVLink(final String vLink) {
        setAttribute("vlink", vLink);
    }

    @Override
    public String getBackground() {
        return getAttribute("background");
    }

    @Override
    public void setLink(String aLink) {
        setAttribute("link", aLink);
    }

    @Override
    public void setText(String text) {
          setAttribute("text", text);
        }

    @Override
    public String getVLink() {
      // This must use the same key as setVLink, or a value set there would not be read back here.
      return this.getAttribute("vlink");
    }

    @Override
    public String getText() {
        return getAttribute("text");
    }
    }
