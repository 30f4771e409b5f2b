/*
 * Contract for an annotatable element that exposes a label, a description and its annotations.
 */
package unnamed;

public interface AnnotationSource extends Annotatable
{
    String getLabel();

    @Override
	AnnotationType getAnnotation();

    @Override
	AnnotationList getAnnotations();

    String getDescription();
}
