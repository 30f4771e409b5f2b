package unnamed;

import org.apache.commons.collections4.FunctorException;

public abstract class ClosureWrapper<E> implements ElementConsumer<E> {

    /**
     * Executes the closure logic, wrapping any checked exceptions.
     *
     * @param input  the input
     */
    @Override
    public void accept(E input) {
        // RuntimeExceptions pass through unchanged. Any other Throwable, including checked
        // exceptions and Errors, is wrapped in FunctorException.
        try {
            execute(input);
        } catch (RuntimeException ex) {
            throw ex;
        } catch (Throwable ex) {
            throw new FunctorException(ex);
        }
    }

    /**
     * Executes the code.
     * This method needs to be implemented by subclasses.
     *
     * @param input  the input object
     */
    public abstract void execute(E input) throws Throwable;

}
