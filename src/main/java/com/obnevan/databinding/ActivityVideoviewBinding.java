/*
 * Binds the activity_videoview layout to typed fields: a RelativeLayout root holding a
 * product-detail Button, a close ImageView and a VideoView. Callers either call inflate, which
 * creates the view tree and passes it to bind, or call bind on a tree that already exists. bind
 * resolves each child once, and the instance then only holds those references.
 */
package com.obnevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnevan.R;
import com.obnevan.main.mobilelive.util.MLWebHelper;

public final class ActivityVideoviewBinding implements ViewBinding {
    public final Button buttonProductDetail;
    public final ImageView closeBtn;
    private final RelativeLayout rootView;
    public final VideoView videoViewMain;

    private ActivityVideoviewBinding(RelativeLayout relativeLayout, Button button, ImageView imageView, VideoView videoView) {
        this.rootView = relativeLayout;
        this.buttonProductDetail = button;
        this.closeBtn = imageView;
        this.videoViewMain = videoView;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ActivityVideoviewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates with attachToRoot false, so the parent only supplies layout params. When z is true
     * the view is then added by hand, which needs a non-null viewGroup.
     */
    public static ActivityVideoviewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View view = layoutInflater.inflate(R.layout.activity_videoview, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    /**
     * Children are looked up in a fixed order, and the first missing one stops the search. For
     * example, with the Button found but no closeBtn, i becomes R.id.closeBtn and the VideoView is
     * never searched.
     */
    public static ActivityVideoviewBinding bind(View view) {
        int i;
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.button_product_detail);
        if (button != null) {
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.closeBtn);
            if (imageView != null) {
                VideoView videoView = (VideoView) ViewBindings.findChildViewById(view, R.id.videoView_main);
                if (videoView != null) {
                    return new ActivityVideoviewBinding((RelativeLayout) view, button, imageView, videoView);
                }
                i = R.id.videoView_main;
            } else {
                i = R.id.closeBtn;
            }
        } else {
            i = R.id.button_product_detail;
        }
        throw new NullPointerException(MLWebHelper.iIiIiiiIiIi("").concat(view.getResources().getResourceName(i)));
    }
}
