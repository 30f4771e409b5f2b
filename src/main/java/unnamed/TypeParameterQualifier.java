/*
 * Annotation kept at runtime and documented, for type uses and type parameters, placed under
 * RootQualifier through QualifierHierarchy.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Documented
@QualifierHierarchy(RootQualifier.class)
public @interface TypeParameterQualifier {
}
