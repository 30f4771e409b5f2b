/*
 * Empty class with no fields or methods.
 */
package app.pririra.support;

public class Placeholder {
}
