/*
 * Binds the videoview layout to typed fields: a RelativeLayout root with a product-detail Button
 * and a VideoView. Unlike the activity_videoview binding, it has no close control. inflate builds
 * the tree and passes it to bind, which resolves both children or throws.
 */
package com.obnevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnevan.R;

import o.w;

public final class VideoviewBinding implements ViewBinding {
    public final Button buttonProductDetail;
    private final RelativeLayout rootView;
    public final VideoView videoViewMain;

    private VideoviewBinding(RelativeLayout relativeLayout, Button button, VideoView videoView) {
        this.rootView = relativeLayout;
        this.buttonProductDetail = button;
        this.videoViewMain = videoView;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static VideoviewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToRoot stays false. When z is true the view is attached via addView, which requires a
     * non-null viewGroup.
     */
    public static VideoviewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View view = layoutInflater.inflate(R.layout.videoview, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    /**
     * The Button is checked first, so a layout with neither child reports
     * R.id.button_product_detail. The message ends with that id's full resource name.
     */
    public static VideoviewBinding bind(View view) {
        int i;
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.button_product_detail);
        if (button != null) {
            VideoView videoView = (VideoView) ViewBindings.findChildViewById(view, R.id.videoView_main);
            if (videoView != null) {
                return new VideoviewBinding((RelativeLayout) view, button, videoView);
            }
            i = R.id.videoView_main;
        } else {
            i = R.id.button_product_detail;
        }
        throw new NullPointerException(w.iIiIiiiIiIi("").concat(view.getResources().getResourceName(i)));
    }
}
