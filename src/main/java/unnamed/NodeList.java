package unnamed;

/**
 * An ordered collection of DOM nodes, as the DOM code of this folder returns it.
 */
public interface NodeList {
}
