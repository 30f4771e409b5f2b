/*
 * Runtime-visible package-level annotation that holds several PackageAnnotation entries at once.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PACKAGE)
public @interface PackageAnnotations
{
    PackageAnnotation[] value();
}
