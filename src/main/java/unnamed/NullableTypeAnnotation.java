/*
 * Runtime annotation for type uses and type parameters. Its meta-annotations name explicit lower
 * and upper bounds as default locations and TypeQualifierValidator as the parent qualifier.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@DefaultForLocations({TypeLocation.EXPLICIT_LOWER_BOUND, TypeLocation.EXPLICIT_UPPER_BOUND})
@ParentQualifier(TypeQualifierValidator.class)
public @interface NullableTypeAnnotation {
}
