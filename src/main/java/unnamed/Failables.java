package unnamed;

import org.apache.commons.lang3.Streams;
import org.apache.commons.lang3.function.FailableBooleanSupplier;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.UndeclaredThrowableException;
import java.util.Collection;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.BiPredicate;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.stream.Stream;

/**
 * Functional interfaces that may throw checked exceptions, and helpers that run them.
 *
 * <p>
 * The {@link #rethrow(Throwable)} method forwards checked exceptions as unchecked ones.
 * </p>
 */


@Deprecated
public class Failables {

  /**
   * Consumes a pair of values.
   *
   * @param <O1> the type of the first argument to the operation
   * @param <O2> the type of the second argument to the operation
   * @param <T> the type of checked exception the operation may throw
   *
   * @see java.util.function.BiConsumer
   */
  @FunctionalInterface
  @Deprecated
  public interface FailableBiConsumer<O1, O2, T extends Throwable> {

    /**
     * Accepts the consumer.
     *
     * @param object1 The first parameter for the consumable to accept
     * @param object2 The second parameter for the consumable to accept
     * @throws T Thrown when the consumer fails.
     */
    void accept(O1 object1, O2 object2) throws T;
  }

  /**
   * A functional interface like {@link java.util.function.BiFunction} that declares
   * a {@link Throwable}.
   *
   * @param <I1> the type of the first argument to the function
   * @param <I2> the type of the second argument to the function
   * @param <R> the type of the return value of the function
   * @param <T> the type of checked exception the function may throw
   *
   * @see java.util.function.BiFunction
   */
  @FunctionalInterface
  @Deprecated
  public interface FailableBiFunction<I1, I2, R, T extends Throwable> {

    /**
     * Applies this function to the given arguments.
     *
     * @param input1 the first function argument
     * @param input2 the second function argument
     * @return the function result
     * @throws T Thrown when the function fails.
     */
    R apply(I1 input1, I2 input2) throws T;
  }

  /**
   * A functional interface like {@link java.util.function.BiPredicate} that declares
   * a {@link Throwable}.
   *
   * @param <O1> the type of the first argument to the predicate
   * @param <O2> the type of the second argument the predicate
   * @param <T> the type of checked exception the predicate may throw
   *
   * @see java.util.function.BiPredicate
   */
  @FunctionalInterface
  @Deprecated
  public interface FailableBiPredicate<O1, O2, T extends Throwable> {

    /**
     * Tests the predicate.
     *
     * @param object1 the first object to test the predicate on
     * @param object2 the second object to test the predicate on
     * @return the predicate's evaluation
     * @throws T Thrown when the consumer fails.
     */
    boolean test(O1 object1, O2 object2) throws T;
  }

  /**
   * A functional interface like {@link java.util.concurrent.Callable} that declares a
   * {@link Throwable}.
   *
   * @param <R> The Callable return type
   * @param <T> The kind of thrown exception or error
   */
  @FunctionalInterface
  @Deprecated
  public interface FailableCallable<R, T extends Throwable> {

    /**
     * Calls the callable.
     *
     * @return The value returned from the callable
     * @throws T Thrown when the callable fails.
     */
    R call() throws T;

  }

  /**
   * A functional interface like {@link java.util.function.Consumer} that declares a
   * {@link Throwable}.
   *
   * @param <O> the type of the object argument to the operation
   * @param <T> the type of checked exception the operation may throw
   *
   * @see java.util.function.Consumer
   */
  @FunctionalInterface
  @Deprecated
  public interface FailableConsumer<O, T extends Throwable> {

    /**
     * Accepts the consumer.
     *
     * @param object the object argument to the operation
     * @throws T Thrown when the consumer fails.
     */
    void accept(O object) throws T;
  }

  /**
   * A functional interface like {@link java.util.function.Function} that declares a
   * {@link Throwable}.
   *
   * @param <I> the type of the first input of the function
   * @param <R> the type of the output of the function
   * @param <T> the type of checked exception the function may throw
   *
   * @see java.util.function.Function
   */
  @FunctionalInterface
  @Deprecated
  public interface FailableFunction<I, R, T extends Throwable> {

    /**
     * Applies this function to the given argument.
     *
     * @param input the function argument
     * @return the function result
     * @throws T Thrown when the function fails.
     */
    R apply(I input) throws T;
  }

  /**
   * A functional interface like {@link java.util.function.Predicate} that
   * declares a {@link Throwable}.
   *
   * @param <I> the type of the object input to the predicate
   * @param <T> the type of checked exception the predicate may throw
   *
   * @see java.util.function.Predicate
   */
  @FunctionalInterface
  @Deprecated
  public interface FailablePredicate<I, T extends Throwable> {

    /**
     * Tests the predicate.
     *
     * @param object the object to test the predicate on
     * @return the predicate's evaluation
     * @throws T Thrown when the consumer fails.
     */
    boolean test(I object) throws T;
  }

  /**
   * A functional interface like {@link Runnable} that declares a {@link Throwable}.
   *
   * @param <T> The kind of thrown exception or error.
   */
  @FunctionalInterface
  @Deprecated
  public interface FailableRunnable<T extends Throwable> {

    /**
     * Runs the runnable.
     *
     * @throws T Thrown when the callable fails.
     */
    void run() throws T;
  }

  /**
   * A functional interface like {@link java.util.function.Supplier} that declares a
   * {@link Throwable}.
   *
   * @param <R> the type of results supplied by this supplier
   * @param <T> the type of checked exception the supplier may throw
   *
   * @see java.util.function.Supplier
   */
  @FunctionalInterface
  @Deprecated
  public interface FailableSupplier<R, T extends Throwable> {

    /**
     * Gets a result.
     *
     * @return A result object.
     * @throws T Thrown when the supplier fails.
     */
    R get() throws T;
  }

  /**
   * Invokes a consumer with arguments; any {@link Throwable} is passed on to the caller.
   *
   * @param consumer
   *            Consumes the parameters and potentially raises an exception.
   * @param object1
   *            First parameter to pass to the consumer.
   * @param object2
   *            Second parameter to pass to the consumer.
   */
  public static void acceptBiChecked(final FailableBiConsumer consumer, final Object object1,
      final Object object2) throws Throwable {
    // Raw type with no wrapping here: the consumer's checked Throwable reaches the caller
    // unchanged, unlike acceptBi.
    consumer.accept(object1, object2);
  }

  /**
   * Invokes a consumer with an argument; any {@link Throwable} is passed on to the caller.
   *
   * @param consumer
   *            Consumes the parameters and potentially raises an exception.
   * @param object
   *            Parameter to pass to the consumer.
   */
  public static void acceptChecked(final FailableConsumer consumer, final Object object) throws Throwable {
    // Pass-through form: whatever the consumer throws, checked or not, propagates as is.
    consumer.accept(object);
  }

  /**
   * Invokes a BiFunction with arguments; any {@link Throwable} is passed on to the caller.
   *
   * @param function
   *            Consumes the parameters and potentially raises an exception.
   * @param object1
   *            First parameter to pass to the consumer.
   * @param object2
   *            Second parameter to pass to the consumer.
   * @return the object O returned by the function.
   */
  public static Object applyBiChecked(final FailableBiFunction function, final Object object1,
      final Object object2) throws Throwable {
    // Raw types make the result Object, so callers have to cast it. Failures propagate unwrapped.
    return function.apply(object1, object2);
  }

  /**
   * Invokes a Function with an argument; any {@link Throwable} is passed on to the caller.
   *
   * @param function
   *            Consumes the parameters and potentially raises an exception.
   * @param object
   *            Parameter to pass to the consumer.
   * @return the object O returned by the function.
   */
  public static Object applyChecked(final FailableFunction function, final Object object) throws Throwable {
    // Same pass-through behaviour as applyBiChecked, for one argument.
    return function.apply(object);
  }

  /**
   * Invokes a BiConsumer, and re-throws any exception as a {@link RuntimeException}.
   *
   * @param consumer
   *            Consumes the parameters and potentially raises an exception.
   * @param object1
   *            First parameter to pass to the consumer.
   * @param object2
   *            Second parameter to pass to the consumer.
   */
  public static void acceptBi(final FailableBiConsumer consumer, final Object object1, final Object object2) {
    // Delegates to acceptBiUnchecked, which routes any failure through rethrow, so no checked
    // exception escapes.
    acceptBiUnchecked(consumer, object1, object2);
  }

  /**
   * Invokes a BiFunction, and re-throws any exception as a {@link RuntimeException}.
   *
   * @param function
   *            Consumes the parameters and potentially raises an exception.
   * @param object1
   *            First parameter to pass to the function.
   * @param object2
   *            Second parameter to pass to the function.
   * @return the object O returned by the function.
   */
  public static Object applyBi(final FailableBiFunction function, final Object object1,
      final Object object2) {
    // Unchecked counterpart of applyBiChecked. Failures are converted by rethrow through get2.
    return applyBiUnchecked(function, object1, object2);
  }

  /**
   * Invokes a BiPredicate, and re-throws any exception as a {@link RuntimeException}.
   *
   * @param predicate
   *            The predicate to test the object.
   * @param object1
   *            First argument to the predicate.
   * @param object2
   *            Second argument to the predicate.
   * @return The value of {@link FailableBiPredicate#test(Object, Object)} with object1 and object2.
   */
  public static boolean testBi(final FailableBiPredicate predicate, final Object object1,
      final Object object2) {
    // Unchecked counterpart of testBiChecked. The result stays a primitive boolean through
    // getAsBoolean.
    return testBiUnchecked(predicate, object1, object2);
  }

  /**
   * Invokes a callable and rethrows any exception as a {@link RuntimeException}.
   *
   * @param callable
   *            The callable to invoke
   * @return The object returned by the callable.
   */
  public static Object callChecked(final FailableCallable<?, ?> callable) throws Exception {
    // call2 already converts every checked failure, so only RuntimeExceptions and Errors leave
    // this method.
    return call2(callable);
  }

  /**
   * Invokes a consumer, and re-throws any exception as a {@link RuntimeException}.
   *
   * @param consumer
   *            The consumer to invoke.
   * @param object
   *            The object to pass to the consumer.
   */
  public static void accept2(final FailableConsumer consumer, final Object object) {
    // Unchecked form. The consumer's failure is converted by rethrow inside runUnchecked.
    acceptUnchecked(consumer, object);
  }

  /**
   * Invokes a function, and re-throws any exception as a {@link RuntimeException}.
   *
   * @param function
   *            The function to invoke.
   * @param object
   *            The object to pass to the function.
   * @return The value returned from the function
   */
  public static Object apply2(final FailableFunction function, final Object object) {
    // Unchecked form. The result is Object because the function is raw.
    return applyUnchecked(function, object);
  }

  public static boolean test2(final FailablePredicate predicate, final Object object) {
    // Unchecked single-argument predicate. Failures are converted through getAsBoolean.
    return testUnchecked(predicate, object);
  }

  public static void run2(final FailableRunnable<?> runnable) {
    // Unchecked run. Errors and RuntimeExceptions pass through unchanged.
    runUnchecked(runnable);
  }

  /**
   * Invokes a supplier, and returns the result.
   *
   * @param supplier
   *            The supplier to invoke.
   * @return The object returned by the supplier.
   */
  public static Object getUnchecked(final FailableSupplier<?, ?> supplier) {
    // Despite being named get, failures are rethrown unchecked through get2.
    return get2(supplier);
  }

  /**
   * Invokes a predicate; any {@link Throwable} is passed on to the caller.
   *
   * @param predicate
   *            The predicate to test the object.
   * @param object1
   *            First argument to the predicate.
   * @param object2
   *            Second argument to the predicate.
   * @return The value of {@link FailableBiPredicate#test(Object, Object)}.
   */
  public static boolean testBiChecked(final FailableBiPredicate predicate, final Object object1,
      final Object object2) throws Throwable {
    // Pass-through form: the predicate's Throwable reaches the caller unwrapped.
    return predicate.test(object1, object2);
  }

  /**
   * Invokes a predicate; any {@link Throwable} is passed on to the caller.
   *
   * @param predicate
   *            The predicate to test the object.
   * @param object
   *            The object to pass to the predicate.
   * @return The value of {@link FailablePredicate#test(Object)}.
   */
  public static boolean testChecked(final FailablePredicate predicate, final Object object) throws Throwable {
    // Pass-through form for one argument. Nothing is caught here.
    return predicate.test(object);
  }

  /**
   * Rethrows a {@link Throwable} as a {@link RuntimeException}. If it is an {@link IOException}, then wrap to a {@link UncheckedIOException}, if its an {@link Error}
   * or a {@link RuntimeException} then rethrow as is, else wrap into {@link UndeclaredThrowableException}.
   *
   * @param throwable
   *            The throwable to rethrow.
   * @return Never returns, always rethrows.
   */
  public static RuntimeException rethrow(final Throwable throwable) {
    // A null argument fails here with NullPointerException instead of being wrapped.
    Objects.requireNonNull(throwable, "throwable");
    // Unchecked throwables leave as they are, so their type and stack trace are kept.
    if (throwable instanceof RuntimeException) {
      throw (RuntimeException) throwable;
    }
    if (throwable instanceof Error) {
      throw (Error) throwable;
    }
    // IOException gets its dedicated unchecked wrapper. Every other checked exception becomes
    // UndeclaredThrowableException below.
    if (throwable instanceof IOException) {
      throw new UncheckedIOException((IOException) throwable);
    }
    // Every path throws. The RuntimeException return type lets callers write "throw rethrow(t)" so
    // the compiler sees the branch end.
    throw new UndeclaredThrowableException(throwable);
  }

  /**
   * Runs a runnable, and rethrows any exception as a {@link RuntimeException}.
   *
   * @param runnable
   *            The runnable to run.
   */
  public static <T extends Throwable> void runUnchecked(final FailableRunnable<T> runnable) {
    // Catches Throwable, including Errors. rethrow passes Errors and RuntimeExceptions through
    // unchanged and wraps the rest.
    try {
      runnable.run();
    } catch (final Throwable t) {
      throw rethrow(t);
    }
  }


   /**
    * Wraps collection.stream(). A null collection throws NullPointerException here.
    */
   public static <O> Streams.FailableStream<O> collectionStream(Collection<O> collection) {
     return new Streams.FailableStream<>(collection.stream());
   }

   public static <O> Streams.FailableStream<O> stream(Stream<O> stream) {
     return new Streams.FailableStream<>(stream);
   }

  /**
   * Invokes a predicate, and re-throws any exception as a {@link RuntimeException}.
   *
   * <p>
   * Note: the generic types are not tied together.
   * </p>
   *
   * @param predicate
   *            The predicate to test the object.
   * @param object1
   *            the first object for the predicate.
   * @param object2
   *            the second object for the predicate.
   * @return The predicate's test result.
   */
  public static <O1, O2, T extends Throwable> boolean testBiUnchecked(final FailableBiPredicate<O1, O2, T> predicate,
      final O1 object1, final O2 object2) {
    // getAsBoolean keeps the result a primitive boolean and converts any failure with rethrow.
    return getAsBoolean(() -> testBiChecked(predicate, object1, object2));
  }

  /**
   * Invokes a predicate, and re-throws any exception as a {@link RuntimeException}.
   *
   * <p>
   * Note: the generic types are not tied together.
   * </p>
   *
   * @param predicate
   *            The predicate to test the object.
   * @param object
   *            the object for the predicate.
   * @return The predicate's test result.
   */
  public static <O, T extends Throwable> boolean testUnchecked(final FailablePredicate<O, T> predicate,
      final O object) {
    // Single-argument form of the same conversion as testBiUnchecked.
    return getAsBoolean(() -> testChecked(predicate, object));
  }

  /**
   * Runs the initial runnable, then each of the {@code runnables}, even when an earlier one failed. The first
   * {@link Throwable} thrown by any of them, if any, is passed to the {@code consumer}; without a consumer it is
   * rethrown as an unchecked exception. Anything thrown by the consumer is rethrown as an unchecked exception.
   *
   * @param runnable
   *            The primary runnable Throwable callers want to execute.
   * @param consumer
   *            Consumes the first Throwable thrown, or {@code null}.
   * @param runnables
   *            Additional steps that should run irrespective of the outcome of the initial call, useful to enforce definite clean-up.
   */
  @SafeVarargs
  public static void runWithHandler(final FailableRunnable<? extends Throwable> runnable,
      final FailableConsumer<Throwable, ? extends Throwable> consumer,
      final FailableRunnable<? extends Throwable>... runnables) {
    // A null consumer selects rethrow, so the first failure is thrown unchecked once all runnables
    // have run.
    final FailableConsumer<Throwable, ? extends Throwable> failableConsumer = consumer != null ? consumer
        : Failables::rethrow;
    // Every extra runnable is null-checked before anything runs. A null entry fails fast, without
    // running even the primary runnable.
    if (runnables != null) {
      for (final FailableRunnable<? extends Throwable> runnable2 : runnables) {
        Objects.requireNonNull(runnable2, "runnable");
      }
    }

    // Holds only the first failure. Later failures are dropped.
    Throwable throwable = null;
    try {
      // The primary runnable is not null-checked: a null one throws NullPointerException, which is
      // caught and becomes the first failure.
      runnable.run();
    } catch (final Throwable t) {
      throwable = t;
    }

    // Runs even when the primary runnable failed, so clean-up steps always get their turn.
    if (runnables != null) {
      for (final FailableRunnable<? extends Throwable> runnable2 : runnables) {
        try {
          runnable2.run();
        } catch (final Throwable t) {
          // Keeps the earliest failure. For example, if the primary throws A and a later runnable
          // throws B, only A reaches the consumer.
          if (throwable == null) {
            throwable = t;
          }
        }
      }
    }

    // Nothing is reported when every runnable succeeded.
    if (throwable != null) {
      try {
        failableConsumer.accept(throwable);
      } catch (final Throwable t) {
        // Anything the consumer throws leaves unchecked. With the default consumer, an IOException
        // becomes UncheckedIOException, which this rethrow passes through as is.
        throw rethrow(t);
      }
    }
  }

  /**
   * Runs the runnable and then the runnables; the first error is rethrown as an unchecked exception.
   *
   * @param runnable
   *            The runnable to run.
   * @param runnables
   *            Runnables to run.
   */
  @SafeVarargs
  public static void runSafely(final FailableRunnable<? extends Throwable> runnable,
      final FailableRunnable<? extends Throwable>... runnables) {
    // A null handler means the first failure is rethrown unchecked after all runnables finish.
    runWithHandler(runnable, null, runnables);
  }

  /**
   * Invokes a BiConsumer, and re-throws any exception as a {@link RuntimeException}.
   *
   * @param consumer
   *            Consumes the parameters and potentially raises an exception.
   * @param object1
   *            First parameter to pass to the consumer.
   * @param object2
   *            Second parameter to pass to the consumer.
   */
  public static <O1, O2, T extends Throwable> void acceptBiUnchecked(final FailableBiConsumer<O1, O2, T> consumer,
      final O1 object1, final O2 object2) {
    // Wraps the checked call in a runnable so that runUnchecked converts its failure.
    runUnchecked(() -> acceptBiChecked(consumer, object1, object2));
  }

  /**
   * Invokes a consumer, and re-throws any exception as a {@link RuntimeException}.
   *
   * @param consumer
   *            Consumes the parameters and potentially raises an exception.
   * @param object
   *            Parameters to pass to the consumer.
   */
  public static <O, T extends Throwable> void acceptUnchecked(final FailableConsumer<O, T> consumer,
      final O object) {
    // Same wrapping as acceptBiUnchecked, for one argument.
    runUnchecked(() -> acceptChecked(consumer, object));
  }

  /**
   * Invokes a BiFunction, and re-throws any exception as a {@link RuntimeException}.
   *
   * @param function
   *            Consumes the parameters and potentially raises an exception.
   * @param object1
   *            First parameter to pass to the consumer.
   * @param object2
   *            Second parameter to pass to the consumer.
   * @return the object O returned by the function. O
   */
  public static <O1, O2, O, T extends Throwable> O applyBiUnchecked(final FailableBiFunction<O1, O2, O, T> function,
      final O1 object1, final O2 object2) {
    // Unchecked cast from Object, with no type check here. A mismatched result type fails only
    // where the caller uses it.
    return get2(() -> (O) applyBiChecked(function, object1, object2));
  }

  /**
   * Invokes a function, and re-throws any exception as a {@link RuntimeException}.
   *
   * @param function
   *            Consumes the parameters and potentially raises an exception.
   * @param object
   *            Parameters to pass to the consumer.
   * @return the object O returned by the function.
   */
  public static <I, O, T extends Throwable> O applyUnchecked(final FailableFunction<I, O, T> function,
      final I object) {
    // Same unchecked cast as applyBiUnchecked. Failures go through get2.
    return get2(() -> (O) applyChecked(function, object));
  }

  /**
   * Converts the given {@link FailableBiConsumer} into a standard {@link BiConsumer}.
   *
   * @param <O>
   *            the type of the first argument the operation
   * @param <O2>
   *            the type of the second argument the operation
   * @param consumer
   *            A failable {@code BiConsumer}
   * @return a standard {@code BiConsumer}
   */
  public static <O, O2> BiConsumer<O, O2> asBiConsumer(final FailableBiConsumer<O, O2, ?> consumer) {
    // The returned BiConsumer throws unchecked exceptions in place of the declared checked type.
    return (final O input, final O2 input2) -> acceptBi(consumer, input, input2);
  }

  /**
   * Converts the given {@link FailableBiFunction} into a standard {@link BiFunction}.
   *
   * @param <O1>
   *            the type of the first argument the operation
   * @param <O2>
   *            the type of the second argument the operation
   * @param <O>
   *            the return type of the function
   * @param function
   *            A failable {@code BiFunction}
   * @return a standard {@code BiFunction}
   */
  public static <O1, O2, O> BiFunction<O1, O2, O> asBiFunction(final FailableBiFunction<O1, O2, O, ?> function) {
    // Unchecked cast of the raw function's result to O.
    return (final O1 input, final O2 input2) -> (O) applyBi(function, input, input2);
  }

  /**
   * Converts the given {@link FailableBiPredicate} into a standard {@link BiPredicate}.
   *
   * @param <O1>
   *            the type of the first argument the operation
   * @param <O2>
   *            the type of the second argument the operation
   * @param predicate
   *            A failable {@code BiPredicate}
   * @return a standard {@code BiPredicate}
   */
  public static <O1, O2> BiPredicate<O1, O2> asBiPredicate(final FailableBiPredicate<O1, O2, ?> predicate) {
    // The returned BiPredicate throws unchecked exceptions in place of the declared checked type.
    return (final O1 object1, final O2 object2) -> testBi(predicate, object1, object2);
  }

  /**
   * Converts the given {@link FailableCallable} into a standard {@link Callable}.
   *
   *
   * @param <O>
   *            the type used by the callable
   * @param callable
   *            a {@code FailableCallable}
   * @return a standard {@code Callable}
   */
  public static <O> Callable<O> asCallable(final FailableCallable<O, ?> callable) {
    // Callable.call could throw Exception, but failures arrive already converted to unchecked by
    // call2.
    return () -> (O) callChecked(callable);
  }

  /**
   * Converts the given {@link FailableConsumer} into a standard {@link Consumer}.
   *
   *
   * @param <I>
   *            the type used by the consumers
   * @param consumer
   *            a {@code FailableConsumer}
   * @return a standard {@code Consumer}
   */
  public static <I> Consumer<I> asConsumer(final FailableConsumer<I, ?> consumer) {
    // Each accept call goes through accept2, so consumer failures surface unchecked.
    return (final I object) -> accept2(consumer, object);
  }

  /**
   * Converts the given {@link FailableFunction} into a standard {@link Function}.
   *
   *
   * @param <I>
   *            the first type used by the function
   * @param <O>
   *            the second type used by the function
   * @param function
   *            a {@code FailableFunction}
   * @return a standard {@code Function}
   */
  public static <I, O> Function<I, O> asFunction(final FailableFunction<I, O, ?> function) {
    // Each apply call goes through apply2. The result is cast from Object without a check.
    return (final I input) -> (O) apply2(function, input);
  }

  /**
   * Converts the given {@link FailablePredicate} into a standard {@link Predicate}.
   *
   *
   * @param <I>
   *            the type used by the predicates
   * @param predicate
   *            a {@code FailablePredicate}
   * @return a standard {@code Predicate}
   */
  public static <I> Predicate<I> asPredicate(final FailablePredicate<I, ?> predicate) {
    // Each test call goes through test2, so failures surface unchecked.
    return (final I object) -> test2(predicate, object);
  }

  /**
   * Converts the given {@link FailableRunnable} into a standard {@link Runnable}.
   *
   *
   * @param runnable
   *            a {@code FailableRunnable}
   * @return a standard {@code Runnable}
   */
  public static Runnable asRunnable(final FailableRunnable<?> runnable) {
    // Each run goes through run2. Errors and RuntimeExceptions are not wrapped.
    return () -> run2(runnable);
  }

  /**
   * Converts the given {@link FailableSupplier} into a standard {@link Supplier}.
   *
   *
   * @param <O>
   *            the type supplied by the supplier
   * @param supplier
   *            a {@code FailableSupplier}
   * @return a standard {@code Supplier}
   */
  public static <O> Supplier<O> asSupplier(final FailableSupplier<O, ?> supplier) {
    // Unchecked cast of the supplied Object to O.
    return () -> (O) getUnchecked(supplier);
  }

  /**
   * Invokes a callable, and re-throws any exception as a {@link RuntimeException}.
   *
   * @param callable
   *            The callable to invoke.
   * @return The object returned by the callable.
   */
  public static <O, T extends Throwable> O call2(final FailableCallable<O, T> callable) {
    // The method reference adapts the callable to a supplier, so get2 holds the only
    // catch-and-rethrow path.
    return get2(callable::call);
  }

  /**
   * Invokes a supplier, and re-throws any exception as a {@link RuntimeException}.
   *
   * @param supplier
   *            The supplier to invoke.
   * @return The object returned by the supplier.
   */
  public static <O, T extends Throwable> O get2(final FailableSupplier<O, T> supplier) {
    // Catches every Throwable and leaves rethrow to decide whether it gets wrapped.
    try {
      return supplier.get();
    } catch (final Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Invokes a boolean supplier, and rethrows any exception as a {@link RuntimeException}.
   *
   * @param supplier
   *            The boolean supplier to invoke.
   * @return The boolean value supplied by the supplier
   */
  public static <T extends Throwable> boolean getAsBoolean(final FailableBooleanSupplier<T> supplier) {
    // Same as get2, but keeps the result a primitive boolean.
    try {
      return supplier.getAsBoolean();
    } catch (final Throwable t) {
      throw rethrow(t);
    }
  }
}
