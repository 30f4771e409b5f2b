/*
 * Runtime annotation on methods that declares an element's name, namespace, substitution head,
 * default value and scope.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(value = RetentionPolicy.RUNTIME) @Target(value = {ElementType
    .METHOD}) public @interface ElementDeclaration
{

  String name();

  String namespace() default "##default";

  String substitutionHeadName() default "";

  String substitutionHeadNamespace() default "##default";

  // The default is a single NUL character, which is distinct from the empty string.
  String defaultValue() default "\0";

  Class<?> scope() default DefaultScope.class;

  // Placeholder class used as the default for scope().
  final class DefaultScope
  {
  }
}
