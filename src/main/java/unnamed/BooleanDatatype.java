/*
 * Parses XML Schema boolean text: "true" or "1" gives Boolean.TRUE, and "false" or "0" gives
 * Boolean.FALSE. Anything else raises a cvc-datatype-valid.1.2.1 error, including null, "TRUE" and
 * padded text.
 */
package unnamed;

public class BooleanDatatype extends DatatypeBase {
    @Override // unnamed.DatatypeBase
    public short getFacetMask() {
        return (short) 24;
    }

    @Override // unnamed.DatatypeBase
    public Object parseValue(String content, ContextHandler2 context) throws FormattedMessageException {
        if ("false".equals(content) || "0".equals(content)) {
            return Boolean.FALSE;
        }
        if ("true".equals(content) || "1".equals(content)) {
            return Boolean.TRUE;
        }
        throw new FormattedMessageException("cvc-datatype-valid.1.2.1", new Object[]{content, "boolean"});
    }
}
