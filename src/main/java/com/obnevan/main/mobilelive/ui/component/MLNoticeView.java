/*
 * A notice banner that shows a message on one ellipsized line and expands into a scrolling panel
 * of up to six lines with a row of buttons. In landscape the collapsed banner is replaced by a
 * small image view. Tapping the banner or the image expands it, and each expansion sends one
 * analytics event. The collapse button shrinks it again, while the do-not-reopen button hides it
 * and sets a flag that makes the orientation methods return early. A tap on the message text
 * reaches the listener only while the panel is expanded, and only when the touch did not drag.
 */
package com.obnevan.main.mobilelive.ui.component;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obnevan.R;
import com.obnevan.common.CommonUtil;
import com.obnevan.main.mobilelive.util.DisplayHelper;
import com.obnevan.main.mobilelive.util.MLGATaggingHelper;
import com.obnevan.main.mobilelive.validate.MobileLiveValidateHelper;
import com.obnevan.main.mobilelive.vo.MLNoticeVO;
import com.obnevan.tracker.GoogleAnalyticsBuilder;

import java.util.HashMap;
import java.util.Map;

public class MLNoticeView extends RelativeLayout {

    /**
     * Set only by updateMLNoticeVO; its link is read when the expanded message is tapped.
     */
    private MLNoticeVO mMLNoticeVO;

    private LinearLayout lnaNoticeLayout;
    private TextView txtNoticeMessage;
    private View viewArrow;
    private View viewButtonLayoutTopLine;
    private LinearLayout lnaButtonLayout;
    private View viewNoticeLandscapeImage;

    /**
     * Fix 노티 버튼을 눌렀을 경우
     * true 일 경우 true가 아닌 상태로 조작이 되지 않아야함
     * */
    private boolean isNoticeDoNotReopenClick = false;

    /**
     * Written only by the change*UI methods, not by onConfigurationChanged. It starts at 0, which
     * is neither portrait nor landscape, so collapsing leaves banner and image visibility alone
     * until one of those methods has run.
     */
    private int mOrientation;

    private MLGATaggingHelper mMLGATaggingHelper;

    private MLNoticeViewListener mMLNoticeViewListener;

    /**
     * onMessageClick always receives a non-empty link. onNoticeDoNotReopenClick is called after
     * the banner has been hidden.
     */
    public interface MLNoticeViewListener {
        void onMessageClick(String url);
        void onNoticeDoNotReopenClick();
    }

    public MLNoticeView(Context context) {
        super(context);
        initView();
    }

    public MLNoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MLNoticeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public MLNoticeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    /**
     * Every constructor ends here, so the child views and listeners exist before any public method
     * is called. The message text gets a touch listener rather than a click listener so that it
     * can tell a tap from a scroll of the expanded text.
     */
    private void initView() {
        inflate(getContext(), R.layout.layout_mobile_live_notice, this);

        mMLGATaggingHelper = new MLGATaggingHelper(getContext());

        viewNoticeLandscapeImage = findViewById(R.id.viewNoticeLandscapeImage);

        lnaNoticeLayout = (LinearLayout) findViewById(R.id.lnaNoticeLayout);
        txtNoticeMessage = (TextView) findViewById(R.id.txtNoticeMessage);
        viewArrow = findViewById(R.id.viewArrow);
        viewButtonLayoutTopLine = findViewById(R.id.viewButtonLayoutTopLine);
        lnaButtonLayout = (LinearLayout) findViewById(R.id.lnaButtonLayout);

        txtNoticeMessage.setOnTouchListener(mOnTouchListener);
        viewNoticeLandscapeImage.setOnClickListener(mOnClickListener);
        lnaNoticeLayout.setOnClickListener(mOnClickListener);
        findViewById(R.id.txtDoNotReopen).setOnClickListener(mOnClickListener);
        findViewById(R.id.txtCollapse).setOnClickListener(mOnClickListener);
    }

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.lnaNoticeLayout:
                case R.id.viewNoticeLandscapeImage:
                    onNoticExpandClick();
                    break;
                case R.id.txtDoNotReopen:
                    onNoticeDoNotReopenClick();
                    break;
                case R.id.txtCollapse:
                    onNoticeCollapseClick();
                    break;
            }
        }
    };


    /**
     * Tells a tap from a drag across a single gesture, keeping its state in these fields between
     * events. For example, a DOWN at y=100 and a MOVE to 115 give diff 15, which still counts as a
     * tap; a MOVE to 125 gives 25 ≥ 20, so the UP is ignored. It always returns false, so the
     * TextView still receives the events and can scroll.
     */
    private View.OnTouchListener mOnTouchListener = new OnTouchListener() {
        float initY = 0;
        int diff = 0;
        boolean check = false; // 혹시 on touch 중 move가 있었으면 true, 아니면 false

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // While collapsed, touches are not tracked at all, so message taps do nothing in that
            // state.
            if (lnaButtonLayout.getVisibility() == View.VISIBLE) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        initY = event.getY();
                        check = false;
                        break;

                    case MotionEvent.ACTION_MOVE:
                        diff = (int) Math.abs(initY - event.getY());
                        if (diff >= 20) {
                            check = true;
                        }
                        break;

                    case MotionEvent.ACTION_UP:
                        if (check == false) {
                            onNoticeMessageClick();
                        }
                        break;
                }
                return false;
            } else {
                return false;
            }
        }
    };

    /**
     * Collapses using the stored mOrientation, sets the width from the current resource
     * orientation, then loads the notice.
     */
    public void updateUI(MLNoticeVO mlNoticeVO) {
        onNoticeCollapseClick();
        changeNoticeLayoutWidth(this.getResources().getConfiguration().orientation);
        updateMLNoticeVO(mlNoticeVO);
    }

    /**
     * Always collapses first, so a new notice appears in one-line form. mlNoticeVO must not be
     * null, because its text is read at once.
     */
    public void updateMLNoticeVO (MLNoticeVO mlNoticeVO) {
        onNoticeCollapseClick();
        mMLNoticeVO = mlNoticeVO;
        txtNoticeMessage.setText(mlNoticeVO.getAncmCntn());
    }

    /**
     * Portrait gives full width and landscape gives 450dp converted to pixels. Any other
     * orientation value leaves the width unchanged.
     */
    private void changeNoticeLayoutWidth(int orientation) {
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            lnaNoticeLayout.getLayoutParams().width = LinearLayout.LayoutParams.MATCH_PARENT;
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            lnaNoticeLayout.getLayoutParams().width = DisplayHelper.getInstance().getPixelFromDp(getContext(), 450f);
        }
    }

    public MLNoticeViewListener getMLNoticeViewListener() {
        return mMLNoticeViewListener;
    }

    public void setMLNoticeViewListener(MLNoticeViewListener MLNoticeViewListener) {
        mMLNoticeViewListener = MLNoticeViewListener;
    }

    /**
     * Records the orientation even when the do-not-reopen flag is set, so a later collapse still
     * uses it. Visibility changes only while collapsed, so an expanded panel stays open.
     */
    public void changePortraitUI() {
        mOrientation = Configuration.ORIENTATION_PORTRAIT;

        if (isNoticeDoNotReopenClick) {
            return;
        }

        if (lnaButtonLayout.getVisibility() == View.GONE) {
            lnaNoticeLayout.setVisibility(View.VISIBLE);
            viewNoticeLandscapeImage.setVisibility(View.GONE);
        }
    }

    /**
     * When collapsed, swaps the text banner for the landscape image; an expanded panel is left
     * visible.
     */
    public void changeLandscapeUI() {
        mOrientation = Configuration.ORIENTATION_LANDSCAPE;

        if (isNoticeDoNotReopenClick) {
            return;
        }

        if (lnaButtonLayout.getVisibility() == View.GONE) {
            lnaNoticeLayout.setVisibility(View.GONE);
            viewNoticeLandscapeImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Behaves the same as changePortraitUI.
     */
    public void changeFixPortraitUI() {
        mOrientation = Configuration.ORIENTATION_PORTRAIT;

        if (isNoticeDoNotReopenClick) {
            return;
        }

        if (lnaButtonLayout.getVisibility() == View.GONE) {
            lnaNoticeLayout.setVisibility(View.VISIBLE);
            viewNoticeLandscapeImage.setVisibility(View.GONE);
        }
    }

    /**
     * Returns early when already expanded, so repeat taps neither redo the layout nor send the
     * event again. In landscape the image is swapped back for the banner before the text is
     * expanded.
     */
    private void onNoticExpandClick() {
        if (lnaButtonLayout.getVisibility() == View.VISIBLE) {
            return;
        }

        if (viewNoticeLandscapeImage.getVisibility() == View.VISIBLE) {
            viewNoticeLandscapeImage.setVisibility(View.GONE);
            lnaNoticeLayout.setVisibility(View.VISIBLE);
        }

        txtNoticeMessage.setSingleLine(false);
        txtNoticeMessage.setMaxLines(6);
        txtNoticeMessage.setEllipsize(null);
        // Lets the text, now limited to six lines, scroll. This scrolling is why the touch
        // listener must return false.
        txtNoticeMessage.setMovementMethod(new ScrollingMovementMethod());

        LinearLayout.LayoutParams txtNoticeMessageParams = (LinearLayout.LayoutParams) txtNoticeMessage.getLayoutParams();
        txtNoticeMessageParams.bottomMargin = DisplayHelper.getInstance().getPixelFromDp(getContext(), 9f);

        viewArrow.setVisibility(View.GONE);

        viewButtonLayoutTopLine.setVisibility(View.VISIBLE);
        lnaButtonLayout.setVisibility(View.VISIBLE);

        // Height switches from the fixed collapsed dimension to wrap content, so the buttons fit.
        RelativeLayout.LayoutParams layoutParam = (RelativeLayout.LayoutParams) lnaNoticeLayout.getLayoutParams();
        layoutParam.height = LayoutParams.WRAP_CONTENT;
        lnaNoticeLayout.setLayoutParams(layoutParam);

        // Category and action come from helper calls and the label is empty; the helper adds the
        // shared dimensions before sending.
        Map<String, String> params = new HashMap<>();

        params.put(GoogleAnalyticsBuilder.GAHitKey.EventCategory, MobileLiveValidateHelper.IiiiIiIIIiI(""));
        params.put(GoogleAnalyticsBuilder.GAHitKey.EventAction, CommonUtil.IiiiIiIIIiI(""));
        params.put(GoogleAnalyticsBuilder.GAHitKey.EventLabel, "");

        mMLGATaggingHelper.setMlGaCommonDimensions(params);
        mMLGATaggingHelper.sendMlGaDataEvent(params);
    }

    /**
     * Ignored while collapsed or when the link is null or empty. A listener must be set
     * beforehand, because it is called without a null check.
     */
    private void onNoticeMessageClick() {
        if(lnaButtonLayout.getVisibility() == View.VISIBLE) {
            String connUrl = mMLNoticeVO.getConnUrl();
            if (!TextUtils.isEmpty(connUrl)) {
                mMLNoticeViewListener.onMessageClick(connUrl);
            }
        }
    }

    /**
     * Sets the flag and hides the banner, then tells the listener, which must not be null.
     */
    private void onNoticeDoNotReopenClick() {
        isNoticeDoNotReopenClick = true;
        lnaNoticeLayout.setVisibility(View.GONE);
        mMLNoticeViewListener.onNoticeDoNotReopenClick();
    }

    public boolean isNoticeDoNotReopenClick() {
        return isNoticeDoNotReopenClick;
    }

    /**
     * Clearing the flag lets the change*UI methods act again. It does not restore any visibility
     * by itself.
     */
    public void setIsNoticeDoNotReopenClick(boolean isNoticeDoNotReopenClick) {
        this.isNoticeDoNotReopenClick = isNoticeDoNotReopenClick;
    }

    /**
     * Undoes the expanded state: one ellipsized line, no bottom margin, arrow shown, buttons
     * hidden, and the height reset to the default dimension. Only in landscape does it swap the
     * banner back to the image. In portrait, visibility is left as it was.
     */
    private void onNoticeCollapseClick() {
        if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            viewNoticeLandscapeImage.setVisibility(View.VISIBLE);
            lnaNoticeLayout.setVisibility(View.GONE);
        }

        txtNoticeMessage.setSingleLine(true);
        txtNoticeMessage.setMaxLines(1);
        txtNoticeMessage.setEllipsize(TextUtils.TruncateAt.END);
        LinearLayout.LayoutParams txtNoticeMessageParam = (LinearLayout.LayoutParams) txtNoticeMessage.getLayoutParams();
        txtNoticeMessageParam.bottomMargin = 0;

        viewArrow.setVisibility(View.VISIBLE);

        viewButtonLayoutTopLine.setVisibility(View.GONE);
        lnaButtonLayout.setVisibility(View.GONE);

        RelativeLayout.LayoutParams layoutParam = (RelativeLayout.LayoutParams) lnaNoticeLayout.getLayoutParams();
        layoutParam.height = (int) getResources().getDimension(R.dimen.mobilelive_main_notice_default_height);
        lnaNoticeLayout.setLayoutParams(layoutParam);
    }

    /**
     * Only the width follows the rotation here. Swapping between banner and image needs the host
     * to call changePortraitUI or changeLandscapeUI.
     */
    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        changeNoticeLayoutWidth(newConfig.orientation);
    }
}
