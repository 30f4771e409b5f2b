/*
 * Runtime-visible type-use marker with no members. Its AnnotationHandler meta-annotation names
 * TypeHandler.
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
@AnnotationHandler(TypeHandler.class)
public @interface TypeUseMarker7 {
}
