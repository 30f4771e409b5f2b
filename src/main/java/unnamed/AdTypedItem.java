/*
 * A Node3 that adds an enabled flag, an int start value and a type string.
 */
package unnamed;

public interface AdTypedItem extends Node3 {

	public boolean isEnabled();

	public void setStart(final int start);

	public void setEnabled(final boolean enabled);

	public int getStart();

	public String getType();

	public void setType(final String type);

}
