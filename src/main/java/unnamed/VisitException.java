package unnamed;

/**
 * Thrown by a visitor to stop a walk over nodes; it reaches the caller of the walk.
 */
public class VisitException extends Exception {
}
