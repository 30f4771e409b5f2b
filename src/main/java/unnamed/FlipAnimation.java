/*
 * Rotates a view around the Y axis between two angles while scaling it about a pivot point, for a
 * flip effect. initialize turns the pivot into pixels and creates the Camera, so it must run
 * before applyTransformation. Each frame interpolates the angle, has the Camera write the rotation
 * into the frame matrix, and centres it on the pivot. It then applies a scale taken from sc.
 */
package unnamed;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class FlipAnimation extends Animation {
    public Camera camera;
    public float depth;
    public float fromDegrees;
    public int mode;
    public float pivotX;
    public float pivotY;
    public float toDegrees;

    public FlipAnimation(float fromDegrees, float toDegrees, float pivotX, float pivotY, float depth, int mode) {
        this.fromDegrees = fromDegrees;
        this.toDegrees = toDegrees;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
        this.depth = depth;
        this.mode = mode;
    }

    // Scale factor for the progress: mode 1 grows from depth to 1, mode 2 shrinks from 1 to depth,
    // mode 3 shrinks to depth in the first half and grows back in the second.
    public final float sc(float t) {
        // With depth 0.5 in mode 3, t = 0.25 gives 0.75, t = 0.5 gives 0.5, and t = 0.75 gives
        // 0.75 again. An unknown mode keeps scale 1.
        float f = 1.0f;
        switch (this.mode) {
            case 1:
                return (t * (1.0f - this.depth)) + this.depth;
            case 2:
                return 1.0f - ((1.0f - this.depth) * t);
            case 3:
                return !(t > 0.5f) ? 1.0f - (((1.0f - this.depth) * t) * 2.0f) : ((1.0f - this.depth) * ((t - 0.5f) * 2.0f)) + this.depth;
            default:
                return f;
        }
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        // Linear interpolation: from 0 to 180 degrees at time 0.5 gives 90.
        float degrees = this.fromDegrees + ((this.toDegrees - this.fromDegrees) * interpolatedTime);
        float centerX = this.pivotX;
        float centerY = this.pivotY;
        Camera camera = this.camera;
        Matrix matrix = t.getMatrix();
        // save and restore keep the Camera's state from building up across frames.
        camera.save();
        camera.rotateY(degrees);
        camera.getMatrix(matrix);
        camera.restore();
        // Translating by minus the pivot before and plus the pivot after makes the rotation turn
        // about the pivot instead of the view's origin.
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
        matrix.preScale(sc(interpolatedTime), sc(interpolatedTime), centerX, centerY);
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        // Type 2 is Animation.RELATIVE_TO_PARENT, so the pivot is read as a fraction of the parent
        // size: 0.5 with parentWidth 400 becomes 200.
        this.pivotX = resolveSize(2, this.pivotX, width, parentWidth);
        this.pivotY = resolveSize(2, this.pivotY, height, parentHeight);
        this.camera = new Camera();
    }
}
