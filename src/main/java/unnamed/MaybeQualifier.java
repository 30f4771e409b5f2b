package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Documented runtime nickname for nullness with certainty MAYBE: the value may be null.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@TypeQualifierNickname
@NullnessWhen(when = Certainty.MAYBE)
public @interface MaybeQualifier
{
}
