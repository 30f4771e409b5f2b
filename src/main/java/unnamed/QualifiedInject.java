/*
 * Type-level annotation, inherited by subclasses and kept at run time, that pairs an array of
 * field names with an array of qualifier annotation types.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Inherited
public @interface QualifiedInject {

    /**
     * Neither element has a default, so every use must supply both arrays.
     */
    String[] field();

    Class<? extends Annotation>[] qualifier();
}
