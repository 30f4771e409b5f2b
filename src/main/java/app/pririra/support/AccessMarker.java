package app.pririra.support;

/** Marker type of a receiver's second constructor (always passed as null). */
public final class AccessMarker {
    private AccessMarker() {
    }
}
