package com.obnevan.main.Web.photoview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * An ImageView that zooms by pinch and double tap: the double tap toggles between the maximum
 * and the minimum scale (DefaultOnDoubleTapListener).
 */
public class PhotoView extends ImageView {
    private final PhotoViewAttacher mAttacher;

    public PhotoView(Context context) {
        super(context);
        super.setScaleType(ScaleType.MATRIX);
        mAttacher = new PhotoViewAttacher(this);
        mAttacher.setOnDoubleTapListener(new DefaultOnDoubleTapListener(mAttacher));
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (mAttacher != null) {
            mAttacher.update();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        mAttacher.cleanup();
        super.onDetachedFromWindow();
    }
}
