/*
 * A Value that can be combined with other Combinables, or expanded, into an Expression.
 */
package unnamed;

public interface Combinable extends Value {
    public Expression combine(Combinable[] vectors);
    public Expression expand();
}
