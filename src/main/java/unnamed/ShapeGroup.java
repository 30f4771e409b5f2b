package unnamed;

import java.util.Arrays;
import java.util.List;

public class ShapeGroup
  implements ContentModel
{
  public final String name;
  public final List<ContentModel> shapes;
  public final boolean expanded;
  
  public ShapeGroup(String paramString, List<ContentModel> paramList, boolean paramBoolean)
  {
    this.name = paramString;
    // The list is kept as passed, so later changes by the caller show through getShapes().
    this.shapes = paramList;
    this.expanded = paramBoolean;
  }
  
  @Override
  public Mergeable toContent(DrawableHost paramHost, Layer paramLayer)
  {
    // A new ContentGroup is built on every call.
    return new ContentGroup(paramHost, paramLayer, this);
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
    // shapes must not be null here.
    return "ShapeGroup{name='" + this.name + "' Shapes: " + Arrays.toString(this.shapes.toArray()) + "}";
  }
}
