package unnamed;

/**
 * Compiles and evaluates expressions given as strings, using a variable
 * context, a function registry and a resolver.
 * 
 */
public interface ExpressionEvaluator {

    /** Resets the evaluator. */
    void reset();

    /**
     * Compiles an expression.
     *
     * @param $target
     *            The expression to be compiled
     * @return The compiled expression (an {@link ValueSerializer} object).
     */
    ValueSerializer compile(String $target) throws EvaluationException;

    /**
     * Evaluates an expression against some object.
     * 
     * @param $target
     *            The expression to be evaluated.
     * @param $reference
     *            The object (reference)
     * @param $item
     *            The item
     * @return evaluation result
     */
    Object evaluate(String $target, Object $reference, SortableItem $item) throws EvaluationException;

    /**
     * Evaluates an expression to a String.
     * 
     * @return the String result
     */
    String evaluateString(String $target, ValueType $type) throws EvaluationException;

    /**
     * Evaluates an expression for the given type and item.
     * 
     * @return the evaluation result
     */
    Object evaluateValue(String $target, ValueType $type, SortableItem $item) throws EvaluationException;

    /**
     * Formats a value with an expression.
     * 
     * @return The formatted result.
     */
    String formatValue(String $target, Object $value) throws EvaluationException;

    /**
     * Evaluation uses this registry, the variable context and the resolver, and each of them has a
     * matching setter below.
     */
    ViewFactory getFunctionRegistry();

    VariableContext getVariableContext();

    /**
     * The {@link ValueResolver} in use.
     * 
     * @return the resolver
     */
    ValueResolver getResolver();

    /**
     * Sets the variable context.
     * 
     * @param $context
     *            Old state is replaced
     */
    void setVariableContext(VariableContext $context);

    /**
     * Takes the same ViewFactory type that getFunctionRegistry returns.
     */
    void setFunctionRegistry(ViewFactory functionRegistry);

    void setResolver(ValueResolver resolver);
}
