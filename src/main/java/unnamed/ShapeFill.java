package unnamed;

import android.graphics.Path;

import androidx.annotation.Nullable;

/**
 * Model of a gradient fill: it holds the gradient type, the Android path fill rule, the animated
 * colors, start and end points, opacity, an optional stroke width and dashes, a name and a hidden
 * flag. It keeps no render state of its own; createContent turns it into a GradientFillContent
 * that reads these values.
 */
public class ShapeFill implements ContentModel
{

  /**
   * Holds the GradientType; getGradientType returns it, while getFillType returns fillRule
   * instead.
   */
  public final GradientType fillType;
  /**
   * Fill rule of the Android Path, returned by getFillType.
   */
  public final Path.FillType fillRule;
  public final AnimatableColors colors;
  /**
   * Typed as AnimatableInteger, unlike startPoint and opacity, which are AnimatablePoint.
   */
  public final AnimatableInteger endPoint;
  public final AnimatablePoint startPoint;
  public final AnimatablePoint opacity;
  public final String name;
  /**
   * May be null, so callers of getStrokeWidth and getStrokeDashes must handle null.
   */
  @Nullable
  public final AnimatableFloat strokeWidth;
  @Nullable
  public final AnimatableFloat strokeDashes;
  public final boolean hidden;

  public ShapeFill(String name, GradientType fillType, Path.FillType fillRule,
                   AnimatableColors colors, AnimatableInteger endPoint,
                   AnimatablePoint startPoint, AnimatablePoint opacity,
                   AnimatableFloat strokeWidth,
                   AnimatableFloat strokeDashes, boolean hidden)
  {
    this.fillType = fillType;
    this.fillRule = fillRule;
    this.colors = colors;
    this.endPoint = endPoint;
    this.startPoint = startPoint;
    this.opacity = opacity;
    this.name = name;
    this.strokeWidth = strokeWidth;
    this.strokeDashes = strokeDashes;
    this.hidden = hidden;
  }

  @Override
  public Mergeable createContent(CompositionDrawable lottieDrawable,
                                 BaseLayer baseLayer)
  {
    // Each call creates a new GradientFillContent bound to the drawable, the layer and this model.
    return new GradientFillContent(lottieDrawable, baseLayer, this);
  }

  public AnimatablePoint getOpacity()
  {
    return opacity;
  }

  public Path.FillType getFillType()
  {
    return fillRule;
  }

  public AnimatableColors getColors()
  {
    return colors;
  }

  public GradientType getGradientType()
  {
    return fillType;
  }

  @Nullable
  public AnimatableFloat getStrokeDashes()
  {
    return strokeDashes;
  }

  @Nullable
  public AnimatableFloat getStrokeWidth()
  {
    return strokeWidth;
  }

  public String getName()
  {
    return name;
  }

  public AnimatableInteger getEndPoint()
  {
    return endPoint;
  }

  public AnimatablePoint getStartPoint()
  {
    return startPoint;
  }

  public boolean isHidden()
  {
    return hidden;
  }
}
