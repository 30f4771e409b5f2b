package unnamed;

/**
 * Groups a single Options instance under a name.
 */
public interface NamedOptions extends Labeled {

	/**
	 * @return the name of these <code>NamedOptions</code>
	 */

	String getName();

	/**
	 * @return the <code>Options</code> within these <code>NamedOptions</code>
	 */

	Options getOptions();
}
