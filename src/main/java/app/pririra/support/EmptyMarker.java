/*
 * Declares a class with no fields, methods or behaviour of its own.
 */
package app.pririra.support;

public class EmptyMarker {
}
