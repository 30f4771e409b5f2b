/*
 * A runtime-retained type-use qualifier that carries one SiPrefix and is annotated with
 * ParentQualifier(UnitKind.class).
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Type qualifier carrying a {@link SiPrefix}.
 *
 * @see SiPrefix
 *
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.TYPE_USE, ElementType.TYPE_PARAMETER })
@ParentQualifier(UnitKind.class)
public @interface TypeLevel {
    // When no value is given, SiPrefix.one is used.
    public SiPrefix value() default SiPrefix.one ;
}
