/*
 * Runtime-retained annotation for type uses and type parameters, tagged with TypeMarker and
 * declaring an empty QualifierParents list.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@TypeMarker
@Documented
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@QualifierParents({})
@Retention(RetentionPolicy.RUNTIME)
public @interface EmptyQualifier {}
