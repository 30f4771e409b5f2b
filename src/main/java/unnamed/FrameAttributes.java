/*
 * Declares a Node3 with an id, visibility flag, title, alt text, style, height and width, and read
 * access to a type and a source value. Width is set with setWidthValue, and height has a setter
 * only.
 */
package unnamed;

public interface FrameAttributes  extends Node3{

	public void setAltText(String altText);
	
	public void setTitle(String title);
	
	public String getAltText() ;
	
	public String getType();
	
	public void setId(String id);
	
	public void setVisible(boolean visible);
	
	public String getId();
	
	public boolean isVisible();

	public void setHeight(String height);
	
	public void setWidthValue(String width);
	
	public String getTitle();

	public String getWidth();

	public void setStyle(String style);
	
	public String getSrcValue();
	
}
