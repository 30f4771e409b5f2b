package unnamed;

/**
 * A node of a document or screen tree, the base that the item, setting and attribute interfaces of this folder extend.
 */
public interface Node3 {
}
