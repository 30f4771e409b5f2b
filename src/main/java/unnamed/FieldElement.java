/*
 * Maps each field attribute onto one named attribute of the element. Getters read it through
 * getAttributeValue and setters write it through setAttributeValue, so the class keeps no state of
 * its own beyond the element's attributes.
 */
package unnamed;

/**
 * Element whose field attributes are exposed through getters and setters.
 */
public class FieldElement extends AbstractElement implements FieldAttributes
{
    private static final long serialVersionUID = 7755861458464251322L;

    public FieldElement(Document2 owner, String name)
    {
        super(owner, name);
    }

    @Override
	public void setStyleClass(String styleClass)
    {
        // The style class is stored under the attribute name "class", which getStyleClass reads
        // back.
        setAttributeValue("class", styleClass);
    }

	public String getOptional()
    {
        return getAttributeValue("optional");
    }

	public void setLang(String lang)
    {
        // The language goes into the namespaced "xml:lang" attribute, not a plain "lang" one.
        setAttributeValue("xml:lang", lang);
    }

    public String getLang()
    {
        return getAttributeValue("xml:lang");
    }

	public void setName(String name)
    {
        setAttributeValue("name", name);
    }

	public String getLabel()
    {
        return getAttributeValue("label");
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

	public String getType()
    {
        return getAttributeValue("type");
    }

	public void setOptional(String optional)
    {
        setAttributeValue("optional", optional);
    }

	public void setType(String type)
    {
        setAttributeValue("type", type);
    }

	public void setLabel(String label)
    {
        setAttributeValue("label", label);
    }

	public String getStyleClass()
    {
        return getAttributeValue("class");
    }
}
