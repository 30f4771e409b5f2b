package unnamed;

/**
 * Extends QueryBase with access to the query text.
 */
public interface TitledQuery extends QueryBase {
    /**
     * Answer the text of the query.
     *
     * @return text of the query
     */
    public String getQuery();
}
