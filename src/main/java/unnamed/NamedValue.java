/*
 * Extends EntityRef with getter and setter pairs for a key, a text and a second label.
 */
package unnamed;

public interface NamedValue
extends EntityRef {
    public String getKey();

    public void setKey(String key);

    public String getLabel2();

    public String getText();

    public void setText(String text);

    public void setLabel2(String label);
}
