/*
 * Runtime-retained qualifier usable on any type use or type parameter. It is marked with
 * TypeMarker and declared as extending BaseQualifier through ExtendsQualifier.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@TypeMarker
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@ExtendsQualifier(BaseQualifier.class)
public @interface TypeUseQualifier {
}
