/*
 * Type-use annotation that holds alias expressions, kept at runtime and placed below
 * AliasesSupertype in its qualifier hierarchy.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_PARAMETER, ElementType.TYPE_USE})
@SubtypeOf(AliasesSupertype.class)
public abstract @interface Aliases
{
  @JavaExpression
  String[] value();
}
