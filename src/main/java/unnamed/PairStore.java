/*
 * Declares string key-value mutations. All parameters are non-null, and all but removeKey take a
 * value together with the key.
 */
package unnamed;

public interface PairStore {
    void addPair(@NotNull String key, @NotNull String value);

    void insertPair(@NotNull String key, @NotNull String value);

    void removeKey(@NotNull String key);

    void removePair(@NotNull String key, @NotNull String value);

    void replacePair(@NotNull String key, @NotNull String value);

    void setPair(@NotNull String key, @NotNull String value);

    void writePair(@NotNull String key, @NotNull String value);
}
