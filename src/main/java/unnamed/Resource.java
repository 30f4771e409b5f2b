package unnamed;

/**
 * A resource with a type, title, label, hidden flag, definition, backing data and parent.
 */
public interface Resource {


    String getType ();

    String getTitle ();

    boolean isHidden ();

    /**
     * Sets the value that isHidden returns afterwards.
     */
    void setHidden ( boolean value );

    String getLabel ();

    DomNode getDefinition ();

    BackingData getBackingData ();

    Resource getParent ();
}
