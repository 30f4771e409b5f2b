/*
 * Runtime-visible annotation for fields and methods. It names an ElementConverter class,
 * DefaultConverter when unset, plus a lax flag that defaults to false.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(value={ElementType.FIELD, ElementType.METHOD})
@Retention(value=RetentionPolicy.RUNTIME)
public @interface ConfigAnnotation {
    public Class<? extends ElementConverter> value() default DefaultConverter.class;

    public boolean lax() default false;
}
