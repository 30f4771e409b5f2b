package unnamed;

/**
 * Element for which a type can be set and read.
 */
public interface TypedElement extends EntityRef {

    /**
     * Sets the type for this instance.
     *
     * @param type  The type setting for the element.
     */
    public void setType(String type);


    /**
     * Returns the type for this instance.
     *
     * @return  The type string.
     */
    public String getType();
}
