/*
 * Exposes form-input attributes as typed getters and setters. Each pair reads and writes one
 * attribute key through the inherited string, int and boolean attribute helpers, so a key changed
 * on one side only breaks that pairing.
 */
package unnamed;

public class InputElement extends AbstractElement implements ElementAttributes2 {
    private static final long serialVersionUID = 2897319793637966619L;

    /**
     * Creates an input element with the given document and tag name.
     *
     * @param doc document
     * @param name tag name
     */
    public InputElement(Document2 doc, String name) {
        super(doc, name);
    }

    @Override
    public String getTitle() {
        return getAttribute("title");
    }

    @Override
    public boolean isEmptyOk() {
        // Passes false as the default argument, matching the boolean that setEmptyOk stores under
        // the same "emptyok" key.
        return getBooleanAttribute("emptyok", false);
    }

    @Override
    public void setSize(int size) {
        setIntAttribute("size", size);
    }

    @Override
    public int getSize() {
        // Passes 0 as the default argument; the size, maxlength and tabindex getters all use 0 the
        // same way.
        return getIntAttribute("size", 0);
    }

    @Override
    public void setMaxLength(int max) {
        setIntAttribute("maxlength", max);
    }

    @Override
    public int getMaxLength() {
        return getIntAttribute("maxlength", 0);
    }

    @Override
    public String getFormat() {
        return getAttribute("format");
    }

    @Override
    public void setEmptyOk(boolean b) {
        setBooleanAttribute("emptyok", b);
    }

    @Override
    public void setTabIndex(int i) {
        setIntAttribute("tabindex", i);
    }

    @Override
    public int getTabIndex() {
        return getIntAttribute("tabindex", 0);
    }

    @Override
    public void setTitle(String title) {
        setAttribute("title", title);
    }

    /**
     * Sets the name attribute for this element
     *
     * @param newName Name attribute
     */
    @Override
    public void setName(String newName) {
        setAttribute("name", newName);
    }

    @Override
    public String getName() {
        return getAttribute("name");
    }

    @Override
    public void setValue(String val) {
        setAttribute("value", val);
    }

    @Override
    public String getValue() {
        return getAttribute("value");
    }

    @Override
    public void setType(String type) {
        // The type is stored as a free string, and nothing here limits it to particular values.
        setAttribute("type", type);
    }

    @Override
    public String getType() {
        return getAttribute("type");
    }

    @Override
    public void setFormat(String format) {
        setAttribute("format", format);
    }

    @Override
    public void setXmlLang(String lang) {
        // The key is the prefixed string "xml:lang", which getXmlLang reads back under exactly the
        // same name.
        setAttribute("xml:lang", lang);
    }

    @Override
    public String getXmlLang() {
        return getAttribute("xml:lang");
    }

    @Override
    public String getClassName() {
        // getClassName and setClassName use the attribute key "class", not "className".
        return getAttribute("class");
    }

    @Override
    public void setClassName(String cls) {
        setAttribute("class", cls);
    }

    @Override
    public String getId() {
        return getAttribute("id");
    }

    @Override
    public void setId(String id) {
        setAttribute("id", id);
    }
}
