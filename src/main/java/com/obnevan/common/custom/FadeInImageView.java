package com.obnevan.common.custom;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** An ImageView that fades a newly set image in. */
public class FadeInImageView extends AppCompatImageView {

    private static final long FADE_MS = 300;

    public FadeInImageView(Context context) {
        super(context);
    }

    public FadeInImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (drawable != null) {
            setAlpha(0f);
            animate().alpha(1f).setDuration(FADE_MS).start();
        }
    }
}
