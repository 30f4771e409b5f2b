/*
 * Declares a single callback for wiping a preference store.
 */
package com.obnevan.preference;

public interface OnPreferenceListener {

	void clear2();

}
