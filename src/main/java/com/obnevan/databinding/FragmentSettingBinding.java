/*
 * Wraps an inflated settings-screen layout so callers reach its views through typed final fields
 * instead of repeated lookups. Both inflate methods inflate the layout resource R.layout.O1,
 * optionally add it to a parent, and hand the root to bind. bind can also be called directly on a
 * view inflated elsewhere. bind looks up each required child id in a fixed order and stops at the
 * first one that is absent, throwing with that id's resource name; otherwise it passes every found
 * view to the private constructor. Each instance holds the root plus one reference per looked-up
 * child, all from the same view tree, and keeps no other state.
 */
package com.obnevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnevan.R;

/**
 * Instances come only from bind, since the constructor is private, so any object a caller holds
 * has already passed every null check in bind, and all its fields point into one view tree.
 */
public final class FragmentSettingBinding implements ViewBinding {
    /**
     * Root of the bound tree, returned by getRoot; the view handed to bind is cast to LinearLayout
     * when the constructor is called.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed only as View, so callers get no widget-specific methods from this reference and must
     * cast if they need them; bind accepts any widget class under its id.
     */
    @NonNull
    public final View btnAlrimSetting;

    /**
     * This and the next two fields are declared as ImageView, and that declared type fixes the
     * cast applied when bind assigns the lookup result for ids V9, W9 and X9.
     */
    @NonNull
    public final ImageView ivSwichMlToast;

    @NonNull
    public final ImageView ivSwichScriptPopup;

    @NonNull
    public final ImageView ivSwichURL;

    /**
     * The LinearLayout fields from here through llURLShow each come from one id lookup in bind,
     * and bind performs those lookups in the same order the fields are declared.
     */
    @NonNull
    public final LinearLayout llBack;

    @NonNull
    public final LinearLayout llCrashTest;

    @NonNull
    public final LinearLayout llDeveloperMode;

    @NonNull
    public final LinearLayout llDomainConvert;

    @NonNull
    public final LinearLayout llDomainConvertV2;

    @NonNull
    public final LinearLayout llEndDeveloperMode;

    @NonNull
    public final LinearLayout llIxvotorSetting;

    @NonNull
    public final LinearLayout llInappupdateTest;

    @NonNull
    public final LinearLayout llLogin;

    @NonNull
    public final LinearLayout llMLToastShow;

    @NonNull
    public final LinearLayout llMainPreview;

    @NonNull
    public final LinearLayout llReset;

    @NonNull
    public final LinearLayout llScriptPopup;

    @NonNull
    public final LinearLayout llSplashUrlPreview;

    @NonNull
    public final LinearLayout llURLShow;

    /**
     * The RelativeLayout fields in this group are resolved by ids zh, Dh, Gh, Jh, Nh, Oh and ai,
     * in declaration order.
     */
    @NonNull
    public final RelativeLayout rltAlrimSetting;

    /**
     * Declared as ImageView even though it sits among the RelativeLayout fields, and bind assigns
     * it as one, so a RelativeLayout placed under id Ah would fail with a ClassCastException
     * rather than bind.
     */
    @NonNull
    public final ImageView rltBack;

    @NonNull
    public final RelativeLayout rltBiometrics;

    @NonNull
    public final RelativeLayout rltPririraTypeReceive;

    @NonNull
    public final RelativeLayout rltDeleteCash;

    @NonNull
    public final RelativeLayout rltMemberInfo;

    @NonNull
    public final RelativeLayout rltNetworkTypeReceive;

    @NonNull
    public final RelativeLayout rltVersion;

    /**
     * The TextView fields from here through txtVersionUpdate are only located by bind; nothing in
     * this class sets or reads their text.
     */
    @NonNull
    public final TextView tvCrashTest;

    @NonNull
    public final TextView tvEndDeveloperMode;

    @NonNull
    public final TextView tvId;

    @NonNull
    public final TextView tvInappupdateTest;

    @NonNull
    public final TextView tvLoginDesc;

    @NonNull
    public final TextView tvReset;

    @NonNull
    public final TextView tvVersionDesc;

    @NonNull
    public final TextView tvVesrionTitle;

    @NonNull
    public final TextView txtAlrimSetting;

    @NonNull
    public final TextView txtBiometrics;

    @NonNull
    public final TextView txtPririraTypeDesc;

    @NonNull
    public final TextView txtPririraTypeReceive;

    @NonNull
    public final TextView txtChangeDeveloperMode;

    @NonNull
    public final TextView txtDeleteCash;

    @NonNull
    public final TextView txtLoginOrLogout;

    @NonNull
    public final TextView txtNetworkTypeDesc;

    @NonNull
    public final TextView txtNetworkTypeReceive;

    @NonNull
    public final TextView txtVersionUpdate;

    /**
     * The trailing fields are held as plain View, so their lookups in bind can fail only when the
     * id is absent, never on the widget's class.
     */
    @NonNull
    public final View viewBiometrics;

    @NonNull
    public final View viewPririraTopLine;

    @NonNull
    public final View viewDeleteCashTopLine;

    @NonNull
    public final View viewVersionArrow;

    @NonNull
    public final View viewVersionTopLine;

    @NonNull
    public final View viewtNetworkTypeTopLine;

    /**
     * Only stores references; it performs no lookups or checks and relies on bind having already
     * rejected nulls. Its parameter order must match the argument order at the return in bind,
     * because many neighbouring parameters share a type and a swap would compile silently.
     */
    private FragmentSettingBinding(@NonNull LinearLayout rootView, @NonNull View btnAlrimSetting,
            @NonNull ImageView ivSwichMlToast, @NonNull ImageView ivSwichScriptPopup,
            @NonNull ImageView ivSwichURL, @NonNull LinearLayout llBack,
            @NonNull LinearLayout llCrashTest, @NonNull LinearLayout llDeveloperMode,
            @NonNull LinearLayout llDomainConvert, @NonNull LinearLayout llDomainConvertV2,
            @NonNull LinearLayout llEndDeveloperMode, @NonNull LinearLayout llIxvotorSetting,
            @NonNull LinearLayout llInappupdateTest, @NonNull LinearLayout llLogin,
            @NonNull LinearLayout llMLToastShow, @NonNull LinearLayout llMainPreview,
            @NonNull LinearLayout llReset, @NonNull LinearLayout llScriptPopup,
            @NonNull LinearLayout llSplashUrlPreview, @NonNull LinearLayout llURLShow,
            @NonNull RelativeLayout rltAlrimSetting, @NonNull ImageView rltBack,
            @NonNull RelativeLayout rltBiometrics, @NonNull RelativeLayout rltPririraTypeReceive,
            @NonNull RelativeLayout rltDeleteCash, @NonNull RelativeLayout rltMemberInfo,
            @NonNull RelativeLayout rltNetworkTypeReceive, @NonNull RelativeLayout rltVersion,
            @NonNull TextView tvCrashTest, @NonNull TextView tvEndDeveloperMode, @NonNull TextView tvId,
            @NonNull TextView tvInappupdateTest, @NonNull TextView tvLoginDesc, @NonNull TextView tvReset,
            @NonNull TextView tvVersionDesc, @NonNull TextView tvVesrionTitle,
            @NonNull TextView txtAlrimSetting, @NonNull TextView txtBiometrics,
            @NonNull TextView txtPririraTypeDesc, @NonNull TextView txtPririraTypeReceive,
            @NonNull TextView txtChangeDeveloperMode, @NonNull TextView txtDeleteCash,
            @NonNull TextView txtLoginOrLogout, @NonNull TextView txtNetworkTypeDesc,
            @NonNull TextView txtNetworkTypeReceive, @NonNull TextView txtVersionUpdate,
            @NonNull View viewBiometrics, @NonNull View viewPririraTopLine,
            @NonNull View viewDeleteCashTopLine, @NonNull View viewVersionArrow,
            @NonNull View viewVersionTopLine, @NonNull View viewtNetworkTypeTopLine) {
        // Adding a view means adding a field, a parameter here, an assignment in this list, a
        // lookup in bind and an argument in bind's constructor call, all in matching order.
        this.rootView = rootView;
        this.btnAlrimSetting = btnAlrimSetting;
        this.ivSwichMlToast = ivSwichMlToast;
        this.ivSwichScriptPopup = ivSwichScriptPopup;
        this.ivSwichURL = ivSwichURL;
        this.llBack = llBack;
        this.llCrashTest = llCrashTest;
        this.llDeveloperMode = llDeveloperMode;
        this.llDomainConvert = llDomainConvert;
        this.llDomainConvertV2 = llDomainConvertV2;
        this.llEndDeveloperMode = llEndDeveloperMode;
        this.llIxvotorSetting = llIxvotorSetting;
        this.llInappupdateTest = llInappupdateTest;
        this.llLogin = llLogin;
        this.llMLToastShow = llMLToastShow;
        this.llMainPreview = llMainPreview;
        this.llReset = llReset;
        this.llScriptPopup = llScriptPopup;
        this.llSplashUrlPreview = llSplashUrlPreview;
        this.llURLShow = llURLShow;
        this.rltAlrimSetting = rltAlrimSetting;
        this.rltBack = rltBack;
        this.rltBiometrics = rltBiometrics;
        this.rltPririraTypeReceive = rltPririraTypeReceive;
        this.rltDeleteCash = rltDeleteCash;
        this.rltMemberInfo = rltMemberInfo;
        this.rltNetworkTypeReceive = rltNetworkTypeReceive;
        this.rltVersion = rltVersion;
        this.tvCrashTest = tvCrashTest;
        this.tvEndDeveloperMode = tvEndDeveloperMode;
        this.tvId = tvId;
        this.tvInappupdateTest = tvInappupdateTest;
        this.tvLoginDesc = tvLoginDesc;
        this.tvReset = tvReset;
        this.tvVersionDesc = tvVersionDesc;
        this.tvVesrionTitle = tvVesrionTitle;
        this.txtAlrimSetting = txtAlrimSetting;
        this.txtBiometrics = txtBiometrics;
        this.txtPririraTypeDesc = txtPririraTypeDesc;
        this.txtPririraTypeReceive = txtPririraTypeReceive;
        this.txtChangeDeveloperMode = txtChangeDeveloperMode;
        this.txtDeleteCash = txtDeleteCash;
        this.txtLoginOrLogout = txtLoginOrLogout;
        this.txtNetworkTypeDesc = txtNetworkTypeDesc;
        this.txtNetworkTypeReceive = txtNetworkTypeReceive;
        this.txtVersionUpdate = txtVersionUpdate;
        this.viewBiometrics = viewBiometrics;
        this.viewPririraTopLine = viewPririraTopLine;
        this.viewDeleteCashTopLine = viewDeleteCashTopLine;
        this.viewVersionArrow = viewVersionArrow;
        this.viewVersionTopLine = viewVersionTopLine;
        this.viewtNetworkTypeTopLine = viewtNetworkTypeTopLine;
    }

    /**
     * Covariant override: ViewBinding declares getRoot as returning View, and this narrows it to
     * LinearLayout so callers need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same view bind received, not a copy or a new wrapper.
        return rootView;
    }

    /**
     * Inflates with no parent, so the inflated root is not attached to any hierarchy and the
     * caller must add it themselves.
     */
    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with parent null and attachToParent false, the only combination in which a
        // null parent is valid for the three-argument form.
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: when attachToParent is true, parent must be non-null, because parent.addView
     * is called directly and a null parent throws NullPointerException there.
     */
    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false even when attaching, because LayoutInflater returns the parent rather than
        // the inflated view when it attaches itself. Keeping false makes root the layout's own top
        // view, which bind needs, while a non-null parent can still supply layout parameters.
        View root = inflater.inflate(R.layout.O1, parent, false);
        // When false, root stays detached and the caller is responsible for placing it in a
        // hierarchy.
        if (attachToParent) {
            // Attachment happens before bind runs, so a missing child id throws only after root
            // has already been added to parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view whose subtree carries the expected ids, not only one produced by inflate.
     * Throws NullPointerException naming the first missing id, or ClassCastException if a found
     * view or the root has a class incompatible with its field.
     */
    @NonNull
    public static FragmentSettingBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the id whose
        // lookup failed; the code after the block turns that id into a name.
        int id;
        // Each failed lookup breaks out of this labeled block, skipping all later lookups and the
        // return, so control reaches the throw below only on failure.
        missingId: {
            // Worked case: if every id is present, the block runs to its end and returns. If E1
            // resolves but V9 does not, id is left at R.id.V9, the lookups for W9 and later never
            // run, and the exception message names V9's resource.
            id = R.id.E1;
            View btnAlrimSetting = ViewBindings.findChildViewById(rootView, id);
            // A null result means no view under rootView carries this id; the same null test
            // follows every lookup below.
            if (btnAlrimSetting == null) {
                // break leaves only the labeled block, not the method, so the name lookup and
                // throw after the block run next.
                break missingId;
            }

            id = R.id.V9;
            // The generic lookup result is cast to ImageView on assignment, so a view of another
            // class under V9 throws ClassCastException here instead of being reported as missing.
            ImageView ivSwichMlToast = ViewBindings.findChildViewById(rootView, id);
            if (ivSwichMlToast == null) {
                break missingId;
            }

            id = R.id.W9;
            ImageView ivSwichScriptPopup = ViewBindings.findChildViewById(rootView, id);
            if (ivSwichScriptPopup == null) {
                break missingId;
            }

            id = R.id.X9;
            ImageView ivSwichURL = ViewBindings.findChildViewById(rootView, id);
            if (ivSwichURL == null) {
                break missingId;
            }

            id = R.id.Za;
            // Because lookups follow field declaration order, the id reported on failure is the
            // first missing one in that order, not necessarily the first in the layout.
            LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
            if (llBack == null) {
                break missingId;
            }

            id = R.id.Ib;
            LinearLayout llCrashTest = ViewBindings.findChildViewById(rootView, id);
            if (llCrashTest == null) {
                break missingId;
            }

            id = R.id.gb;
            LinearLayout llDeveloperMode = ViewBindings.findChildViewById(rootView, id);
            if (llDeveloperMode == null) {
                break missingId;
            }

            id = R.id.ib;
            LinearLayout llDomainConvert = ViewBindings.findChildViewById(rootView, id);
            if (llDomainConvert == null) {
                break missingId;
            }

            id = R.id.jb;
            LinearLayout llDomainConvertV2 = ViewBindings.findChildViewById(rootView, id);
            if (llDomainConvertV2 == null) {
                break missingId;
            }

            id = R.id.lb;
            LinearLayout llEndDeveloperMode = ViewBindings.findChildViewById(rootView, id);
            if (llEndDeveloperMode == null) {
                break missingId;
            }

            id = R.id.mb;
            LinearLayout llIxvotorSetting = ViewBindings.findChildViewById(rootView, id);
            if (llIxvotorSetting == null) {
                break missingId;
            }

            id = R.id.Jb;
            LinearLayout llInappupdateTest = ViewBindings.findChildViewById(rootView, id);
            if (llInappupdateTest == null) {
                break missingId;
            }

            id = R.id.qb;
            LinearLayout llLogin = ViewBindings.findChildViewById(rootView, id);
            if (llLogin == null) {
                break missingId;
            }

            id = R.id.rb;
            LinearLayout llMLToastShow = ViewBindings.findChildViewById(rootView, id);
            if (llMLToastShow == null) {
                break missingId;
            }

            id = R.id.sb;
            LinearLayout llMainPreview = ViewBindings.findChildViewById(rootView, id);
            if (llMainPreview == null) {
                break missingId;
            }

            id = R.id.zb;
            LinearLayout llReset = ViewBindings.findChildViewById(rootView, id);
            if (llReset == null) {
                break missingId;
            }

            id = R.id.Cb;
            LinearLayout llScriptPopup = ViewBindings.findChildViewById(rootView, id);
            if (llScriptPopup == null) {
                break missingId;
            }

            id = R.id.Db;
            LinearLayout llSplashUrlPreview = ViewBindings.findChildViewById(rootView, id);
            if (llSplashUrlPreview == null) {
                break missingId;
            }

            id = R.id.Fb;
            LinearLayout llURLShow = ViewBindings.findChildViewById(rootView, id);
            if (llURLShow == null) {
                break missingId;
            }

            id = R.id.zh;
            RelativeLayout rltAlrimSetting = ViewBindings.findChildViewById(rootView, id);
            if (rltAlrimSetting == null) {
                break missingId;
            }

            id = R.id.Ah;
            ImageView rltBack = ViewBindings.findChildViewById(rootView, id);
            if (rltBack == null) {
                break missingId;
            }

            id = R.id.Dh;
            RelativeLayout rltBiometrics = ViewBindings.findChildViewById(rootView, id);
            if (rltBiometrics == null) {
                break missingId;
            }

            id = R.id.Gh;
            RelativeLayout rltPririraTypeReceive = ViewBindings.findChildViewById(rootView, id);
            if (rltPririraTypeReceive == null) {
                break missingId;
            }

            id = R.id.Jh;
            RelativeLayout rltDeleteCash = ViewBindings.findChildViewById(rootView, id);
            if (rltDeleteCash == null) {
                break missingId;
            }

            id = R.id.Nh;
            RelativeLayout rltMemberInfo = ViewBindings.findChildViewById(rootView, id);
            if (rltMemberInfo == null) {
                break missingId;
            }

            id = R.id.Oh;
            RelativeLayout rltNetworkTypeReceive = ViewBindings.findChildViewById(rootView, id);
            if (rltNetworkTypeReceive == null) {
                break missingId;
            }

            id = R.id.ai;
            RelativeLayout rltVersion = ViewBindings.findChildViewById(rootView, id);
            if (rltVersion == null) {
                break missingId;
            }

            id = R.id.Lm;
            // TextView lookups are cast the same way, so a non-TextView under any of these ids
            // throws ClassCastException rather than the missing-view error.
            TextView tvCrashTest = ViewBindings.findChildViewById(rootView, id);
            if (tvCrashTest == null) {
                break missingId;
            }

            id = R.id.Zl;
            TextView tvEndDeveloperMode = ViewBindings.findChildViewById(rootView, id);
            if (tvEndDeveloperMode == null) {
                break missingId;
            }

            id = R.id.bm;
            TextView tvId = ViewBindings.findChildViewById(rootView, id);
            if (tvId == null) {
                break missingId;
            }

            id = R.id.Um;
            TextView tvInappupdateTest = ViewBindings.findChildViewById(rootView, id);
            if (tvInappupdateTest == null) {
                break missingId;
            }

            id = R.id.fm;
            TextView tvLoginDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvLoginDesc == null) {
                break missingId;
            }

            id = R.id.sm;
            TextView tvReset = ViewBindings.findChildViewById(rootView, id);
            if (tvReset == null) {
                break missingId;
            }

            id = R.id.Dm;
            TextView tvVersionDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvVersionDesc == null) {
                break missingId;
            }

            id = R.id.Em;
            TextView tvVesrionTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvVesrionTitle == null) {
                break missingId;
            }

            id = R.id.vn;
            TextView txtAlrimSetting = ViewBindings.findChildViewById(rootView, id);
            if (txtAlrimSetting == null) {
                break missingId;
            }

            id = R.id.yn;
            TextView txtBiometrics = ViewBindings.findChildViewById(rootView, id);
            if (txtBiometrics == null) {
                break missingId;
            }

            id = R.id.Bn;
            TextView txtPririraTypeDesc = ViewBindings.findChildViewById(rootView, id);
            if (txtPririraTypeDesc == null) {
                break missingId;
            }

            id = R.id.Cn;
            TextView txtPririraTypeReceive = ViewBindings.findChildViewById(rootView, id);
            if (txtPririraTypeReceive == null) {
                break missingId;
            }

            id = R.id.Dn;
            TextView txtChangeDeveloperMode = ViewBindings.findChildViewById(rootView, id);
            if (txtChangeDeveloperMode == null) {
                break missingId;
            }

            id = R.id.Nn;
            TextView txtDeleteCash = ViewBindings.findChildViewById(rootView, id);
            if (txtDeleteCash == null) {
                break missingId;
            }

            id = R.id.Vn;
            TextView txtLoginOrLogout = ViewBindings.findChildViewById(rootView, id);
            if (txtLoginOrLogout == null) {
                break missingId;
            }

            id = R.id.co;
            TextView txtNetworkTypeDesc = ViewBindings.findChildViewById(rootView, id);
            if (txtNetworkTypeDesc == null) {
                break missingId;
            }

            id = R.id.eo;
            TextView txtNetworkTypeReceive = ViewBindings.findChildViewById(rootView, id);
            if (txtNetworkTypeReceive == null) {
                break missingId;
            }

            id = R.id.yo;
            TextView txtVersionUpdate = ViewBindings.findChildViewById(rootView, id);
            if (txtVersionUpdate == null) {
                break missingId;
            }

            id = R.id.Zo;
            // From here on the results are plain View, so these lookups can only fail by being
            // absent.
            View viewBiometrics = ViewBindings.findChildViewById(rootView, id);
            if (viewBiometrics == null) {
                break missingId;
            }

            id = R.id.cp;
            View viewPririraTopLine = ViewBindings.findChildViewById(rootView, id);
            if (viewPririraTopLine == null) {
                break missingId;
            }

            id = R.id.lp;
            View viewDeleteCashTopLine = ViewBindings.findChildViewById(rootView, id);
            if (viewDeleteCashTopLine == null) {
                break missingId;
            }

            id = R.id.Dp;
            View viewVersionArrow = ViewBindings.findChildViewById(rootView, id);
            if (viewVersionArrow == null) {
                break missingId;
            }

            id = R.id.Ep;
            View viewVersionTopLine = ViewBindings.findChildViewById(rootView, id);
            if (viewVersionTopLine == null) {
                break missingId;
            }

            id = R.id.Mp;
            View viewtNetworkTypeTopLine = ViewBindings.findChildViewById(rootView, id);
            if (viewtNetworkTypeTopLine == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The root is cast to LinearLayout last, so
            // a wrong root type is detected only after all children were found. The argument order
            // must mirror the constructor's parameter list exactly.
            return new FragmentSettingBinding((LinearLayout) rootView, btnAlrimSetting,
                    ivSwichMlToast, ivSwichScriptPopup, ivSwichURL, llBack, llCrashTest,
                    llDeveloperMode, llDomainConvert, llDomainConvertV2, llEndDeveloperMode,
                    llIxvotorSetting, llInappupdateTest, llLogin, llMLToastShow, llMainPreview,
                    llReset, llScriptPopup, llSplashUrlPreview, llURLShow, rltAlrimSetting, rltBack,
                    rltBiometrics, rltPririraTypeReceive, rltDeleteCash, rltMemberInfo,
                    rltNetworkTypeReceive, rltVersion, tvCrashTest, tvEndDeveloperMode, tvId,
                    tvInappupdateTest, tvLoginDesc, tvReset, tvVersionDesc, tvVesrionTitle,
                    txtAlrimSetting, txtBiometrics, txtPririraTypeDesc, txtPririraTypeReceive,
                    txtChangeDeveloperMode, txtDeleteCash, txtLoginOrLogout, txtNetworkTypeDesc,
                    txtNetworkTypeReceive, txtVersionUpdate, viewBiometrics, viewPririraTopLine,
                    viewDeleteCashTopLine, viewVersionArrow, viewVersionTopLine,
                    viewtNetworkTypeTopLine);
        }
        // getResourceName converts the numeric id left by the failing lookup into its full
        // resource name, so the message identifies the view by name rather than by number.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning null, which keeps the @NonNull return contract; the message
        // is the fixed prefix "Missing required view with ID: " followed by that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
