/*
 * Inflates a dialog layout with a RelativeLayout root and binds four required views: three
 * TextViews and a Spinner. inflate hands the new tree to bind, which looks the ids up in field
 * order and throws a NullPointerException naming the first one that is absent; only when all are
 * found does it call the private constructor.
 */
package com.obnevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnevan.R;

public final class DialogIxvotorBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView close;

    @NonNull
    public final TextView confirm;

    @NonNull
    public final TextView settingIxvotorProjectId;

    @NonNull
    public final Spinner spinnerSettingIxvotor;

    @NonNull
    public static DialogIxvotorBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching; the caller adds getRoot() where needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogIxvotorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only informs layout params; a true attachToParent with a null parent throws at
        // addView.
        View root = inflater.inflate(R.layout.I0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogIxvotorBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then names that view.
        int id;
        missingId: {
            id = R.id.f3;
            TextView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.r4;
            TextView confirm = ViewBindings.findChildViewById(rootView, id);
            if (confirm == null) {
                break missingId;
            }

            id = R.id.Si;
            TextView settingIxvotorProjectId = ViewBindings.findChildViewById(rootView, id);
            if (settingIxvotorProjectId == null) {
                break missingId;
            }

            id = R.id.qj;
            // Last lookup: reaching it means the three TextViews were found, and a view under this
            // id that is not a Spinner fails the implicit cast with ClassCastException.
            Spinner spinnerSettingIxvotor = ViewBindings.findChildViewById(rootView, id);
            if (spinnerSettingIxvotor == null) {
                break missingId;
            }

            // Throws ClassCastException when the root is not a RelativeLayout.
            return new DialogIxvotorBinding((RelativeLayout) rootView, close, confirm,
                    settingIxvotorProjectId, spinnerSettingIxvotor);
        }
        // The message uses the resource name in package:type/entry form rather than the numeric
        // id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private DialogIxvotorBinding(@NonNull RelativeLayout rootView, @NonNull TextView close,
            @NonNull TextView confirm, @NonNull TextView settingIxvotorProjectId,
            @NonNull Spinner spinnerSettingIxvotor) {
        this.rootView = rootView;
        this.close = close;
        this.confirm = confirm;
        this.settingIxvotorProjectId = settingIxvotorProjectId;
        this.spinnerSettingIxvotor = spinnerSettingIxvotor;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the root given to bind, narrowed to RelativeLayout.
        return rootView;
    }
}
