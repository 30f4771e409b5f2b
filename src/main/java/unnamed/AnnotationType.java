/*
 * Annotation type matched against a value in the KEY, NODE or EDGE dimension.
 */
package unnamed;

public interface AnnotationType extends Annotatable 
{
  short KEY = 1;

  short NODE = 2;

  short EDGE = 3;

  String getDescription();

  boolean matches(Object value, short dimension);
}
