/*
 * Documented type qualifier, kept at runtime, for type uses and type parameters, with
 * NullableMarker as its @QualifierParent.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER}) @Retention(RetentionPolicy.RUNTIME) @Documented @QualifierParent(
    NullableMarker.class) public @interface NullableTypeQualifier {
}
