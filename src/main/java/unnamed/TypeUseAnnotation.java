/*
 * Type-use marker annotation with no members, kept only in source for both Java and Kotlin, so
 * compiled classes and reflection never see it.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

@Retention(RetentionPolicy.SOURCE)
@Target(value={ElementType.TYPE_USE})
@kotlin.annotation.Retention(value=AnnotationRetention.SOURCE)
@kotlin.annotation.Target(allowedTargets=AnnotationTarget.TYPE)
public @interface TypeUseAnnotation {
}
