/*
 * Exception that carries another exception in its own wrapped field rather than as a cause. Its
 * own message wins in getMessage, with the wrapped one as fallback, while toString shows the
 * wrapped exception whenever one is set.
 */
package unnamed;

public class WrappedException extends Exception {
  static final long serialVersionUID = 583241635256073760L;

  public WrappedException() {
    this.wrapped = null;
  }

  public Exception getWrapped() {
    return this.wrapped;
  }

  @Override
  public String getMessage() {
    String message = super.getMessage();
    if (message == null && this.wrapped != null)
      message = this.wrapped.getMessage();
    return message;
  }

  @Override
  public String toString() {
    if (this.wrapped != null)
      return this.wrapped.toString();
    return super.toString();
  }

  /**
   * Its null initializer runs before each constructor body, even though it appears after them, so
   * the constructors' assignments are kept.
   */
  public Exception wrapped = null;

  public WrappedException(Exception wrapped) {
    this.wrapped = wrapped;
  }

  public WrappedException(String message) {
    super(message);
    this.wrapped = null;
  }

  public WrappedException(String message, Exception wrapped) {
    super(message);
    this.wrapped = wrapped;
  }
}
