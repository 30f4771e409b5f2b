package unnamed;

/**
 * The outcome of {@link ImageLoader.Request#into}: called on the main thread.
 */
public interface ImageLoadCallback {
    void onSuccess();

    void onError();
}
