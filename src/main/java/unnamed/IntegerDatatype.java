/*
 * Parses integer content by building a DecimalValue with the flag true. A NumberFormatException
 * becomes a cvc-datatype-valid.1.2.1 error naming the integer type.
 */
package unnamed;

public class IntegerDatatype extends DecimalDatatype {
    @Override // unnamed.DatatypeBase, unnamed.DecimalDatatype
    public Object parseValue(String content, ContextHandler2 context) throws FormattedMessageException {
        try {
            return new DecimalDatatype.DecimalValue(content, true);
        } catch (NumberFormatException e) {
            throw new FormattedMessageException("cvc-datatype-valid.1.2.1", new Object[]{content, "integer"});
        }
    }
}
