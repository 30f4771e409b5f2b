package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks an element that may be <code>null</code>.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Nullability(when = Certainty.MAYBE)
@TypeQualifierNickname
public @interface Nullable4 {

}
