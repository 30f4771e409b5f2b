package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * <p>This annotation can be used to declare the objects
 * this annotation is intended to be applicable to.</p>
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.ANNOTATION_TYPE)
public @interface ApplicabilityMarker {
  /**
   * Type to which the annotated annotation is applicable.
   */
  Class<?> applicableTo() default Object.class;
}
