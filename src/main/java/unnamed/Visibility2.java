/*
 * Runtime annotation for packages and types that carries one Visibility value, PUBLIC_MEMBER by
 * default. Because it is @Inherited, subclasses of an annotated class report it too.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.PACKAGE, ElementType.TYPE})
public @interface Visibility2 {
   Visibility value() default Visibility.PUBLIC_MEMBER;
}
