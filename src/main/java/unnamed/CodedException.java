/*
 * Checked exception carrying an optional error code string and a linked throwable. getCause
 * returns the linked throwable, so the inherited printStackTrace prints it in its cause section.
 * setLinkedException can replace it after construction.
 */
package unnamed;

import java.io.PrintStream;
import java.io.PrintWriter;

public class CodedException extends Exception
{
  static final long serialVersionUID = -5621384651494307979L;
  public String errorCode;
  public volatile Throwable linkedException;

  public CodedException(String message)
  {
    this(message, null, null);
  }

  public CodedException(String message, String errorCode)
  {
    this(message, errorCode, null);
  }

  public CodedException(String message, Throwable linkedException)
  {
    this(message, null, linkedException);
  }

  public CodedException(String message, String errorCode, Throwable exception)
  {
    super(message);
    this.errorCode = errorCode;
    linkedException = exception;
  }

  public CodedException(Throwable linkedException)
  {
    // Leaves the message null, so toString shows only the class name plus the linked exception.
    this(null, null, linkedException);
  }

  public String getErrorCode()
  {
    return errorCode;
  }

  public Throwable getLinkedException()
  {
    return linkedException;
  }

  public void setLinkedException(Throwable exception)
  {
    linkedException = exception;
  }

  public Throwable getCause()
  {
    return linkedException;
  }

  public void printStackTrace()
  {
    super.printStackTrace();
  }

  public void printStackTrace(PrintStream stream)
  {
    super.printStackTrace(stream);
  }

  public void printStackTrace(PrintWriter writer)
  {
    super.printStackTrace(writer);
  }

  public String toString()
  {
    if (linkedException == null) {
      return super.toString();
    }

    // Puts the linked exception on its own bracketed line, e.g. "unnamed.CodedException: failed",
    // then " - with linked exception:", then "[java.io.IOException: x]".
    return super.toString() + "\n" + " - with linked exception:\n[" + linkedException.toString() + "]";
  }
}
