package unnamed;

/**
 * Provides items by index.
 */
public abstract class ItemProvider {
    /**
     * Get the item at an index as an {@link ItemResult}.
     *
     * @param index index of requested {@link ItemResult}
     *
     * @return {@link ItemResult} at the given index
     */
    public abstract ItemResult getItem(int index);

    /**
     * These index-based queries leave the valid index range to each implementation.
     */
    public abstract boolean isEnabled(int index);

    public abstract boolean isVisible(int index);

    public abstract ItemResult getDefaultItem();
}
