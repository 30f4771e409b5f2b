package unnamed;

/**
 * A node of a document tree, the base that the entity and labeled-value interfaces of this folder extend.
 */
public interface Node2 {
}
