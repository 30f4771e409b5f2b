/*
 * Runtime annotation whose when element takes a Certainty and defaults to Certainty.ALWAYS when it
 * is omitted.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@ApplicabilityMarker
public @interface NonnullWhen {

	Certainty when() default Certainty.ALWAYS;

}
