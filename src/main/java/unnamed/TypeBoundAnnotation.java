/*
 * Declares a member-less, documented annotation for type uses and type parameters, kept at
 * runtime, marked with NonNullMarker, listing both explicit bound kinds, and naming eleven
 * qualifier annotations as its supertypes.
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
@TargetBounds({BoundKind.EXPLICIT_LOWER_BOUND, BoundKind.EXPLICIT_UPPER_BOUND})
@SupertypeQualifiers({ExactValue.class, FlagValue.class, FractionValue.class, ValueRange.class, TextValue.class, LengthValue.class, LengthRange.class, LongRange.class, SourceMarker.class, PositiveRange.class, PatternValue.class})
public @interface TypeBoundAnnotation {}
