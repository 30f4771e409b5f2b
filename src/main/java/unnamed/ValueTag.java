/*
 * Documented, runtime-retained type-use annotation with a required string value, declared through
 * Supertypes under TagQualifier.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Supertypes({TagQualifier.class})
public @interface ValueTag {
    String value();
}
