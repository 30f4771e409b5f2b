/*
 * Run-time-visible type-use nullability qualifier, limited by AllowedLocations to receivers and
 * return types.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@TypeQualifier
@Retention( RetentionPolicy.RUNTIME )
@Target( { ElementType.TYPE_USE, ElementType.TYPE_PARAMETER } )
@AllowedLocations( { BoundKind.RECEIVER, BoundKind.RETURN } )
public @interface Nullable3 {
}
