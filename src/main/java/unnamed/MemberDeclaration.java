/*
 * Annotatable member declaration; FLAG_3, which is 0x3, equals FLAG_1 | FLAG_2 as bits.
 */
package unnamed;

public interface MemberDeclaration extends Annotatable
{
  short FLAG_1 = 0x1;

  short FLAG_2 = 0x2;

  short FLAG_3 = 0x3;

  MemberDefinition getDefinition();

  String getName();

  short getFlags();

  AnnotationList getAnnotations();

  MemberDeclaration copy();
}
