package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The annotated element, and what it holds, is never null.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface NotNullByDefault {
}
