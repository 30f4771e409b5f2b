package unnamed;

/**
 * A schema part that can carry annotations, the base of the annotation-type and parse-context interfaces.
 */
public interface Annotatable {
}
