/*
 * Holds three PointF objects in final fields whose identity never changes after construction; the
 * setters mutate the held points in place, so a caller keeping a reference returned by a getter
 * sees later updates.
 */
package unnamed;

import android.graphics.PointF;

import androidx.annotation.RestrictTo;

/**
 * Data structure which holds three PointF points.  The setters
 * update the held PointFs with set() instead of replacing them.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)

public class PointTriple {
    public final PointF first;
    public final PointF second;
    public final PointF third;

    public PointTriple() {
        first = new PointF();
        second = new PointF();
        third = new PointF();
    }

    public PointF getFirst() {
        return first;
    }

    public PointF getSecond() {
        return second;
    }

    public PointF getThird() {
        return third;
    }

    public void setFirst(float x, float y) {
        first.set(x, y);
    }

    public void setSecond(float x, float y) {
        second.set(x, y);
    }

    public void setThird(float x, float y) {
        third.set(x, y);
    }

    /**
     * Stores the given points as they are, so the caller and this object share them and the
     * setters write into the caller's instances.
     */
    public PointTriple(PointF first, PointF second, PointF third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
