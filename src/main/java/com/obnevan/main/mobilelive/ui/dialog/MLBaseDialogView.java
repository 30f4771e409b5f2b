/*
 * Base for dialogs drawn as full-screen views inside a parent ViewGroup. show() adds the view to
 * the parent, and dismiss() runs onDestroy(), removes the view and notifies the
 * DialogViewDismissListener. Every constructor calls the abstract onCreate() before returning, and
 * subclasses build their content there through setContentView() and changeRotationUI().
 * Orientation changes are routed to changePortraitUI() or changeLandscapeUI(), which subclasses
 * override to resize. The back key closes the dialog unless setIsBackPressed(false) was called.
 */
package com.obnevan.main.mobilelive.ui.dialog;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

public abstract class MLBaseDialogView extends LinearLayout implements DialogViewListener {
    /**
     * show() and dismiss() use this parent, so it must be non-null before either is called. Only
     * the three-argument constructor sets it.
     */
    protected ViewGroup mParentViewGroup;
    protected DialogViewDismissListener mListener;

    private boolean isBackPressed = true; //다이얼로그가 show된 이후 BackPressed를 허용할지 안할지에 대한 플래그

    public MLBaseDialogView(Context context) {
        super(context);
        onCreate(context);
    }

    public MLBaseDialogView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        onCreate(context);
    }

    public MLBaseDialogView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        onCreate(context);
    }

    public MLBaseDialogView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        onCreate(context);
    }

    public MLBaseDialogView(Context context, ViewGroup parentViewGroup, DialogViewDismissListener listener) {
        super(context);
        mParentViewGroup = parentViewGroup;
        mListener = listener;
        onCreate(context);
    }

    /**
     * Runs inside the base constructor, before subclass field initializers. A subclass field with
     * an initializer is overwritten after onCreate() returns, so anything assigned here must go
     * into fields without initializers.
     */
    public abstract void onCreate(Context context);

    public void onDestroy() {

    }

    public void setContentView(@LayoutRes int layoutId) {
        // Inflates the layout straight into this view, then makes the view fill the parent.
        inflate(getContext(), layoutId, this);
        setOrientation(LinearLayout.HORIZONTAL);
        setLayoutParams(
                new LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.MATCH_PARENT
                )
        );

        setWeightSum(2);
        // Setting a click listener makes the full-screen root clickable, so taps outside the
        // content stop here instead of reaching views behind the dialog. Subclasses choose the
        // action through getBackgroundClickListener().
        setOnClickListener(getBackgroundClickListener());
    }

    @Override
    public void show() {
        mParentViewGroup.addView(this);
    }

    @Override
    public void dismiss() {
        // Order matters: onDestroy() runs while the view is still attached, and the listener hears
        // of the dismissal only after removal.
        onDestroy();
        mParentViewGroup.removeView(this);
        if (mListener != null) {
            mListener.onCompleteDismiss(this);
        }
    }
    @Override
    public void onBackPressed() {
        if(isBackPressed){
            dismiss();
        }
    }

    /**
     * onBackPressed 시 다이얼로그를 닫을지 여부 설정
     * @param isBackPressed (true 일 경우 onBackPressed 시 dismiss 수행)
     */
    public void setIsBackPressed(boolean isBackPressed) {
        this.isBackPressed = isBackPressed;
    }

    /**
     * The default does nothing, which still swallows background taps.
     */
    public View.OnClickListener getBackgroundClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        };
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Only explicit portrait and landscape values trigger a change; ORIENTATION_UNDEFINED
        // leaves the layout as it is.
        int ori = newConfig.orientation;
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {
            changeLandscapeUI();
        } else if (ori == Configuration.ORIENTATION_PORTRAIT) {
            changePortraitUI();
        }
    }
    /**
     * Applies the layout for the current orientation at creation time, before any
     * onConfigurationChanged() call.
     */
    public void changeRotationUI() {
        int orientation = this.getResources().getConfiguration().orientation;

        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            changePortraitUI();
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            changeLandscapeUI();
        }
    }

    public void changePortraitUI() {

    }

    public void changeLandscapeUI() {

    }
}
