/*
 * Node3 contract for a keyed, grouped value entry that carries section, owner, source, ordering,
 * indentation, count and its Model. It also offers indexed access to child nodes.
 */
package unnamed;

public interface ValueModel extends Node3
{
    String getKey();

    String getGroup();

    void setGroup( String value );

    String getSection();

    void setIndent( int indent );

    void setSection( String value );

    String getOwnerName();

    void setOwnerName( String string );

    void setKey( String value );

    void setOrder( int value );

    Model getModel();

    int getCount();

    String getSource();

    void setSource( String value );

    void setCount( int value );

    int getIndent();

    void setModel( Model value );

    /**
     * The valid index range is left to the implementation.
     */
    public Node3 getChild( int index );
}
