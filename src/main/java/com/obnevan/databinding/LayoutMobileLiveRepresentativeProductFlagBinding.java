/*
 * Wraps an inflated view tree and exposes its twenty-eight required child views as typed public
 * fields, so callers can use them without their own lookups. inflate adds the layout's views
 * straight into a caller's parent and hands that parent to bind. bind looks up every child by
 * resource ID in a fixed order and either builds the binding or throws, naming the first ID it
 * could not find. Because the constructor is private and is reached only after every lookup
 * succeeds, an instance never holds a null view, and getRoot returns whatever view bind was given.
 */
package com.obnevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnevan.R;

/**
 * Immutable after construction: every field is assigned once in the constructor and none can be
 * reassigned, so a binding stays tied to the views found when it was built.
 */
public final class LayoutMobileLiveRepresentativeProductFlagBinding implements ViewBinding {

    /**
     * The view bind received; when the binding comes from inflate this is the caller's parent, not
     * a view created by inflation.
     */
    @NonNull private final View rootView;

    @NonNull public final TextView beforeTxtKoreanWon;
    @NonNull public final CardView cardViewRepresentativeProduct;
    @NonNull public final TextView hintTxt;
    @NonNull public final ImageView imgBenefit;
    @NonNull public final ImageView imgGrade;
    @NonNull public final ImageView imgRepresentativeProduct;
    @NonNull public final ImageView imgVote;
    @NonNull public final LinearLayout lnaMoreProductCount;
    @NonNull public final LinearLayout lnaRepresentativeProductBenefit;
    @NonNull public final LinearLayout lnaRepresentativeProductContainer;
    @NonNull public final LinearLayout lnaRepresentativeProductContent;
    @NonNull public final LinearLayout lnaRepresentativeProductContentContainer;
    @NonNull public final LinearLayout lnaRepresentativeProductGrade;
    @NonNull public final LinearLayout lnaRepresentativeVote;
    @NonNull public final LinearLayout lnaShowMoreProduct;
    @NonNull public final LinearLayout lnaShowVote;
    @NonNull public final LinearLayout lnaViewChatting;
    @NonNull public final TextView txtAfterDiscountPrice;
    @NonNull public final TextView txtBeforeDiscountPrice;
    @NonNull public final TextView txtBenefit;
    @NonNull public final TextView txtBuy;
    @NonNull public final TextView txtDiscountRate;
    @NonNull public final TextView txtGrade;
    @NonNull public final TextView txtKoreanWon;
    @NonNull public final TextView txtMoreProductCount;
    @NonNull public final TextView txtPercentage;
    @NonNull public final TextView txtRepresentativeProductName;
    @NonNull public final TextView txtVote;

    /**
     * Private, so bind is the only way to build an instance; it stores the arguments as given and
     * checks nothing itself, relying on bind to pass only non-null views.
     */
    private LayoutMobileLiveRepresentativeProductFlagBinding(
            @NonNull View rootView,
            @NonNull TextView beforeTxtKoreanWon,
            @NonNull CardView cardViewRepresentativeProduct,
            @NonNull TextView hintTxt,
            @NonNull ImageView imgBenefit,
            @NonNull ImageView imgGrade,
            @NonNull ImageView imgRepresentativeProduct,
            @NonNull ImageView imgVote,
            @NonNull LinearLayout lnaMoreProductCount,
            @NonNull LinearLayout lnaRepresentativeProductBenefit,
            @NonNull LinearLayout lnaRepresentativeProductContainer,
            @NonNull LinearLayout lnaRepresentativeProductContent,
            @NonNull LinearLayout lnaRepresentativeProductContentContainer,
            @NonNull LinearLayout lnaRepresentativeProductGrade,
            @NonNull LinearLayout lnaRepresentativeVote,
            @NonNull LinearLayout lnaShowMoreProduct,
            @NonNull LinearLayout lnaShowVote,
            @NonNull LinearLayout lnaViewChatting,
            @NonNull TextView txtAfterDiscountPrice,
            @NonNull TextView txtBeforeDiscountPrice,
            @NonNull TextView txtBenefit,
            @NonNull TextView txtBuy,
            @NonNull TextView txtDiscountRate,
            @NonNull TextView txtGrade,
            @NonNull TextView txtKoreanWon,
            @NonNull TextView txtMoreProductCount,
            @NonNull TextView txtPercentage,
            @NonNull TextView txtRepresentativeProductName,
            @NonNull TextView txtVote) {
        this.rootView = rootView;
        this.beforeTxtKoreanWon = beforeTxtKoreanWon;
        this.cardViewRepresentativeProduct = cardViewRepresentativeProduct;
        this.hintTxt = hintTxt;
        this.imgBenefit = imgBenefit;
        this.imgGrade = imgGrade;
        this.imgRepresentativeProduct = imgRepresentativeProduct;
        this.imgVote = imgVote;
        this.lnaMoreProductCount = lnaMoreProductCount;
        this.lnaRepresentativeProductBenefit = lnaRepresentativeProductBenefit;
        this.lnaRepresentativeProductContainer = lnaRepresentativeProductContainer;
        this.lnaRepresentativeProductContent = lnaRepresentativeProductContent;
        this.lnaRepresentativeProductContentContainer = lnaRepresentativeProductContentContainer;
        this.lnaRepresentativeProductGrade = lnaRepresentativeProductGrade;
        this.lnaRepresentativeVote = lnaRepresentativeVote;
        this.lnaShowMoreProduct = lnaShowMoreProduct;
        this.lnaShowVote = lnaShowVote;
        this.lnaViewChatting = lnaViewChatting;
        this.txtAfterDiscountPrice = txtAfterDiscountPrice;
        this.txtBeforeDiscountPrice = txtBeforeDiscountPrice;
        this.txtBenefit = txtBenefit;
        this.txtBuy = txtBuy;
        this.txtDiscountRate = txtDiscountRate;
        this.txtGrade = txtGrade;
        this.txtKoreanWon = txtKoreanWon;
        this.txtMoreProductCount = txtMoreProductCount;
        this.txtPercentage = txtPercentage;
        this.txtRepresentativeProductName = txtRepresentativeProductName;
        this.txtVote = txtVote;
    }

    /**
     * Resolves every required child of rootView and returns a binding, or throws
     * NullPointerException naming the first missing ID. Lookups run in field order: if the first
     * three are found and the fourth is absent, the remaining lookups are skipped and only the
     * fourth ID appears in the message.
     */
    @NonNull
    public static LayoutMobileLiveRepresentativeProductFlagBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the ID of the
        // lookup that failed.
        int id;
        // Labeled block used as the single failure exit: each null result breaks out to the error
        // path below, while full success leaves only through the return inside.
        missingId: {
            // The ID is written to id before each lookup, never after, so the error path always
            // reports the ID that failed.
            id = R.id.g1;
            // findChildViewById searches the views beneath rootView, and its generic result is
            // cast to TextView at this assignment, so a view with this ID of another class fails
            // here with ClassCastException rather than with the missing-view message.
            TextView beforeTxtKoreanWon = ViewBindings.findChildViewById(rootView, id);
            if (beforeTxtKoreanWon == null) {
                break missingId;
            }

            id = R.id.D2;
            CardView cardViewRepresentativeProduct = ViewBindings.findChildViewById(rootView, id);
            if (cardViewRepresentativeProduct == null) {
                break missingId;
            }

            id = R.id.P8;
            TextView hintTxt = ViewBindings.findChildViewById(rootView, id);
            if (hintTxt == null) {
                break missingId;
            }

            id = R.id.k9;
            ImageView imgBenefit = ViewBindings.findChildViewById(rootView, id);
            if (imgBenefit == null) {
                break missingId;
            }

            id = R.id.n9;
            ImageView imgGrade = ViewBindings.findChildViewById(rootView, id);
            if (imgGrade == null) {
                break missingId;
            }

            id = R.id.t9;
            ImageView imgRepresentativeProduct = ViewBindings.findChildViewById(rootView, id);
            if (imgRepresentativeProduct == null) {
                break missingId;
            }

            id = R.id.A9;
            ImageView imgVote = ViewBindings.findChildViewById(rootView, id);
            if (imgVote == null) {
                break missingId;
            }

            id = R.id.Yb;
            LinearLayout lnaMoreProductCount = ViewBindings.findChildViewById(rootView, id);
            if (lnaMoreProductCount == null) {
                break missingId;
            }

            id = R.id.ec;
            LinearLayout lnaRepresentativeProductBenefit = ViewBindings.findChildViewById(rootView, id);
            if (lnaRepresentativeProductBenefit == null) {
                break missingId;
            }

            id = R.id.fc;
            LinearLayout lnaRepresentativeProductContainer = ViewBindings.findChildViewById(rootView, id);
            if (lnaRepresentativeProductContainer == null) {
                break missingId;
            }

            id = R.id.gc;
            LinearLayout lnaRepresentativeProductContent = ViewBindings.findChildViewById(rootView, id);
            if (lnaRepresentativeProductContent == null) {
                break missingId;
            }

            id = R.id.hc;
            LinearLayout lnaRepresentativeProductContentContainer = ViewBindings.findChildViewById(rootView, id);
            if (lnaRepresentativeProductContentContainer == null) {
                break missingId;
            }

            id = R.id.jc;
            LinearLayout lnaRepresentativeProductGrade = ViewBindings.findChildViewById(rootView, id);
            if (lnaRepresentativeProductGrade == null) {
                break missingId;
            }

            id = R.id.kc;
            LinearLayout lnaRepresentativeVote = ViewBindings.findChildViewById(rootView, id);
            if (lnaRepresentativeVote == null) {
                break missingId;
            }

            id = R.id.nc;
            LinearLayout lnaShowMoreProduct = ViewBindings.findChildViewById(rootView, id);
            if (lnaShowMoreProduct == null) {
                break missingId;
            }

            id = R.id.pc;
            LinearLayout lnaShowVote = ViewBindings.findChildViewById(rootView, id);
            if (lnaShowVote == null) {
                break missingId;
            }

            id = R.id.vc;
            LinearLayout lnaViewChatting = ViewBindings.findChildViewById(rootView, id);
            if (lnaViewChatting == null) {
                break missingId;
            }

            id = R.id.un;
            TextView txtAfterDiscountPrice = ViewBindings.findChildViewById(rootView, id);
            if (txtAfterDiscountPrice == null) {
                break missingId;
            }

            id = R.id.wn;
            TextView txtBeforeDiscountPrice = ViewBindings.findChildViewById(rootView, id);
            if (txtBeforeDiscountPrice == null) {
                break missingId;
            }

            id = R.id.xn;
            TextView txtBenefit = ViewBindings.findChildViewById(rootView, id);
            if (txtBenefit == null) {
                break missingId;
            }

            id = R.id.An;
            TextView txtBuy = ViewBindings.findChildViewById(rootView, id);
            if (txtBuy == null) {
                break missingId;
            }

            id = R.id.Pn;
            TextView txtDiscountRate = ViewBindings.findChildViewById(rootView, id);
            if (txtDiscountRate == null) {
                break missingId;
            }

            id = R.id.Qn;
            TextView txtGrade = ViewBindings.findChildViewById(rootView, id);
            if (txtGrade == null) {
                break missingId;
            }

            id = R.id.Sn;
            TextView txtKoreanWon = ViewBindings.findChildViewById(rootView, id);
            if (txtKoreanWon == null) {
                break missingId;
            }

            id = R.id.Xn;
            TextView txtMoreProductCount = ViewBindings.findChildViewById(rootView, id);
            if (txtMoreProductCount == null) {
                break missingId;
            }

            id = R.id.jo;
            TextView txtPercentage = ViewBindings.findChildViewById(rootView, id);
            if (txtPercentage == null) {
                break missingId;
            }

            id = R.id.mo;
            TextView txtRepresentativeProductName = ViewBindings.findChildViewById(rootView, id);
            if (txtRepresentativeProductName == null) {
                break missingId;
            }

            id = R.id.zo;
            TextView txtVote = ViewBindings.findChildViewById(rootView, id);
            if (txtVote == null) {
                break missingId;
            }

            // Reached only when all twenty-eight lookups returned non-null. Arguments must follow
            // the constructor's parameter order; several share a type (ten LinearLayouts, thirteen
            // TextViews, four ImageViews), so a swapped pair would still compile but wire the
            // wrong views to the fields.
            return new LayoutMobileLiveRepresentativeProductFlagBinding(
                    rootView,
                    beforeTxtKoreanWon,
                    cardViewRepresentativeProduct,
                    hintTxt,
                    imgBenefit,
                    imgGrade,
                    imgRepresentativeProduct,
                    imgVote,
                    lnaMoreProductCount,
                    lnaRepresentativeProductBenefit,
                    lnaRepresentativeProductContainer,
                    lnaRepresentativeProductContent,
                    lnaRepresentativeProductContentContainer,
                    lnaRepresentativeProductGrade,
                    lnaRepresentativeVote,
                    lnaShowMoreProduct,
                    lnaShowVote,
                    lnaViewChatting,
                    txtAfterDiscountPrice,
                    txtBeforeDiscountPrice,
                    txtBenefit,
                    txtBuy,
                    txtDiscountRate,
                    txtGrade,
                    txtKoreanWon,
                    txtMoreProductCount,
                    txtPercentage,
                    txtRepresentativeProductName,
                    txtVote
            );
        }
        // Turns the failing numeric ID into its full resource name, in package:type/entry form, so
        // the message says which view was absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers get either a complete binding or an
        // exception; this one path serves all twenty-eight lookups.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Adds the layout's views as children of parent and binds against parent itself. getRoot
     * therefore returns parent, and the lookups search all of parent's descendants, including any
     * views it held before this call.
     */
    @NonNull
    public static LayoutMobileLiveRepresentativeProductFlagBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The @NonNull annotation is not checked at run time, so this explicit test is what turns
        // a null parent into an immediate NullPointerException with the message parent, before
        // inflation starts.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Merge layout: inflated directly into the parent, which becomes the root.
        inflater.inflate(R.layout.f3, parent);
        // bind must run after inflate, because the child views exist under parent only once
        // inflation has returned.
        return bind(parent);
    }

    /**
     * Returns the view given to bind, which is the caller's parent when the binding came from
     * inflate.
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
