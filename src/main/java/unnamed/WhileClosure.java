package unnamed;

/**
 * Executes an action while a predicate returns true.
 * <p>
 * Mimics the flow control statement while (predicate) { statement; },
 * or do { statement; } while (predicate) when the action runs first.
 *
 */
public class WhileClosure<E> implements InputAction<E> {

    /**
     * The predicate to use
     */
    public final ValuePredicate<? super E> predicate;

    /**
     * The action to call
     */
    public final InputAction<? super E> closure;

    /**
     * Execute the action once before checking the predicate?
     */
    public final boolean closureFirst;

    /**
     * Factory to create the closure.
     *
     * @param predicate
     *            predicate to use
     * @param closure
     *            action to call
     * @param doWhile
     *            true to run once before checking the predicate
     * @return the <i>while</i> closure
     * @throws NullPointerException
     *             if the predicate or the action is null
     */
    public static <E> InputAction<E> whileClosure(final ValuePredicate<? super E> predicate, final InputAction<? super E> closure,
            final boolean doWhile) {
        // Only this factory rejects nulls; the constructor accepts them, and the null is then
        // reported only when execute runs.
        if (predicate == null) {
            throw new NullPointerException("Predicate must not be null");
        }
        if (closure == null) {
            throw new NullPointerException("Closure must not be null");
        }

        return new WhileClosure<>(predicate, closure, doWhile);
    }

    /**
     * Constructor that performs no validation. Use <code>whileClosure</code> if
     * you want that.
     *
     * @param predicate
     *            predicate to use
     * @param closure
     *            action to call
     * @param doWhile
     *            true to run once before checking the predicate
     */
    public WhileClosure(final ValuePredicate<? super E> predicate, final InputAction<? super E> closure, final boolean doWhile) {
        super();
        this.predicate = predicate;
        this.closure = closure;
        closureFirst = doWhile;
    }

    /**
     * Executes the action while the predicate returns true.
     *
     * @param input
     *            the input object
     */
    @Override
    public void execute(final E input) {
        // When closureFirst is set, the action runs once even if the predicate is already false.
        // Otherwise a predicate that is false at the start means the action never runs.
        if (closureFirst) {
            closure.execute(input);
        }
        // The same input is tested each time, so the loop ends only when the action changes
        // something the predicate reads; otherwise it never returns.
        while (predicate.test(input) == true) {
            closure.execute(input);
        }
    }

    /**
     * Gets the action in use
     *
     * @return the action
     */
    public InputAction<? super E> getClosure() {
        return closure;
    }

    /**
     * Gets the predicate in use
     *
     * @return the predicate
     */
    public ValuePredicate<? super E> getPredicate() {
        return predicate;
    }

    /**
     * Is the action executed once before the predicate is evaluated?
     *
     * @return true if the action runs first
     */
    public boolean isClosureFirst() {
        return closureFirst;
    }

}
