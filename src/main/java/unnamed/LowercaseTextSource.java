package unnamed;

/**
 * Wraps a text source and hands out its text in lower case.
 */
public final class LowercaseTextSource extends AbstractSource {
    /**
     * Size and availability come straight from the wrapped source; only the returned text is
     * lowercased.
     */
    public final TextSource source;

    public LowercaseTextSource(TextSource source) {
        super(source);
        this.source = source;
    }

    @Override
    public boolean isAvailable() {
        return source.isAvailable();
    }

    @Override
    public int size() {
        return source.size();
    }

    @Override
    public String getText(int start, int end) {
        // Lowercasing uses the platform default locale.
        return source.getText(start, end).toLowerCase();
    }
}
