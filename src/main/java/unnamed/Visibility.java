/*
 * Four visibility choices: PROPERTY, FIELD, PUBLIC_MEMBER and NONE.
 */
package unnamed;

public enum Visibility {

	PROPERTY, 
	FIELD, 
	PUBLIC_MEMBER, 
	NONE

}
