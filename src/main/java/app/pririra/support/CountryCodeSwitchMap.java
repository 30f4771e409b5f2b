/*
 * Declares an empty public class with no fields or methods.
 */
package app.pririra.support;

public class CountryCodeSwitchMap {
}
