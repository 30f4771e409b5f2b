/*
 * A runtime-retained annotation for type uses and type parameters that carries an SiPrefix, which
 * is SiPrefix.one when omitted.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
@ParentQualifier(AnyUnit.class)
public @interface Constraint {
    SiPrefix value() default SiPrefix.one;
}
