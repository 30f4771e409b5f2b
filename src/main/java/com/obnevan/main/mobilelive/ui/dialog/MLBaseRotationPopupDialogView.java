/*
 * Adds orientation-dependent tap areas to a popup: a strip to the left of the content that appears
 * only in landscape, and a separate view that is created but not placed here. Tapping either area
 * triggers back handling. initViews must run before either rotation method, because both methods
 * use the views it creates.
 */
package com.obnevan.main.mobilelive.ui.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.obnevan.R;

public abstract class MLBaseRotationPopupDialogView extends MLBasePopupDialogView {
    protected RelativeLayout rltPopupDialogLeftLayout;
    protected View viewPopupDialogTopOrBottomGradation;

    public MLBaseRotationPopupDialogView(Context context) {
        super(context);
    }

    public MLBaseRotationPopupDialogView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MLBaseRotationPopupDialogView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MLBaseRotationPopupDialogView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public MLBaseRotationPopupDialogView(MLDialogViewVO vo) {
        super(vo);
    }

    private void initLeftGradation() {
        rltPopupDialogLeftLayout = new RelativeLayout(getContext());
        // Zero width with weight 1 gives this area a share of the free horizontal space in the
        // parent LinearLayout; it stays hidden until landscape.
        rltPopupDialogLeftLayout.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        rltPopupDialogLeftLayout.setVisibility(GONE);

        View v = new View(getContext());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) getResources().getDimension(R.dimen.Rh), LayoutParams.MATCH_PARENT);
        // -1 is RelativeLayout.TRUE, which pins the gradient view to the right edge of the strip,
        // next to the content.
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
        v.setLayoutParams(params);
        v.setBackgroundResource(R.drawable.Fa);
        rltPopupDialogLeftLayout.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                MLBaseRotationPopupDialogView.this.onBackPressed();
            }
        });
        rltPopupDialogLeftLayout.addView(v);
        // Index 0 places the strip before the existing children, so it sits on the left.
        addView(rltPopupDialogLeftLayout, 0);
    }

    private void initTopOrBottomGradation() {
        // Gets a back-press click handler but is not added to the layout here.
        viewPopupDialogTopOrBottomGradation = new View(getContext());
        viewPopupDialogTopOrBottomGradation.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                MLBaseRotationPopupDialogView.this.onBackPressed();
            }
        });
    }

    public void changeLandscapeUI() {
        super.changeLandscapeUI();

        rltPopupDialogLeftLayout.setVisibility(VISIBLE);
        viewPopupDialogTopOrBottomGradation.setVisibility(GONE);

        // The content gets the same zero-width, weight-1 params, so it splits the free width with
        // the left strip, and its top margin is reset to 0.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
        params.topMargin = 0;

        lnaSubRoot.setLayoutParams(params);
    }

    public void changePortraitUI() {
        super.changePortraitUI();

        // Only hides the left strip; the top or bottom view keeps whatever visibility it has.
        rltPopupDialogLeftLayout.setVisibility(GONE);
    }

    public void initViews() {
        super.initViews();

        initLeftGradation();
        initTopOrBottomGradation();
    }

    public abstract boolean isTopGradation();
}
