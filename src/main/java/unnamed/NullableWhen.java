/*
 * A runtime annotation whose when() defaults to ALWAYS. Its nested checker ignores that value and
 * returns NEVER for null and ALWAYS for any other value.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@ApplicabilityMarker
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface NullableWhen {

    class NullableWhenChecker implements TypeValidator<NullableWhen> {
        @Override
        public Certainty evaluate(NullableWhen nullableWhen, Object value) {
            if (value == null) {
                return Certainty.NEVER;
            }
            return Certainty.ALWAYS;
        }
    }

    Certainty when() default Certainty.ALWAYS;
}
