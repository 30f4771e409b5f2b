package unnamed;

/**
 * Provides the request and response factories.
 */
public interface ServiceFactories {
    /**
     * Returns the factory used to build requests.
     */
    public SortableItem2 getRequestFactory();
    public ValidationState getResponseFactory();
}
