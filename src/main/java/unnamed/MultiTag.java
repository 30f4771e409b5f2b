/*
 * Runtime-retained, documented annotation for type uses, type parameters and methods, carrying an
 * array of strings as its value.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
    @Retention(RetentionPolicy.RUNTIME)
    @Target({ ElementType.TYPE_USE, ElementType.TYPE_PARAMETER, ElementType.METHOD })
    public @interface MultiTag {
        String[] value();
    }
