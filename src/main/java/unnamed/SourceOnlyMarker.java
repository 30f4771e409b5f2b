/*
 * Marker annotation kept only in source; its empty Java target list allows no Java placement,
 * while Kotlin code may apply it to properties.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

@Retention(RetentionPolicy.SOURCE)
@Target({})
@kotlin.annotation.Retention(AnnotationRetention.SOURCE)
@kotlin.annotation.Target(allowedTargets=AnnotationTarget.PROPERTY)
public @interface SourceOnlyMarker {
}
