/*
 * Model of a named group of child content models, with an expanded flag. toContent turns it into a
 * ContentGroup for a given host and layer, passing the whole group so the content can read its
 * children.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public class ShapeGroup
  implements ContentModel
{
  public final String name;
  public final List<ContentModel> shapes;
  public final boolean expanded;
  
  public ShapeGroup(String name, List<ContentModel> shapes, boolean expanded)
  {
    this.name = name;
    // The list is stored as given, without a copy, so later changes the caller makes to it show up
    // here.
    this.shapes = shapes;
    this.expanded = expanded;
  }
  
  @Override
  public Mergeable toContent(DrawableHost host, Layer layer)
  {
    return new ContentGroup(host, layer, this);
  }
  
  public List<ContentModel> getShapes()
  {
    return this.shapes;
  }
  
  public String getName()
  {
    return this.name;
  }
  
  public boolean isExpanded()
  {
    return this.expanded;
  }
  
  public String toString()
  {
    // Each child is printed through its own toString.
    return "ShapeGroup{name='" + this.name + "' Shapes: " + Arrays.toString(this.shapes.toArray()) + "}";
  }
}
