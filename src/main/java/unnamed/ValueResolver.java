/*
 * Functional interface that maps a SortableItem to a resolved object value.
 */
package unnamed;

public interface ValueResolver {

	public Object resolve(final SortableItem item);
}
