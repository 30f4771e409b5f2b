package unnamed;

/**
 * Converts between elements, results and requests.
 *
 * @param <ElementT> element type
 * @param <ResultT> result type
 */
public interface ElementConverter<ElementT, ResultT extends ResultBase> {

    /**
     * Runs in the opposite direction to buildRequest: it takes the element back out of a result.
     */
    ElementT extractElement(ResultT result);

    RequestData buildRequest(ElementT element, ConversionContext keys);

    ResultT createResult(ConversionContext keys);
}
