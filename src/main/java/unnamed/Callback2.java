package unnamed;

/**
 * An interface for receiving callbacks about the success or failure
 * of an operation.
 */
public interface Callback2 {
    /**
     * A callback indicating success.
     */
    void onSuccess();

    /**
     * A callback indicating an error.
     */
    void onError();

/**
 * Represents a no-op callback implementation.
 */
class NoOpCallback implements Callback2 {
    /**
     * {@inheritDoc}
     */
    @Override
    public void onSuccess() {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onError() {
    }
}
}
