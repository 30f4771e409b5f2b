package unnamed;

/**
 * Exception built from a message pattern and its parameters.
 */
public class FormattedMessageException extends MessageException {
	/**
	 * Fixed value, so serialized instances stay compatible when the class changes.
	 */
	static final long  serialVersionUID = -5523739426958236125L;

	public FormattedMessageException(String string, Object[] params) {
		super(string, params);
	}
}
