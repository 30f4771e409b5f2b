/*
 * Interface for a DomDocument exposing an id, a label and a settable ref.
 */
package unnamed;

public interface EntityRef extends DomDocument {
    
    String getId();
    
    void setRef(String ref);
    
    String getLabel();
    
    void setLabel(String label);
}
