/*
 * Hands out Logger3 objects backed by Log4j 2. createLogger wraps the Log4j logger for a name, and
 * getLogger lazily makes and caches one shared logger under a fixed default name. Log4jLogger
 * forwards each message and level check to its delegate.
 */
package unnamed;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public final class LogFactory implements LoggerProvider {
  public static final LoggerProvider INSTANCE = new LogFactory();

  @Override
  public final Logger3 createLogger(final String name) {
    return new Log4jLogger(LogManager.getLogger(name));
  }

  /**
   * Shared by all callers and filled on the first getLogger call; volatile makes the stored logger
   * visible to other threads.
   */
  public static volatile Logger3 logger = null;

  @Override
  public final Logger3 getLogger() {
    if (logger == null) {
      final String defaultName = "net.htmlparser.jericho";
      logger = createLogger(defaultName);
    }
    return logger;
  }

  public static class Log4jLogger implements Logger3 {
    public final Logger delegate;

    public Log4jLogger(final Logger delegate) {
      this.delegate = delegate;
    }

    @Override
    public void debug(final String message) {
      delegate.debug(message);
    }

    /**
     * Each level check maps to Log4j's isEnabled with the matching Level.
     */
    @Override
    public boolean isWarnEnabled() {
      return delegate.isEnabled(Level.WARN);
    }

    @Override
    public boolean isDebugEnabled() {
      return delegate.isEnabled(Level.DEBUG);
    }

    @Override
    public boolean isInfoEnabled() {
      return delegate.isEnabled(Level.INFO);
    }

    @Override
    public boolean isErrorEnabled() {
      return delegate.isEnabled(Level.ERROR);
    }

    @Override
    public void error(final String message) {
      delegate.error(message);
    }

    @Override
    public void info(final String message) {
      delegate.info(message);
    }

    @Override
    public void warn(final String message) {
      delegate.warn(message);
    }
  }
}
