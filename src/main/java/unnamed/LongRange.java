/*
 * Type-use annotation marking a long value as lying between from and to, retained at runtime and
 * checked by LongRangeChecker; leaving both bounds at their defaults admits every long.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@CheckedBy(LongRangeChecker.class)
public @interface LongRange {
    /** Smallest value. Default is Long.MIN_VALUE */
    long from() default Long.MIN_VALUE;

    /** Largest value. Default is Long.MAX_VALUE */
    long to() default Long.MAX_VALUE;
}
