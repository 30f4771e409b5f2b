/*
 * HTML element exposing name, type, value and valuetype as plain attributes; only getValueType
 * passes its attribute through capitalize, while the other getters return stored text as is.
 */
package unnamed;

public class PropertyElement extends HtmlElement implements PropertyAttributes {

    private static final long serialVersionUID = -8513050483880341412L;

    public PropertyElement(ComponentContext context, String name) {
        super(context, name);
    }

    @Override
    public String getValueType() {
        return this.capitalize(this.getAttribute("valuetype"));
    }

    @Override
    public void setName(String value) {
        this.setAttribute("name", value);
    }

    @Override
    public void setValueType(String value) {
        this.setAttribute("valuetype", value);
    }

    @Override
    public String getName() {
        return this.getAttribute("name");
    }

    @Override
    public String getType() {
        // Reads the "type" attribute, which is kept apart from "valuetype".
        return this.getAttribute("type");
    }

    @Override
    public String getValue() {
        return this.getAttribute("value");
    }

    @Override
    public void setValue(String value) {
        this.setAttribute("value", value);
    }

    @Override
    public void setType(String value) {
        this.setAttribute("type", value);
    }
}
