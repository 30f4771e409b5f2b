/*
 * Binds typed references to nine views from the view_ml_benefit_dialog layout. inflate adds the
 * layout's views straight into the given parent and then binds that parent, so the parent itself
 * becomes the binding's root. bind looks the ids up one by one beneath a root view and builds the
 * binding only if all nine are found. Otherwise it throws a NullPointerException naming the
 * resource of the first id that was missing.
 */
package com.obnevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.obnevan.R;
import com.obnevan.common.l;
import com.obnevan.main.mobilelive.util.NetworkHelper;
import com.rd.PageIndicatorView;

public final class ViewMlBenefitDialogBinding implements ViewBinding {
    /**
     * The view given to bind; after inflate this is the caller's parent, not a newly created view.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final LinearLayout lnaSubRoot;

    @NonNull
    public final PageIndicatorView pageIndicatorView;

    @NonNull
    public final View rltBackButton;

    @NonNull
    public final RelativeLayout rltBenefitBody;

    @NonNull
    public final RelativeLayout rltBenefitBottomDummyView;

    @NonNull
    public final RelativeLayout rltPageIndicatorLayout;

    @NonNull
    public final View viewBenefitCenterDummyView;

    @NonNull
    public final View viewBenefitTopDummyView;

    @NonNull
    public final ViewPager vpgBenefit;

    /**
     * Private, so instances come only from bind, which calls this only after every lookup returned
     * non-null; that is what lets each field be read without a null check.
     */
    private ViewMlBenefitDialogBinding(@NonNull View rootView, @NonNull LinearLayout lnaSubRoot,
            @NonNull PageIndicatorView pageIndicatorView, @NonNull View rltBackButton,
            @NonNull RelativeLayout rltBenefitBody, @NonNull RelativeLayout rltBenefitBottomDummyView,
            @NonNull RelativeLayout rltPageIndicatorLayout, @NonNull View viewBenefitCenterDummyView,
            @NonNull View viewBenefitTopDummyView, @NonNull ViewPager vpgBenefit) {
        this.rootView = rootView;
        this.lnaSubRoot = lnaSubRoot;
        this.pageIndicatorView = pageIndicatorView;
        this.rltBackButton = rltBackButton;
        this.rltBenefitBody = rltBenefitBody;
        this.rltBenefitBottomDummyView = rltBenefitBottomDummyView;
        this.rltPageIndicatorLayout = rltPageIndicatorLayout;
        this.viewBenefitCenterDummyView = viewBenefitCenterDummyView;
        this.viewBenefitTopDummyView = viewBenefitTopDummyView;
        this.vpgBenefit = vpgBenefit;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMlBenefitDialogBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The parent is required because the layout is attached to it and the parent is then bound
        // as the root; without one there would be nothing to search.
        if (parent == null) {
            throw new NullPointerException(l.IIIIIiIiiIi(""));
        }
        // With a non-null root, LayoutInflater attaches the inflated views to parent and the
        // returned view is ignored; the lookups in bind then span every child of parent, not only
        // the views just added.
        inflater.inflate(R.layout.view_ml_benefit_dialog, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewMlBenefitDialogBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so the final throw can name it: if lnaSubRoot
        // and pageIndicatorView are found but rltBackButton is not, id still equals
        // R.id.rltBackButton when the throw runs.
        int id;
        id = R.id.lnaSubRoot;
        // findChildViewById searches only the descendants of rootView, so rootView's own id is
        // never matched, and a root that is not a ViewGroup yields null at once.
        LinearLayout lnaSubRoot = ViewBindings.findChildViewById(rootView, id);
        if (lnaSubRoot != null) {
            id = R.id.pageIndicatorView;
            PageIndicatorView pageIndicatorView = ViewBindings.findChildViewById(rootView, id);
            if (pageIndicatorView != null) {
                id = R.id.rltBackButton;
                View rltBackButton = ViewBindings.findChildViewById(rootView, id);
                if (rltBackButton != null) {
                    id = R.id.rltBenefitBody;
                    RelativeLayout rltBenefitBody = ViewBindings.findChildViewById(rootView, id);
                    if (rltBenefitBody != null) {
                        id = R.id.rltBenefitBottomDummyView;
                        RelativeLayout rltBenefitBottomDummyView = ViewBindings.findChildViewById(rootView, id);
                        if (rltBenefitBottomDummyView != null) {
                            id = R.id.rltPageIndicatorLayout;
                            RelativeLayout rltPageIndicatorLayout = ViewBindings.findChildViewById(rootView, id);
                            if (rltPageIndicatorLayout != null) {
                                id = R.id.viewBenefitCenterDummyView;
                                View viewBenefitCenterDummyView = ViewBindings.findChildViewById(rootView, id);
                                if (viewBenefitCenterDummyView != null) {
                                    id = R.id.viewBenefitTopDummyView;
                                    View viewBenefitTopDummyView = ViewBindings.findChildViewById(rootView, id);
                                    if (viewBenefitTopDummyView != null) {
                                        id = R.id.vpgBenefit;
                                        ViewPager vpgBenefit = ViewBindings.findChildViewById(rootView, id);
                                        if (vpgBenefit != null) {
                                            // Reached only when all nine lookups succeed; any
                                            // failure falls through every enclosing if to the
                                            // throw below.
                                            return new ViewMlBenefitDialogBinding(rootView, lnaSubRoot, pageIndicatorView,
                                                    rltBackButton, rltBenefitBody, rltBenefitBottomDummyView,
                                                    rltPageIndicatorLayout, viewBenefitCenterDummyView,
                                                    viewBenefitTopDummyView, vpgBenefit);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message is a fixed prefix joined with the full resource name of the id that failed,
        // so the error shows which view the layout lacked.
        throw new NullPointerException(NetworkHelper.IIIIIiIiiIi("").concat(rootView.getResources().getResourceName(id)));
    }
}
