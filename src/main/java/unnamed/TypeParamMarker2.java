/*
 * Documented, runtime-retained annotation for type uses and type parameters, tagged through
 * SupertypeQualifiers with ParentTypeMarker.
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
@SupertypeQualifiers(ParentTypeMarker.class)
public @interface TypeParamMarker2 {
}
