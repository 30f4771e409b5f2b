package unnamed;

/**
 * An item that settings, resolvers and views are made for; comparators order items by their text (toString).
 */
public interface SortableItem {
}
