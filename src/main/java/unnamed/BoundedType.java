/*
 * Declares a runtime-retained annotation for type uses and type parameters; its meta-annotations
 * give it no supertypes, a lower-bound default on Void and the null literal.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@NonNullMarker
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@SuperTypes({})
@DefaultsTo(value = BoundKind.LOWER_BOUND, types = {Void.class})
@ForLiterals(LiteralType.NULL)
@TypeMarker
public @interface BoundedType {}
