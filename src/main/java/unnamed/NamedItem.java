/*
 * An HTML element whose name is kept in its name attribute and which builds an ElementModel cache
 * lazily, clearing it on clone.
 */
package unnamed;

public class NamedItem extends HtmlElement implements NamedElement {

    private static final long serialVersionUID = 7520887584251976392L;

    public Model cache;

    public NamedItem(ComponentContext context, String name) {
        super(context, name);
    }

    @Override
    public Model getCache() {
        // Built on first use with -1 as the short argument, then reused until this node is cloned.
        if (cache == null) {
            cache = new ElementModel(this, (short) -1);
        }
        return cache;
    }

    @Override
    public DomNode cloneNode(boolean deep) {
        NamedItem copy = (NamedItem) super.cloneNode(deep);
        // Without this reset, the clone would share a model that was built around the original
        // node.
        copy.cache = null;
        return copy;
    }

    @Override
    public void setName(String name) {
        setAttribute("name", name);
    }

    @Override
    public String getName() {
        return getAttribute("name");
    }
}
