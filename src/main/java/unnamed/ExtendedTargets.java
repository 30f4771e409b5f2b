/*
 * Documented, runtime-retained type-use annotation with no elements, declared through Supertypes
 * with three qualifier annotations as its supertypes.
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
@Supertypes({BaseQualifier.class, SharedQualifier.class, OuterQualifier.class})
public @interface ExtendedTargets {
}
