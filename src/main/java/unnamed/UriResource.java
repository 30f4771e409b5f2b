/*
 * Exposes a resource's URI, its DomNode segment, line, column and offset range.
 */
package unnamed;

public interface UriResource {
    String getUri();

    DomNode getSegment();

    int getLine();

    int getColumn();

    int getStartOffset();

    int getEndOffset();
}
