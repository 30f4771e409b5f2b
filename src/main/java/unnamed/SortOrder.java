/*
 * Sort mode choices, with only two constants: UNDEFINED and ALPHABETICAL.
 */
package unnamed;

public enum SortOrder {

    UNDEFINED, ALPHABETICAL
}
