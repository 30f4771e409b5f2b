/*
 * HTML font element that stores face, color and size as plain attributes; the color and face
 * getters pass their values through capitalize, while size comes back as stored.
 */
package unnamed;

public class FontElement extends HtmlElement implements FontAttributes {

    private static final long serialVersionUID = -415914342045846318L;

    public FontElement(ComponentContext context, String name) {
        super(context, name);
    }

    @Override
    public void setFace(String value) {
        this.setAttribute("face", value);
    }

    @Override
    public String getColor() {
        return this.capitalize(this.getAttribute("color"));
    }

    @Override
    public String getSize() {
        return this.getAttribute("size");
    }

    @Override
    public void setColor(String value) {
        // Stored as given; capitalization only affects what getColor returns.
        this.setAttribute("color", value);
    }

    @Override
    public String getFace() {
        return this.capitalize(this.getAttribute("face"));
    }

    @Override
    public void setSize(String value) {
        this.setAttribute("size", value);
    }
}
