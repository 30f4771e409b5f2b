/*
 * Datatype that reports no flags and returns its input string unchanged.
 */
package unnamed;

public class StringConverter extends DatatypeBase {

    @Override
    public short getFlags() {
        return 0;
    }

    @Override
    public Object convert(String value, ValidationContext context) throws FormattedMessageException {
        // The context is ignored, and a null value passes through as null.
        return value;
    }

}
