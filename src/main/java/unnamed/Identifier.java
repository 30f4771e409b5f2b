package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a parameter or method whose value identifies an account, a package or a user.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface Identifier {
}
