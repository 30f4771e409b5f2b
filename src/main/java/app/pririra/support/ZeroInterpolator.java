/*
 * Time interpolator that returns 0 for every input, so an animation using it stays at its start
 * value.
 */
package app.pririra.support;

import android.animation.TimeInterpolator;

public class ZeroInterpolator implements TimeInterpolator {
    @Override
    public float getInterpolation(float input) {
        return 0.0f;
    }
}
