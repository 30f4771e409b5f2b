/*
 * Checked exception with an optional message and no cause.
 */
package unnamed;

public class InvalidStateException extends Exception
{
  public InvalidStateException()
  {
  }

  public InvalidStateException(String message)
  {
    super(message);
  }
}
