package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a class that belongs to the push SDK's public surface.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface PublicApi {
}
