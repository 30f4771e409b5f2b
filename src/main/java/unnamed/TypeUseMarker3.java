/*
 * Documented, runtime-retained annotation for type uses and type parameters, tagged through
 * SupertypeQualifiers with BaseTypeMarker, TypeUseMarker4 and TypeUseMarker5.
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
@SupertypeQualifiers({BaseTypeMarker.class, TypeUseMarker4.class, TypeUseMarker5.class})
public @interface TypeUseMarker3 {
}
