/*
 * Type-use and type-parameter annotation, retained at runtime, with ClassMarker as its single
 * QualifierParents value.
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
@QualifierParents(ClassMarker.class)
public @interface TypeUseMarker8 {}
