/*
 * Binds the views of the open-source-license layout to typed fields. Both inflate overloads
 * inflate the layout and pass its root to bind. bind looks up the title layout and the message
 * text by id and builds the binding only if it finds both. Otherwise it throws a
 * NullPointerException naming the missing view's resource.
 */
package com.obnevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnevan.R;
import com.obnevan.main.mobilelive.util.DateHelper;

public final class ActivityOpenSourceLicenseBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout lnaOpenSourceLicenseTitle;

    @NonNull
    public final TextView txtMessage;

    private ActivityOpenSourceLicenseBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lnaOpenSourceLicenseTitle, @NonNull TextView txtMessage) {
        this.rootView = rootView;
        this.lnaOpenSourceLicenseTitle = lnaOpenSourceLicenseTitle;
        this.txtMessage = txtMessage;
    }

    @NonNull
    public static ActivityOpenSourceLicenseBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent and no attach, the caller must add the returned root to a view hierarchy
        // itself.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityOpenSourceLicenseBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The layout is always inflated unattached, and the next step adds it to the parent only
        // when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.activity_open_source_license, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ActivityOpenSourceLicenseBinding bind(@NonNull View view) {
        // id of the child being looked up, reported if it is missing
        int id = R.id.lnaOpenSourceLicenseTitle;
        LinearLayout titleLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        // The lookups run in order, so when control reaches the throw, id holds the first missing
        // child's id.
        if (titleLayout != null) {
            id = R.id.txtMessage;
            TextView messageView = (TextView) ViewBindings.findChildViewById(view, id);
            if (messageView != null) {
                // The root view itself is cast to LinearLayout, so the layout's root must be one.
                return new ActivityOpenSourceLicenseBinding((LinearLayout) view, titleLayout, messageView);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        // The message is the helper's returned text followed by the full resource name of the
        // missing id.
        throw new NullPointerException(DateHelper.iiIiIiiiiii("").concat(resourceName));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
