package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The annotated field, parameter or return value may be null (the name that the Kakao friend picker uses).
 */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface Nullable2 {
}
