/*
 * Validates yearMonthDuration literals and builds Duration values from the parsed year and month
 * fields.
 */
package unnamed;

import java.math.BigInteger;

public class YearMonthDurationType extends DurationValidator {
    public YearMonthDurationType(){}

    @Override
    public Object validate(String literal, ContextHandler2 context) throws FormattedMessageException {
        try {
            return parse(literal,1);
        } catch (Exception e) {
            // Any parse failure becomes a FormattedMessageException with code
            // cvc-datatype-valid.1.2.1, carrying the literal and the type name as arguments.
            throw new FormattedMessageException("cvc-datatype-valid.1.2.1", new Object[]{ literal, "yearMonthDuration" });
        }
    }

    @Override
    public DurationValue createValue(DateTimeValidator.DateTimeData lit) {
        // The sign is positive only when year and month are both non-negative. Fields are
        // multiplied by it, so year -1 and month -2 give sign -1 and magnitudes 1 and 2.
        int sign = lit.year >= 0 && lit.month >= 0 ? 1 : -1;
        // Integer.MIN_VALUE marks an absent field, which is passed as null. Day, hour, minute and
        // second are always null.
        return DateTimeValidator.datatypeFactory.newDuration(sign == 1,
                (lit.year != Integer.MIN_VALUE) ? BigInteger.valueOf(sign * lit.year) : null,
                (lit.month != Integer.MIN_VALUE) ? BigInteger.valueOf(sign * lit.month) : null,
                null, null, null, null);
    }
}
