/*
 * Stand-in for com.balysv:material-menu (not served by any reachable registry): a toolbar icon
 * drawn as three lines (burger), an arrow or a cross. Only the members the app calls; state
 * changes are drawn at once, without the library's animation.
 */
package com.balysv.materialmenu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class MaterialMenuView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private MaterialMenuDrawable.IconState state = MaterialMenuDrawable.IconState.BURGER;
    private MaterialMenuDrawable.IconState drawn = MaterialMenuDrawable.IconState.BURGER;

    public MaterialMenuView(Context context) {
        this(context, null);
    }

    public MaterialMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.DKGRAY);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setState(MaterialMenuDrawable.IconState state) {
        this.state = state;
        drawn = state;
        invalidate();
    }

    public MaterialMenuDrawable.IconState getState() {
        return state;
    }

    public void animateState(MaterialMenuDrawable.IconState state) {
        setState(state);
    }

    /** Offset 0..2 along the transformation: the second state is shown around 1, the first near 0 and 2. */
    public void setTransformationOffset(MaterialMenuDrawable.AnimationState animationState, float offset) {
        drawn = (offset > 0.5f && offset < 1.5f) ? animationState.second : animationState.first;
        state = drawn;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth(), h = getHeight();
        float s = Math.min(w, h) * 0.3f, cx = w / 2f, cy = h / 2f;
        switch (drawn) {
            case ARROW:
                canvas.drawLine(cx - s, cy, cx + s, cy, paint);
                canvas.drawLine(cx - s, cy, cx, cy - s, paint);
                canvas.drawLine(cx - s, cy, cx, cy + s, paint);
                break;
            case X:
                canvas.drawLine(cx - s, cy - s, cx + s, cy + s, paint);
                canvas.drawLine(cx - s, cy + s, cx + s, cy - s, paint);
                break;
            default:
                for (int i = -1; i <= 1; i++) {
                    canvas.drawLine(cx - s, cy + i * s * 0.7f, cx + s, cy + i * s * 0.7f, paint);
                }
        }
    }
}
