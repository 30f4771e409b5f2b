/*
 * Decodes a value by returning the text unchanged, and reports a fixed type code.
 */
package unnamed;

public class StringCodec extends DatatypeBase {
    @Override
    public Object decode(String content, ValueCheckContext context) throws FormattedMessageException {
        return content;
    }

    @Override
    public short getTypeCode() {
        return (short) 2079;
    }
}
