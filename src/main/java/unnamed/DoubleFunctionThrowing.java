package unnamed;

import java.util.Objects;

/**
 * Represents a function that accepts a double-valued argument and produces a double-valued
 * result.
 */
public interface DoubleFunctionThrowing<E extends Throwable> {

    /**
     * One shared raw instance. zero() returns it for every E through an unchecked cast.
     */
    DoubleFunctionThrowing ZERO = d -> {
		return zeroValue(d);
	};

	@SuppressWarnings("unchecked")
	public static <E2 extends Throwable> DoubleFunctionThrowing<E2> zero() {
    	
		return ZERO;    			
	}

	@SuppressWarnings("unchecked")
	public static <E2 extends Throwable> DoubleFunctionThrowing<E2> identity() {
	
		// Unlike zero(), this builds a new lambda on each call.
		return (DoubleFunctionThrowing) d->{ return identityValue(d); };					
	}

	default double composeValue(final DoubleFunctionThrowing before, final double value) throws Throwable {
    	// Computes this(before(value)). With this as x*2 and before as x+1, the value 3 gives 8.
    	return applyDouble(before.applyDouble(value));
    }

    /**
     * Returns a composed function that first applies the {@code before} function to its input, and then applies this function to the result.
     * If evaluation of either function throws an exception, it is relayed to the caller of the composed function.
     *
     * @param before The function to apply before this function is applied
     * @return A composed function that first applies the {@code before} function and then applies this function
     */
    default DoubleFunctionThrowing<E> compose(DoubleFunctionThrowing<E> before) {
        // A null before is rejected here, not on the first call.
        Objects.requireNonNull(before);
        
		// On the raw type, applyDouble throws Throwable, which lets the body call composeValue.
		return (DoubleFunctionThrowing) (double v) -> { 
        	return composeValue(before, v);    			
		};
    }

    default double andThenValue(final DoubleFunctionThrowing after, final double guarantee) throws Throwable {
    	// Computes after(this(value)). With this as x*2 and after as x+1, the value 3 gives 7.
    	return after.applyDouble(applyDouble(guarantee));
    }

    /**
     * Returns a composed function that first applies this function to its input, and then applies the {@code after} function to the result.
     * If evaluation of either function throws an exception, it is relayed to the caller of the composed function.
     *
     * @param after The function to apply after this function is applied
     * @return A composed function that first applies this function and then applies the {@code after} function
     */
    default DoubleFunctionThrowing<E> andThen(DoubleFunctionThrowing<E> after) {
        // A null after is rejected here, not on the first call.
        Objects.requireNonNull(after);
        
		return (DoubleFunctionThrowing) (double t) -> {
        	return andThenValue(after, t);    			
		};
    }


    /**
     * Returns its input argument.
     */
    static double identityValue(final double input) throws Throwable {
		return input;
	}

    /**
     * Returns zero, whatever the input.
     */
    static double zeroValue(final double value) throws Throwable {
      // The input is ignored, so even NaN gives 0.0.
      return 0.0;
    }

 	/**
     * Applies this function to the given argument.
     **/
 	double applyDouble(double value) throws E;
	
}
