/*
 * Builds an Android Path outlining a rectangle with rounded corners, centred on an animated
 * position, with animated size and corner radius taken from a RectangleShape. The constructor
 * creates the three animations, adds them to the layer and listens to them. Any change clears the
 * cached-path flag and invalidates the drawable, so the next getPath call rebuilds the outline.
 * Trim paths handed over in setContents are applied to each rebuilt path, and addValueCallback
 * routes a caller's callback to one of the three animations.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import java.util.List;

public class RoundedRectangleContent implements KeyframeAnimation.AnimationListener, KeyResolver, PathContent {
    /**
     * Reused across calls: getPath resets and refills this path rather than allocating a new one.
     */
    public final Path path = new Path();
    public final String name;
    public final KeyframeAnimation<?, PointF> size;
    public final KeyframeAnimation<?, PointF> position;
    public final KeyframeAnimation<?, Float> cornerRadius;
    public final AnimatedDrawable drawable;
    /**
     * Scratch oval for the corner arcs, set again for each corner.
     */
    public final RectF rect = new RectF();
    public TrimPathGroup modifiers = new TrimPathGroup();
    /**
     * True means path holds the current outline and getPath returns it untouched; onValueChanged
     * sets it back to false.
     */
    public boolean dirty;
    public final boolean hidden;

    public RoundedRectangleContent(AnimatedDrawable animatedDrawable, AnimationLayer layer, RectangleShape rectangleShape) {
        this.name = rectangleShape.getName();
        this.hidden = rectangleShape.isHidden();
        this.drawable = animatedDrawable;
        this.position = rectangleShape.getPosition().createAnimation();
        this.size = rectangleShape.getSize().createAnimation();
        this.cornerRadius = rectangleShape.getCornerRadius().createAnimation();
        layer.addAnimation(this.position);
        layer.addAnimation(this.size);
        layer.addAnimation(this.cornerRadius);
        // Each of the three animations reports changes to onValueChanged, as do the trim paths
        // added in setContents.
        this.position.addUpdateListener(this);
        this.size.addUpdateListener(this);
        this.cornerRadius.addUpdateListener(this);
    }

    private void markDirty() {
        // Clearing the flag forces the next getPath call to rebuild, and invalidateSelf asks the
        // drawable to be drawn again.
        this.dirty = false;
        this.drawable.invalidateSelf();
    }

    @Override
    public void onValueChanged() {
        this.markDirty();
    }

    @Override
    public void setContents(List<Mergeable> list, List<Mergeable> list2) {
        for (int i = 0; i < list.size(); ++i) {
            TrimPathContent trimPath;
            Mergeable content = list.get(i);
            // Only trim paths of type SIMULTANEOUSLY are kept; other contents and other trim types
            // are skipped.
            if (!(content instanceof TrimPathContent) || (trimPath = (TrimPathContent)content).getType() != TrimPathShape.Type.SIMULTANEOUSLY) continue;
            this.modifiers.addTrimPath(trimPath);
            trimPath.addListener(this);
        }
    }

    @Override
    public <T> void addValueCallback(T t, @Nullable ValueCallback<T> callback) {
        // Keys are compared by identity to the AnimationProperty constants; any other key is
        // ignored.
        if (t == AnimationProperty.RECTANGLE_SIZE) {
            this.size.setValueCallback(callback);
        } else if (t == AnimationProperty.POSITION) {
            this.position.setValueCallback(callback);
        } else if (t == AnimationProperty.CORNER_RADIUS) {
            this.cornerRadius.setValueCallback(callback);
        }
    }

    @Override
    public void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> list, KeyPath currentPartialKeyPath) {
        GeometryUtils.collectMatching(keyPath, depth, list, currentPartialKeyPath, this);
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public Path getPath() {
        if (this.dirty) {
            return this.path;
        }
        this.path.reset();
        // A hidden shape yields an empty path, which is cached until the next change.
        if (this.hidden) {
            this.dirty = true;
            return this.path;
        }
        PointF sizeValue = this.size.getValue();
        float halfWidth = sizeValue.x / 2.0f;
        float halfHeight = sizeValue.y / 2.0f;
        // Example: size 100 by 40 gives half sizes 50 and 20. A radius of 30 is cut to 20, so the
        // two short sides become half circles instead of overlapping arcs.
        float radius = this.cornerRadius == null ? 0.0f : ((FloatKeyframeAnimation)this.cornerRadius).getFloatValue();
        float maxRadius = Math.min(halfWidth, halfHeight);
        if (radius > maxRadius) {
            radius = maxRadius;
        }
        PointF center = this.position.getValue();
        // Starts on the right edge just below the top-right corner and runs clockwise on screen,
        // where y grows downward. The order is right edge, bottom-right arc, bottom edge,
        // bottom-left arc, left edge, top-left arc, top edge, top-right arc.
        this.path.moveTo(center.x + halfWidth, center.y - halfHeight + radius);
        this.path.lineTo(center.x + halfWidth, center.y + halfHeight - radius);
        // With radius 0 every arc is skipped and the lines meet at sharp corners.
        if (radius > 0.0f) {
            float diameter = radius * 2.0f;
            // Each arc's oval is a square of side 2r tucked into its corner. With centre (0,0),
            // size 100 by 40 and radius 10, this oval is (30,0)-(50,20), and the 0 to 90 degree
            // sweep runs from (50,10) to (40,20), meeting the lines on both sides.
            this.rect.set(center.x + halfWidth - diameter, center.y + halfHeight - diameter, center.x + halfWidth, center.y + halfHeight);
            this.path.arcTo(this.rect, 0.0f, 90.0f, false);
        }
        this.path.lineTo(center.x - halfWidth + radius, center.y + halfHeight);
        if (radius > 0.0f) {
            float diameter = radius * 2.0f;
            this.rect.set(center.x - halfWidth, center.y + halfHeight - diameter, center.x - halfWidth + diameter, center.y + halfHeight);
            this.path.arcTo(this.rect, 90.0f, 90.0f, false);
        }
        this.path.lineTo(center.x - halfWidth, center.y - halfHeight + radius);
        if (radius > 0.0f) {
            float diameter = radius * 2.0f;
            this.rect.set(center.x - halfWidth, center.y - halfHeight, center.x - halfWidth + diameter, center.y - halfHeight + diameter);
            this.path.arcTo(this.rect, 180.0f, 90.0f, false);
        }
        this.path.lineTo(center.x + halfWidth - radius, center.y - halfHeight);
        if (radius > 0.0f) {
            float diameter = radius * 2.0f;
            this.rect.set(center.x + halfWidth - diameter, center.y - halfHeight, center.x + halfWidth, center.y - halfHeight + diameter);
            this.path.arcTo(this.rect, 270.0f, 90.0f, false);
        }
        this.path.close();
        // Trim paths are applied after close, so they act on the finished outline.
        this.modifiers.apply(this.path);
        this.dirty = true;
        return this.path;
    }
}
