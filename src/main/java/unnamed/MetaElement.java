package unnamed;

/**
 * Attribute mapping: title2 uses "scheme"; setName and getName use "name"; setDescription and
 * getDescription use "http-equiv"; setId and getId3 use "content".
 */
public class MetaElement extends HtmlElement implements NamedActivatableItem {


	public MetaElement(ComponentContext cc, String tagName) {
		super(cc, tagName);
	}
	
	@Override
	public void setTitle2(String title) {			
		setAttribute("scheme",title);
	}
	
	@Override
	public String getTitle2() {
		return getAttribute("scheme");
	}
			
	@Override
	public void setName(String name) {
		setAttribute("name",name);
	}

	@Override
	public void setDescription(String description) {
		setAttribute("http-equiv",description);
	}

	@Override
	public void setId(String id) {	
		setAttribute("content",id);
	}

	@Override
	public String getDescription() {
		return getAttribute("http-equiv");
	}
	
	@Override
	public String getName() {
		return getAttribute("name");
	}
	
	@Override
	public String getId3() {
		return getAttribute("content");
	}
	

    private static final long serialVersionUID = -2401961905874264272L;

	
}
