/*
 * Node3 with a readable and writable title string.
 */
package unnamed;

public interface TitledSetting extends Node3
{
	String getTitle();

	void setTitle( String value );
}
