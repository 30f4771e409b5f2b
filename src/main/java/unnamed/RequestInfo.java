/*
 * An entity reference that exposes a request's method, path, host and query as strings that can be
 * read and set.
 */
package unnamed;

public interface RequestInfo extends EntityRef {
    String getMethod();

    void setMethod (String method);

    String getPath();

    void setPath (String path);

    String getHost();

    void setHost (String host);

    String getQuery();

    void setQuery(String query);
}
