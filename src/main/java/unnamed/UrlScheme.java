package unnamed;

/**
 * The URL schemes that {@link UrlIntentFactory} tells apart.
 */
public enum UrlScheme {
    HTTP("http"),
    HTTPS("https"),
    TEL("tel"),
    MAIL_TO("mailto"),
    INTENT("intent"),
    MARKET("market"),
    CUSTOM(null);

    public final String scheme;

    UrlScheme(String scheme) {
        this.scheme = scheme;
    }

    /** The scheme's constant, CUSTOM for any other scheme, null for a URL without one. */
    public static UrlScheme fromScheme(String scheme) {
        if (scheme == null || scheme.isEmpty()) {
            return null;
        }
        for (UrlScheme value : values()) {
            if (scheme.equalsIgnoreCase(value.scheme)) {
                return value;
            }
        }
        return CUSTOM;
    }

    /** The same as {@link #fromScheme(String)}, under the name that com.ixvotor.util.IntentUtil calls. */
    public static UrlScheme of(String scheme) {
        return fromScheme(scheme);
    }
}
