/*
 * Inflates a dialog layout with a ConstraintLayout root and binds thirteen required views: ten
 * TextViews, an ImageView, a LinearLayout and a plain View. inflate builds the tree and passes it
 * to bind, which checks the thirteen ids one after another and throws on the first one missing.
 * Only the private constructor sets the fields, and only bind calls it, so a binding is created
 * only once all thirteen views are present.
 */
package com.obnevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnevan.R;

/**
 * 마케팅 수신 동의 팝업
 */
public final class DialogHmallMktgConfirmBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * 컨펌 버튼
     */
    @NonNull
    public final TextView btnConfirm;

    /**
     * 아이콘
     */
    @NonNull
    public final ImageView ivIcon;

    /**
     * 동의 여부 레이아웃
     */
    @NonNull
    public final LinearLayout llAgrYn;

    /**
     * 타이틀 밑줄
     */
    @NonNull
    public final View titleLine;

    @NonNull
    public final TextView tvCustMktg;

    /**
     * 이메일 텍스트
     */
    @NonNull
    public final TextView tvEmail;

    /**
     * 타이틀 텍스트
     */
    @NonNull
    public final TextView tvMainTitle;

    /**
     * 마케팅 텍스트
     */
    @NonNull
    public final TextView tvMktg;

    /**
     * 야간 마케팅 텍스트
     */
    @NonNull
    public final TextView tvNghtMktg;

    /**
     * 알림 텍스트
     */
    @NonNull
    public final TextView tvNotice;

    @NonNull
    public final TextView tvPaper;

    /**
     * 문자 텍스트
     */
    @NonNull
    public final TextView tvSms;

    /**
     * 전화 텍스트
     */
    @NonNull
    public final TextView tvTell;

    @NonNull
    public static DialogHmallMktgConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and does not attach, so the caller must add the returned root to a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogHmallMktgConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation does not attach here, so the value passed to bind is the layout root itself;
        // addView then attaches by hand and requires a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.K0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogHmallMktgConfirmBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then names that view.
        int id;
        missingId: {
            // Same id constant as the confirm button in DialogHmallConfirmBinding; the search is
            // scoped to rootView, so each layout resolves its own view.
            id = R.id.M1;
            TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.ga;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.Ya;
            // The LinearLayout type is enforced by the cast implied by findChildViewById's generic
            // return; a different widget under this id throws ClassCastException.
            LinearLayout llAgrYn = ViewBindings.findChildViewById(rootView, id);
            if (llAgrYn == null) {
                break missingId;
            }

            id = R.id.Uk;
            // Typed as View, so this lookup accepts any widget with the id.
            View titleLine = ViewBindings.findChildViewById(rootView, id);
            if (titleLine == null) {
                break missingId;
            }

            id = R.id.Wl;
            TextView tvCustMktg = ViewBindings.findChildViewById(rootView, id);
            if (tvCustMktg == null) {
                break missingId;
            }

            id = R.id.Yl;
            TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvEmail == null) {
                break missingId;
            }

            // Same id constant as the title in DialogHmallConfirmBinding, resolved separately
            // within this root.
            id = R.id.hm;
            TextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvMainTitle == null) {
                break missingId;
            }

            id = R.id.km;
            TextView tvMktg = ViewBindings.findChildViewById(rootView, id);
            if (tvMktg == null) {
                break missingId;
            }

            id = R.id.mm;
            TextView tvNghtMktg = ViewBindings.findChildViewById(rootView, id);
            if (tvNghtMktg == null) {
                break missingId;
            }

            id = R.id.nm;
            TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
            if (tvNotice == null) {
                break missingId;
            }

            id = R.id.om;
            TextView tvPaper = ViewBindings.findChildViewById(rootView, id);
            if (tvPaper == null) {
                break missingId;
            }

            id = R.id.wm;
            TextView tvSms = ViewBindings.findChildViewById(rootView, id);
            if (tvSms == null) {
                break missingId;
            }

            id = R.id.zm;
            TextView tvTell = ViewBindings.findChildViewById(rootView, id);
            if (tvTell == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails this cast with ClassCastException.
            return new DialogHmallMktgConfirmBinding((ConstraintLayout) rootView, btnConfirm, ivIcon,
                    llAgrYn, titleLine, tvCustMktg, tvEmail, tvMainTitle, tvMktg, tvNghtMktg,
                    tvNotice, tvPaper, tvSms, tvTell);
        }
        // Example: if tvEmail and tvSms are both absent, the sixth check breaks out first, so the
        // message names the id looked up for tvEmail and says nothing of tvSms.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Argument order must follow the field list; since most parameters are TextViews, swapping two
     * of them still compiles but binds views to the wrong fields.
     */
    private DialogHmallMktgConfirmBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView btnConfirm, @NonNull ImageView ivIcon, @NonNull LinearLayout llAgrYn,
            @NonNull View titleLine, @NonNull TextView tvCustMktg, @NonNull TextView tvEmail,
            @NonNull TextView tvMainTitle, @NonNull TextView tvMktg, @NonNull TextView tvNghtMktg,
            @NonNull TextView tvNotice, @NonNull TextView tvPaper, @NonNull TextView tvSms,
            @NonNull TextView tvTell) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.ivIcon = ivIcon;
        this.llAgrYn = llAgrYn;
        this.titleLine = titleLine;
        this.tvCustMktg = tvCustMktg;
        this.tvEmail = tvEmail;
        this.tvMainTitle = tvMainTitle;
        this.tvMktg = tvMktg;
        this.tvNghtMktg = tvNghtMktg;
        this.tvNotice = tvNotice;
        this.tvPaper = tvPaper;
        this.tvSms = tvSms;
        this.tvTell = tvTell;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same root passed to bind, typed as ConstraintLayout.
        return rootView;
    }
}
