/*
 * Treats the "compact" attribute as an on/off flag: isActive asks hasElement for it, and setActive
 * writes it through setBooleanAttribute.
 */
package unnamed;

public class CompactAttribute extends HtmlElement implements ActivatableItem {

	public CompactAttribute(ComponentContext cc, String tagName) {
		super(cc, tagName);
	}

	@Override
	public boolean isActive() {
		return hasElement("compact");
	}

	@Override
	public void setActive(boolean active) {
		setBooleanAttribute("compact",active);
	}

    private static final long serialVersionUID = -1010376135190194454L;


}
