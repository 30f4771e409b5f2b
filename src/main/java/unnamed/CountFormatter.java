/*
 * Formats a count as an integer with thousands separators. When a static flag is set, counts of at
 * least one million are divided by a thousand, million or billion and get a K, M or G suffix.
 */
package unnamed;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class CountFormatter implements NumberFormatter {
    public final FormatterHost owner;

    public CountFormatter(FormatterHost owner) {
        this.owner = owner;
    }

    @Override
    public String format(long number) {
        String decFormat = "#,###";
        NumberFormat formatter = new DecimalFormat(decFormat);

        boolean useEngFormatter = com.tnkfactory.ad.b.g.B;

        if (useEngFormatter) {
            // Subtracting 0.5 before the integer-only pattern rounds lowers the shown value:
            // 2,345,678 becomes 2345.678 - 0.5 = 2345.178, printed as 2,345K.
            if (number >= 100000000000L) {
                return formatter.format((double) number / 1000000000.0 - 0.5) + "G";
            } else if (number >= 100000000L) {
                return formatter.format((double) number / 1000000.0 - 0.5) + "M";
            } else if (number >= 1000000L) {
                return formatter.format((double) number / 1000.0 - 0.5) + "K";
            } else {
                return formatter.format(number);
            }
        } else {
            return formatter.format(number);
        }
    }
}
