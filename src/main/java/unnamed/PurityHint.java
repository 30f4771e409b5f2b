/*
 * Runtime, documented marker for methods and constructors with no elements. The nested Purity enum
 * offers two constants, SIDE_EFFECT_FREE and DETERMINISTIC.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(value=RetentionPolicy.RUNTIME)
@Target(value={ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface PurityHint {
    public static enum Purity {
        SIDE_EFFECT_FREE,
        DETERMINISTIC;

    }
}
