/*
 * Runtime-retained annotation for type uses and type parameters, tied to BoundedType through
 * QualifierParent; its string-array value is marked with MethodTag.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.TYPE_USE, ElementType.TYPE_PARAMETER })
@QualifierParent(BoundedType.class)
public @interface TypeTag2 {
    @MethodTag
    String[] value();
}
