/*
 * Datatype for XML NCName values. parse returns the string unchanged if XmlChars accepts it and
 * otherwise throws with the value and the type name; write passes the string to the context.
 */
package unnamed;

public class NcNameDatatype2 extends DatatypeBase {

    @Override
    public Object parse(String value, ContextHandler2 context) throws FormattedMessageException {
        if (!XmlChars.isValidNCName(value)) {
            throw new FormattedMessageException("cvc-datatype-valid.1.2.1", new Object[] { value, "NCName" });
        }

        return value;
    }

    @Override
    public short getTypeId() {
        return 2079;
    }

    @Override
    public void write(Object obj,ContextHandler2 context) throws FormattedMessageException {
        context.writeString((String)obj);
    }

}
