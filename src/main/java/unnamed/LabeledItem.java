/*
 * An HTML element used as a toggle item, keeping its label and disabled state as element
 * attributes. getLabel hands back the stored label passed through capitalize.
 */
package unnamed;

/**
 * HTML Element que possui o atributo "label".
 */
public class LabeledItem extends HtmlElement implements ToggleItem {
	private static final long serialVersionUID = -8807098641226171501L;

	public LabeledItem(ComponentContext p, String value) {
		super(p, value);
	}
	@Override
	public String getLabel() {
		return capitalize(getAttribute("label"));
	}
	@Override
	public void setDisabled(boolean b) {
		setBooleanAttribute("disabled", b);
	}
	@Override
	public boolean isDisabled() {
		return hasElement("disabled");
	}
	@Override
	public void setLabel(String value) {
		setAttribute("label", value);
	}
}
