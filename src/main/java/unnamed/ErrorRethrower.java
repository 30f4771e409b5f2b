/*
 * Stateless ErrorHandler shared through a single instance: fatal and checked errors are rethrown
 * unchanged, and ignorable errors are silently dropped.
 */
package unnamed;

public final class ErrorRethrower implements ErrorHandler
{
	public static final ErrorRethrower instance = new ErrorRethrower();

	public static ErrorRethrower getInstance()
	{
		return instance;
	}

	@Override
	public void rethrowFatal(ReportedException error) throws WrappedException
	{
		throw error;
	}

	@Override
	public void ignoreError(ReportedException error) throws WrappedException
	{
		// do nothing
	}

	@Override
	public void rethrowChecked(ReportedException error) throws WrappedException
	{
		throw error;
	}

}
