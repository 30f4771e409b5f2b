/*
 * Attribute contract over Node3: name, qualified name, value and index with getters and setters,
 * specified and declared flags with setters, a read-only id flag, and a Container returned as its
 * type.
 */
package unnamed;

public interface AttributeValue
extends Node3 {
    public boolean isSpecified();

    public boolean isDeclared();

    public String getName();

    public int getIndex();

    public String getValue();

    public void setSpecified(boolean specified);

    public void setValue(String value);

    public Container getType();

    public void setDeclared(boolean declared);

    public boolean isId();

    public void setIndex(int index);

    public void setName(String name);

    public String getQualifiedName();
}
