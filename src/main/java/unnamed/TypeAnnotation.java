/*
 * Marker annotation with no members, usable on type parameters and type uses. It is kept at run
 * time, documented, and annotated with BoundedBy(BoundedType.class).
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@BoundedBy(BoundedType.class)
@Target({ElementType.TYPE_PARAMETER, ElementType.TYPE_USE})
@Retention(RetentionPolicy.RUNTIME)
public @interface TypeAnnotation {
}
