package unnamed;

/**
 * Node with string-valued width, height and size, each with a getter and a setter.
 */
@SuppressWarnings("unused") public interface SizedNode extends Node3
{
  void setWidth(String width);

  String getWidth();

  String getSize();

  void setHeight(String height);

  String getHeight();

  void setSize(String size);
}
