/*
 * Character-conversion exception whose message is formatted lazily from the stored formatter,
 * locale, pattern and arguments; the key is only kept for getKey.
 */
package unnamed;

import java.io.CharConversionException;
import java.util.Locale;

public final class FormattedConversionException extends CharConversionException {

  /** Serial version UID. */
  static final long serialVersionUID = 8436382245048328739L;

  public Object[]  arguments;
  public String    key;
  public String    pattern;
  public MessageFormatter formatter;
  public Locale    locale;
  public String    message;

	public FormattedConversionException(
      final MessageFormatter formatter,
      final Locale locale, final String key, final String pattern, final Object[] arguments) {
		this.formatter = formatter;
		this.locale = locale;
		this.key = key;
		this.pattern = pattern;
		this.arguments = arguments;
	}

	public Object[] getArguments() {
		return arguments;
	}

	public String getKey() {
		return key;
	}

	public String getPattern() {
		return pattern;
	}

  @Override
	public synchronized String getMessage() {
    // Synchronized so the null check, the formatting and the clearing of the formatter happen as
    // one step; without it a second thread could still see message as null after formatter was
    // cleared. Later calls return the cached text.
    if (message != null) return message;

    message = formatter.format(locale, pattern, arguments);

    // clear formatter, because it is not needed any more:
    formatter = null;
    locale    = null;
    return message;
	}
}
