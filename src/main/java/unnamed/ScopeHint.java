/*
 * Type-use qualifier annotation naming the SI prefix a value is expressed in, defaulting to
 * SiPrefix.one, kept at runtime and checked by TypeQualifierChecker.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@CheckedBy(TypeQualifierChecker.class)
public @interface ScopeHint {
	/**
	 * Returns the expected prefix of values of this type.
	 */
	SiPrefix value() default SiPrefix.one;
}
