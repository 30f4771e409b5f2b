/*
 * Maps id, name, value and style class onto element attributes. Reads go through getAttributeValue
 * and writes go through setAttributeValue, so the element's attributes hold all the state.
 */
package unnamed;

/**
 * Element whose value attributes are exposed through getters and setters.
 */
public class ValueElement extends AbstractElement implements ValueAttributes
{
    private static final long serialVersionUID = 9055622169756832726L;

    public ValueElement(Document2 owner, String name)
    {
        super(owner, name);
    }

    @Override
	public void setStyleClass(String styleClass)
    {
        // The style class is stored under the attribute name "class".
        setAttributeValue("class", styleClass);
    }

    public void setName(String name)
    {
        setAttributeValue("name", name);
    }

    public void setId(String id)
    {
        setAttributeValue("id", id);
    }

    public String getId()
    {
        return getAttributeValue("id");
    }

    public String getName()
    {
        return getAttributeValue("name");
    }

    public String getValue()
    {
        // Reads the "value" attribute that setValue writes.
        return getAttributeValue("value");
    }

    public void setValue(String value)
    {
        setAttributeValue("value", value);
    }

    public String getStyleClass()
    {
        return getAttributeValue("class");
    }
}
