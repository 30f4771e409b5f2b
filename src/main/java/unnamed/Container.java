package unnamed;

/**
 * A node that holds other nodes: the parent, sheet or type that the item interfaces of this folder
 * return.
 */
public interface Container {
}
