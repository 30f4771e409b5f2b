/*
 * Binds the item_productlsimplelist layout to typed fields: a LinearLayout root with one ImageView
 * and one TextView. inflate creates the views and hands them to bind. bind can also be called on
 * an existing view tree, and each call produces a new binding for that tree.
 */
package com.obnevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnevan.R;
import com.obnevan.common.x;

public final class ItemProductlsimplelistBinding implements ViewBinding {
    public final ImageView imageview;
    private final LinearLayout rootView;
    public final TextView textview;

    private ItemProductlsimplelistBinding(LinearLayout linearLayout, ImageView imageView, TextView textView) {
        this.rootView = linearLayout;
        this.imageview = imageView;
        this.textview = textView;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ItemProductlsimplelistBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent, when given, only shapes layout params because attachToRoot is false. When z is
     * true the row is added to viewGroup afterwards.
     */
    public static ItemProductlsimplelistBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View view = layoutInflater.inflate(R.layout.item_productlsimplelist, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    /**
     * The image is checked before the text, so a row lacking both reports R.id.imageview. The
     * thrown message ends with the full resource name of that id.
     */
    public static ItemProductlsimplelistBinding bind(View view) {
        int i;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.imageview);
        if (imageView != null) {
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.textview);
            if (textView != null) {
                return new ItemProductlsimplelistBinding((LinearLayout) view, imageView, textView);
            }
            i = R.id.textview;
        } else {
            i = R.id.imageview;
        }
        throw new NullPointerException(x.iIiIiiiIiIi((Object) "").concat(view.getResources().getResourceName(i)));
    }
}
