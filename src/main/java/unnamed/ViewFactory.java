package unnamed;

/**
 * Factory for creating components for display.
 */
public interface ViewFactory {
    /**
     * Answers a new {@link ListConverter} for the given item.
     *
     * @param resource the item to be displayed
     * @param depth depth of the item
     *
     * @return a new {@link ListConverter} for the item
     */
    public ListConverter create(
            SortableItem resource,
    int depth);
}
