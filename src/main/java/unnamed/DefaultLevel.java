/*
 * Runtime-visible type annotation holding one SiPrefix value, SiPrefix.one by default. It can be
 * repeated, and repeated uses are gathered into RepeatableContainer.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Repeatable(RepeatableContainer.class)
public @interface DefaultLevel {
    SiPrefix value() default SiPrefix.one;
}
