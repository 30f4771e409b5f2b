/*
 * EntityRef contract with string accessors for title, name, description and id plus an enabled
 * flag; the id is read through getId2.
 */
package unnamed;

/**
 * 이름과 함께 참조할 수 있는 아이템의 인터페이스.
 */
public interface NamedItem2 extends EntityRef
{
    public void setTitle(String t);
    public boolean isEnabled();
    public void setEnabled(boolean v);
    public String getTitle();
    public void setName(String n);
    public void setDescription(String d);
    public void setId(String id);
    public String getDescription();
    public String getName();
    public String getId2();
}
