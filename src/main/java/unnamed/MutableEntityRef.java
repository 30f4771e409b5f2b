/*
 * Adds a readable and writable alias to an entity reference.
 */
package unnamed;

public interface MutableEntityRef extends EntityRef {
    
    String getAlias();
    
    void setAlias(String alias);
}
