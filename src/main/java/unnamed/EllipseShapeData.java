/*
 * Immutable description of an ellipse shape: a name, an animatable centre position, a size
 * animation, and reversed and hidden flags. createContent turns it into an EllipseContent for a
 * given drawable and layer, passing itself so that content reads these values.
 */
package unnamed;

import android.graphics.PointF;

public class EllipseShapeData implements ContentModel {
    public final boolean hidden;
    public final String name;
    public final AnimatableValue<PointF, PointF> position;
    public final boolean reversed;
    public final PointFKeyframeAnimation size;

    public EllipseShapeData(String name, AnimatableValue<PointF, PointF> position, PointFKeyframeAnimation size, boolean reversed, boolean hidden) {
        this.name = name;
        this.position = position;
        this.size = size;
        this.reversed = reversed;
        this.hidden = hidden;
    }

    public String getName() {
        return this.name;
    }

    public AnimatableValue<PointF, PointF> getPosition() {
        return this.position;
    }

    public PointFKeyframeAnimation getSize() {
        return this.size;
    }

    public boolean isReversed() {
        return this.reversed;
    }

    public boolean isHidden() {
        return this.hidden;
    }

    /**
     * Every call builds a new EllipseContent; nothing is cached here.
     */
    @Override
    public ContentItem createContent(AnimatedDrawable drawable, Layer layer) {
        return new EllipseContent(drawable, layer, this);
    }
}
