/*
 * Fills the union of the paths from path contents that follow it in a shape with an animated color
 * and opacity. The constructor registers the color and opacity animations with the layer and
 * listens to them, so each value change invalidates the drawable. setContents gathers the paths
 * once. getBounds and draw each rebuild the shared path field from them under the given matrix.
 * Value callbacks can override color or opacity, or install and remove a color-filter animation.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class FillContent implements DrawingContent, KeyframeAnimation.AnimationListener, NamedItem3 {
   /**
    * Scratch path shared by getBounds and draw; each of them resets and rebuilds it on every call.
    */
   public final Path path = new Path();
   public final Paint paint = new CompatPaint(1);
   public final List<PathContent> pathContents = new ArrayList<>();
   public final boolean hidden;
   public final String name;
   public final AnimatedDrawable lottieDrawable;
   public final AnimationLayer layer;
   @Nullable
   public KeyframeAnimation<ColorFilter, ColorFilter> colorFilterAnimation;
   public final KeyframeAnimation<Integer, Integer> colorAnimation;
   public final KeyframeAnimation<Integer, Integer> opacityAnimation;

   public FillContent(AnimatedDrawable lottieDrawable, AnimationLayer layer, FillShape fill) {
      this.layer = layer;
      this.name = fill.getName();
      this.hidden = fill.isHidden();
      this.lottieDrawable = lottieDrawable;
      // Both animations are created only when the shape has both a color and an opacity; otherwise
      // both fields stay null.
      if (fill.getColor() != null && fill.getOpacity() != null) {
         this.path.setFillType(fill.getFillType());
         this.colorAnimation = fill.getColor().createAnimation();
         this.colorAnimation.addUpdateListener(this);
         layer.addAnimation(this.colorAnimation);
         this.opacityAnimation = fill.getOpacity().createAnimation();
         this.opacityAnimation.addUpdateListener(this);
         layer.addAnimation(this.opacityAnimation);
      } else {
         this.colorAnimation = null;
         this.opacityAnimation = null;
      }
   }

   @Override
   public void onValueChanged() {
      // Each update from the color, opacity or color-filter animation requests a redraw of the
      // whole drawable.
      this.lottieDrawable.invalidateSelf();
   }

   @Override
   public void setContents(List<Mergeable> contentsBefore, List<Mergeable> contentsAfter) {
      // Only contents after this fill are used, and only PathContent entries among them.
      // contentsBefore is ignored, and entries are appended without clearing the list.
      for (int i = 0; i < contentsAfter.size(); i++) {
         Mergeable content = contentsAfter.get(i);
         if (content instanceof PathContent) {
            this.pathContents.add((PathContent) content);
         }
      }
   }

   @Override
   public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
      this.path.reset();

      for (int i = 0; i < this.pathContents.size(); i++) {
         this.path.addPath(this.pathContents.get(i).getPath(), parentMatrix);
      }

      this.path.computeBounds(outBounds, false);
      // The bounds grow by one unit on every side, so a path spanning 0..10 reports -1..11.
      outBounds.set(outBounds.left - 1.0F, outBounds.top - 1.0F, outBounds.right + 1.0F, outBounds.bottom + 1.0F);
   }

   @Override
   public <T> void addValueCallback(T property, @Nullable ValueCallback<T> callback) {
      KeyframeAnimation currentAnimation = null;
      // For color and opacity the callback is handed to the existing animation, and a null
      // callback is passed through as is.
      if (property == AnimatableProperty.COLOR) {
         currentAnimation = this.colorAnimation;
      } else if (property == AnimatableProperty.OPACITY) {
         currentAnimation = this.opacityAnimation;
      } else if (property == AnimatableProperty.COLOR_FILTER) {
         // Any old filter animation is removed from the layer first, so the layer stops updating
         // it. A null callback then leaves no filter animation.
         if (this.colorFilterAnimation != null) {
            this.layer.removeAnimation(this.colorFilterAnimation);
         }

         if (callback == null) {
            this.colorFilterAnimation = null;
         } else {
            this.colorFilterAnimation = new ValueCallbackAnimation(callback);
            this.colorFilterAnimation.addUpdateListener(this);
            this.layer.addAnimation(this.colorFilterAnimation);
         }

         return;
      } else {
         // Any other property is ignored.
         return;
      }

      currentAnimation.setValueCallback(callback);
   }

   @Override
   public void resolveKeyPath(PropertyPath keyPath, int depth, List<PropertyPath> accumulator, PropertyPath currentPartialKeyPath) {
      GeometryUtils.collectMatching(keyPath, depth, accumulator, currentPartialKeyPath, this);
   }

   @Override
   public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
      if (!this.hidden) {
         DrawTrace.beginSection("FillContent#draw");
         // The color animation is cast to ColorAnimation so the packed int color can be read
         // directly.
         this.paint.setColor(((ColorAnimation) this.colorAnimation).getIntValue());

         // Opacity is on a 0..100 scale and is combined with the parent alpha. parentAlpha 255 and
         // opacity 50 give 127.5, truncated to 127. parentAlpha 128 and opacity 100 give 128. The
         // clamp keeps the result within 0..255.
         int alpha = (int) ((float) parentAlpha / 255.0F * this.opacityAnimation.getValue().intValue() / 100.0F * 255.0F);
         this.paint.setAlpha(GeometryUtils.clampInt(alpha, 0, 255));
         if (this.colorFilterAnimation != null) {
            this.paint.setColorFilter(this.colorFilterAnimation.getValue());
         }

         // The path is rebuilt on every draw so that path changes and the current parentMatrix are
         // both applied.
         this.path.reset();

         for (int i = 0; i < this.pathContents.size(); i++) {
            this.path.addPath(this.pathContents.get(i).getPath(), parentMatrix);
         }

         canvas.drawPath(this.path, this.paint);
         DrawTrace.endSection("FillContent#draw");
      }
   }

   @Override
   public String getName() {
      return this.name;
   }
}
