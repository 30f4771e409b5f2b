package unnamed;

/**
 * A StyleValue that is itself an indexed list of StyleValues.
 */
public interface AttributeList extends StyleValue {

    /**
     * Fetches a List element at a certain position.
     */
    public StyleValue itemAt(int position);

    /**
     * Fetches the length of the list.
     */
    public int getLength();
}
