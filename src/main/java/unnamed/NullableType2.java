/*
 * Declares a runtime-retained annotation for type uses and type parameters, placed under
 * NullableMarker by SuperTypes.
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
@SuperTypes(NullableMarker.class)
public @interface NullableType2 {}
