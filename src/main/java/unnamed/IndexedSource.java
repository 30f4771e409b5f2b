package unnamed;

/**
 * Gives positional access to IndexedItem values alongside a length count.
 */
public interface IndexedSource {
    IndexedItem getItem(int i);
    int getLength();
}
