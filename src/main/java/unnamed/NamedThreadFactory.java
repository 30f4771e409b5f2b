package unnamed;

import com.google.common.base.Preconditions;

import java.lang.Thread.UncaughtExceptionHandler;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Wraps a delegate ThreadFactory and overrides only the properties that were set. A null property
 * leaves the delegate's value in place.
 */
public class NamedThreadFactory implements ThreadFactory {

	  /** The underlying factory. */
	  public final ThreadFactory delegate;

	  /** The name format. */
	  public final String namePattern;

	  /** The priority for new threads. */
	  public final Integer priority;

	  /** The daemon flag for new threads. */
	  public final Boolean daemon;

	  /** The exception handler for new threads. */
	  public final UncaughtExceptionHandler exceptionHandler;

	  /** The number of threads created by this factory. */
	  public final AtomicLong threadCount;

	  /**
	   * The standard constructor. It initializes the factory based on the
	   * properties stored in the passed in builder.
	   *
	   * @param b the {@code Builder} object
	   */
	  public NamedThreadFactory(final Builder b) {
	    // When no factory was set, Executors.defaultThreadFactory() is used.
	    final ThreadFactory factory =
	        Builder.getThreadFactory(b) == null ? Executors.defaultThreadFactory()
	            : Builder.getThreadFactory(b);
	    delegate = factory;

	    // Values are copied at construction, so later builder changes, including the reset in
	    // build(), leave this factory unchanged.
	    namePattern = Builder.getNamePattern(b);
	    priority = Builder.getPriority(b);
	    daemon = Builder.getDaemon(b);
	    exceptionHandler = Builder.getExceptionHandler(b);

	    // Starts at 0 and is incremented before formatting, so the first named thread gets 1.
	    threadCount = new AtomicLong();
	  }

	  /**
	   * Returns the daemon flag that is set for newly created threads or
	   * null if it is not set.
	   *
	   * @return the daemon flag
	   */
	  public final Boolean getDaemon() {
	    return daemon;
	  }

	  /**
	   * Returns the pattern for the names of newly created threads or
	   * null if not set.
	   *
	   * @return the name pattern
	   */
	  public final String getNamePattern() {
	    return namePattern;
	  }

	  /**
	   * Returns the priority for newly created threads or null if it is not
	   * set.
	   *
	   * @return the priority
	   */
	  public final Integer getPriority() {
	    return priority;
	  }

	  /**
	   * Returns the current number of threads already created by this thread
	   * factory.
	   *
	   * @return the number of threads created by this factory
	   */
	  public long getThreadCount() {
	    // Counts only threads named from a pattern. Without a pattern this stays 0.
	    return threadCount.get();
	  }

	  /**
	   * Returns the exception handler for newly created threads or null if
	   * it is not set.
	   *
	   * @return the exception handler
	   */
	  public final UncaughtExceptionHandler getExceptionHandler() {
	    return exceptionHandler;
	  }

	  /**
	   * Returns the underlying {@code ThreadFactory} that is wrapped by this
	   * factory.
	   *
	   * @return the delegate thread factory
	   */
	  public final ThreadFactory getDelegate() {
	    return delegate;
	  }

	  /**
	   * Applies all thread settings to the given thread.
	   *
	   * @param thr the thread in question
	   */
	  public final void applySettings(final Thread thr) {

	    // The counter advances only when a pattern exists.
	    if (getNamePattern() != null) {
	      final Long count = Long.valueOf(threadCount.incrementAndGet());
	      // The pattern "Worker-%d" gives "Worker-1", "Worker-2" and so on. A pattern without %d
	      // gives every thread the same name. A conversion that does not fit a Long throws from
	      // newThread.
	      thr.setName(String.format(getNamePattern(), count));
	    }

	    if (getExceptionHandler() != null) {
	      thr.setUncaughtExceptionHandler(getExceptionHandler());
	    }
	    if (getPriority() != null) {
	      // Thread.setPriority throws IllegalArgumentException outside MIN_PRIORITY..MAX_PRIORITY.
	      // The builder does not check this, so a bad value fails at newThread, not build().
	      thr.setPriority(getPriority().intValue());
	    }
	    if (getDaemon() != null) {
	      // setDaemon throws IllegalThreadStateException on a started thread, so the delegate must
	      // return unstarted threads.
	      thr.setDaemon(getDaemon().booleanValue());
	    }
	  }

	  /**
	   * {@inheritDoc} This implementation delegates to the underlying
	   * {@code ThreadFactory} and applies a couple of custom configurations.
	   */
	  @Override
	  public Thread newThread(final Runnable r) {
	    // Settings are applied after the delegate creates the thread, so they override the
	    // delegate's own choices.
	    final Thread thr = getDelegate().newThread(r);
	    applySettings(thr);
	    return thr;
	  }

	  /**
	   * <p>
	   * A builder class for creating customized {@code NamedThreadFactory}
	   * instances.
	   * </p>
	   * <p>
	   * An instance of this class is populated with all properties related to
	   * creating a thread factory. After it has been fully initialized, the
	   * {@code build()} method can be called. This creates a new factory with
	   * the desired properties. The methods for setting properties support
	   * method chaining. A typical usage pattern for this class could look as
	   * follows:
	   * </p>
	   *
	   * <pre>
	   * NamedThreadFactory.Builder builder = new NamedThreadFactory.Builder();
	   * myFactory = builder.setNamePattern(&quot;Helper Thread %d&quot;).setDaemon(true).build();
	   * </pre>
	   *
	   * <p>
	   * After the {@code build()} method has been called the {@code Builder}
	   * can be reused to create another {@code NamedThreadFactory} instance.
	   * The {@code reset()} method can be used to make sure that no stale
	   * properties survive.
	   * </p>
	   */
	  public static class Builder implements ObjectBuilder<NamedThreadFactory> {

	    /** The underlying thread factory. */
	    public ThreadFactory threadFactory;

	    /** The pattern for thread names. */
	    public String namePattern;

	    /** The priority. */
	    public Integer priority;

	    /** The daemon flag. */
	    public Boolean daemon;

	    /** The UncaughtExceptionHandler. */
	    public UncaughtExceptionHandler exceptionHandler;

	    public static ThreadFactory getThreadFactory(Builder b) {
	      return b.threadFactory;
	    }

	    public static String getNamePattern(Builder b) {
	      return b.namePattern;
	    }

	    public static Integer getPriority(Builder b) {
	      return b.priority;
	    }

	    public static Boolean getDaemon(Builder b) {
	      return b.daemon;
	    }

	    public static UncaughtExceptionHandler getExceptionHandler(Builder b) {
	      return b.exceptionHandler;
	    }

	    /**
	     * Creates a new {@code NamedThreadFactory} instance with the
	     * properties set for this {@code Builder}. After the new factory has
	     * been created, the internal state of this {@code Builder} is reset.
	     * That means, it can directly be used to create another thread
	     * factory.
	     *
	     * @return the newly created {@code NamedThreadFactory} object
	     */
	    @Override
	    public NamedThreadFactory build() {
	      // Reset runs only after the factory has copied the values, so the new factory keeps
	      // them.
	      final NamedThreadFactory factory = new NamedThreadFactory(this);
	      reset();
	      return factory;
	    }

	    /**
	     * Sets the daemon flag for newly created threads.
	     *
	     * @param d the daemon flag
	     * @return a reference to this {@code Builder}
	     */
	    public Builder setDaemon(final boolean d) {
	      daemon = Boolean.valueOf(d);
	      return this;
	    }

	    /**
	     * Sets the pattern to be used for the names of newly created threads. If
	     * this pattern is set, all newly created threads get a name derived from
	     * this pattern. A &quot;%d&quot; placeholder in the pattern
	     * is replaced by a counter which is incremented for each new thread.
	     * It is a long value starting from 1, and it is unique for the current
	     * {@code NamedThreadFactory} object. For
	     * instance, with this pattern the 8th thread created by the thread factory
	     * gets the name &quot;MyHelper_8&quot; assuming that the pattern is &quot;
	     * MyHelper_%d&quot;.
	     *
	     * @param pattern the pattern for thread names
	     * @return a reference to this {@code Builder}
	     */
	    public Builder setNamePattern(final String pattern) {
	      // Null is rejected here, so a pattern can only be cleared through reset().
	      Preconditions.checkNotNull(pattern, "pattern");
	      namePattern = pattern;
	      return this;
	    }

	    /**
	     * Sets the priority for newly created threads.
	     *
	     * @param prio the priority
	     * @return a reference to this {@code Builder}
	     */
	    public Builder setPriority(final int prio) {
	      priority = Integer.valueOf(prio);
	      return this;
	    }

	    /**
	     * Resets this builder to its initial state. All properties, including the
	     * underlying thread factory, are set to <b>null</b>.
	     */
	    public void reset() {
	      // The thread factory is cleared too. The next build falls back to the default factory.
	      threadFactory = null;
	      exceptionHandler = null;
	      namePattern = null;
	      priority = null;
	      daemon = null;
	    }

	    /**
	     * Sets the {@code UncaughtExceptionHandler} for newly created threads.
	     *
	     * @param handler the handler (must not be <b>null</b>)
	     * @return a reference to this {@code Builder}
	     */
	    public Builder setExceptionHandler(final UncaughtExceptionHandler handler) {
	      Preconditions.checkNotNull(handler, "handler");
	      exceptionHandler = handler;
	      return this;
	    }

	    /**
	     * Sets the {@code ThreadFactory} to be wrapped by the resulting thread
	     * factory. If this factory is not set, the default thread factory returned
	     * by {@code Executors.defaultThreadFactory()} is used. All threads created
	     * by the resulting factory are actually created by the wrapped factory.
	     *
	     * @param factory the factory to be wrapped (must not be <b>null</b>)
	     * @return a reference to this {@code Builder}
	     */
	    public Builder setThreadFactory(final ThreadFactory factory) {
	      Preconditions.checkNotNull(factory, "factory");
	      threadFactory = factory;
	      return this;
	    }
	  }
}
