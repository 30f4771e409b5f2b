package unnamed;

/**
 * A text node backed by an index into its owner document; its data is loaded on synchronization.
 */
public class IndexedDomNode extends TextNode implements IndexedNode {
    /**
     * Serialization version.
     */
    static final long serialVersionUID = 2310613872100393425L;

    /**
     * Index of the node in the owner document.
     */
    public transient int index;

    /**
     * Constructor.
     */
    public IndexedDomNode ( final org.apache.xerces.dom.b document, final int i ) {
        // The node's data stays null until the first synchronization.
        super( document, null );
        index = i;
        // Flags the node so its data is loaded from the owner document on first use rather than
        // here.
        setNeedsSync( true );
    }

    /**
     * Loads the node data from the owner document.
     */
    @Override
    public void synchronizeData () {
        // The flag is cleared first, so the accessors called below do not trigger synchronization
        // again.
        setNeedsSync( false );
        // The owner must be the document type given to the constructor, or this cast throws.
        org.apache.xerces.dom.b document = ( org.apache.xerces.dom.b ) getOwnerDocument();
        data = document.bb( index );
        setIgnorable( document.Pa( index ) == 1 );
    }

    /**
     * Get the index.
     */
    @Override
    public int getNodeIndex () {
        return index;
    }

} // class IndexedDomNode
