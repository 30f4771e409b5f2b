/*
 * Declares logging at four levels, each with a check of whether that level is enabled.
 */
package unnamed;

/**
 * Minimal logging facade.
 */
public interface Logger3 {
	public void debug(String message);

	public boolean isDebugEnabled() ;

	public boolean isInfoEnabled() ;

	public boolean isWarnEnabled() ;

	public boolean isErrorEnabled() ;

	public void error(String message);

	public void info(String message);

	public void warn(String message);

}
