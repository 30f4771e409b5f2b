package unnamed;

/**
 * Describes an error: its kind, the objects involved, its
 * location, its message and its type.
 *
 */
public interface ErrorInfo {

    /**
     * Kinds of error, as returned by {@link #getCode()}.
     */
    short KIND_WARNING = 1;
    /**
     * The codes are the distinct values 1 to 3, and getCode() is documented to return one of them;
     * compare them by equality.
     */
    short KIND_ERROR = 2;
    short KIND_NOTICE = 3;

    /**
     * The object that caused this error.
     */
    Object getSource();

    /**
     * The object that corresponds to the source object.
     *
     * @see #getSource()
     */
    Object getTarget();

    /**
     * The location of this error.
     */
    UriResource getLocation();

    /**
     * Message that describes this error.
     */
    String getMessage();

    /**
     * The type of this error.
     */
    String getType();

    /**
     * The kind of error, one of {@link #KIND_ERROR}, {@link #KIND_WARNING} or {@link #KIND_NOTICE}.
     */
    short getCode();
}
