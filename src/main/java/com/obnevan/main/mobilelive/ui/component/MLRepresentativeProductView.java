/*
 * Shows a product image and title that fade out by themselves. Each updateUI call restarts a
 * five-second timer through autoHide. When the timer fires, the view fades to transparent and is
 * set GONE. The handler and runnable fields hold the pending timer so that a newer call can cancel
 * it, and this class never makes the view visible again.
 */
package com.obnevan.main.mobilelive.ui.component;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.obnevan.R;
import com.obnevan.common.GlideUtils;
import com.obnevan.main.mobilelive.util.AnimationEndListenerAdapter;
import com.obnevan.main.mobilelive.vo.MLProductInfoVO;

public class MLRepresentativeProductView extends LinearLayout {

    private ImageView imgRepresentativeProductImage;
    private TextView txtRepresentativeProductTitle;
    private Handler autoHideHandler;
    private Runnable autoHideRunnable;


    public MLRepresentativeProductView(Context context) {
        super(context);
        initView();
    }

    public MLRepresentativeProductView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MLRepresentativeProductView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.e3,this);
        this.imgRepresentativeProductImage = findViewById(R.id.u9);
        this.txtRepresentativeProductTitle = findViewById(R.id.mo);
    }

    /**
     * Cancels any pending hide, then posts a new one 5000 ms later. Repeated calls push the fade
     * back rather than stacking fades.
     */
    public void autoHide(Activity activity) {
        if (autoHideHandler != null && autoHideRunnable != null) {
            autoHideHandler.removeCallbacks(autoHideRunnable);
        }
        // A Handler built with no arguments uses the calling thread's Looper, so the first call
        // must come from a thread that has one.
        Handler handler = new Handler();
        autoHideHandler = handler;
        handler.postDelayed(autoHideRunnable = new Runnable() {
            @Override
            public void run() {
                // runOnUiThread guarantees that the animation starts on the UI thread, whichever
                // looper ran the timer.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Animation mAnimation = new AlphaAnimation(1.0f, 0.0f);
                        mAnimation.setDuration(getResources().getInteger(
                                android.R.integer.config_longAnimTime));
                        mAnimation.setAnimationListener(new AnimationEndListenerAdapter() {

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                // Visibility is set at the end because an AlphaAnimation without
                                // fillAfter restores full opacity once it finishes.
                                setVisibility(View.GONE);
                            }
                        });
                        startAnimation(mAnimation);
                    }
                });
            }
        }, 5000);
    }

    public void updateUI(Activity activity, MLProductInfoVO product) {

        // Runs before the null check, so an empty product also fades out. Every call cancels
        // the pending 5-second timer and queues a new one.
        autoHide(activity);

        // A null product clears the image and title, so the previous product does not show while
        // the view fades out.
        if(product == null) {
            imgRepresentativeProductImage.setImageResource(android.R.color.transparent);
            txtRepresentativeProductTitle.setText("");
            return;
        }

        // When this check fails, the old image stays, but the title below is still updated.
        if (GlideUtils.hasApplicationContext(this)) {
            Glide.with(this).load(product.getsImgNm()).into(imgRepresentativeProductImage);
        }

        txtRepresentativeProductTitle.setText(product.getSlitmNm());
    }
}
