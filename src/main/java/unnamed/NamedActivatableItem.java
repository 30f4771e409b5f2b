/*
 * Node3 contract with string setters for title, name, description and id, and getters for each,
 * the id being read through getId3.
 */
package unnamed;

/**
 * 이름으로 참조할 수 있는 아이템의 인터페이스.
 */
public interface NamedActivatableItem
	extends	Node3
{
	public void setTitle2(String t);
	public String getTitle2();
	public void setName(String n);
	public void setDescription(String d);
	public void setId(String id);
	public String getDescription();
	public String getName();
	public String getId3();
}
