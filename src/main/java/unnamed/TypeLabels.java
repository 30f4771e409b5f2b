/*
 * Runtime-visible type-use annotation that carries an array of strings. Its AnnotationHandler
 * meta-annotation names ArrayHandler.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_PARAMETER, ElementType.TYPE_USE})
@AnnotationHandler(ArrayHandler.class)
public @interface TypeLabels {
   String[] value();
}
