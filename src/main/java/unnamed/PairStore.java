package unnamed;

/**
 * String key-value store. Every argument is marked non-null, including the value passed to
 * removePair.
 */
public interface PairStore {
    void addPair(@NonNullArg String key, @NonNullArg String value);

    void insertPair(@NonNullArg String key, @NonNullArg String value);

    void removeKey(@NonNullArg String key);

    void removePair(@NonNullArg String key, @NonNullArg String value);

    void replacePair(@NonNullArg String key, @NonNullArg String value);

    void setPair(@NonNullArg String key, @NonNullArg String value);

    void writePair(@NonNullArg String key, @NonNullArg String value);
}
