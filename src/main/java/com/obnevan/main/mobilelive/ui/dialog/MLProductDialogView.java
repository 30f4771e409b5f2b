/*
 * Shows a web page listing broadcast items in a popup anchored to the bottom-end corner, and turns
 * a JSON item description into a banner value object for a listener. show() records the bfmtNo and
 * previewDay values, locks the host pager's swiping, resumes the WebView, hands it to MLWebHelper
 * and starts the show animation. Only when that animation ends is the URL built and loaded.
 * Closing by a container tap or by the back key resets the container background, and onDestroy
 * unlocks swiping and pauses the WebView.
 */
package com.obnevan.main.mobilelive.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.obnevan.R;
import com.obnevan.common.lib.Log;
import com.obnevan.main.mobilelive.ui.activity.MLViewPagerActivity;
import com.obnevan.main.mobilelive.util.MLURL;
import com.obnevan.main.mobilelive.util.MLWebHelper;
import com.obnevan.main.mobilelive.vo.MLRepresentativeProductFlagVO;

import org.json.JSONObject;

public class MLProductDialogView extends MLBaseRotationPopupDialogView implements View.OnClickListener {

    /**
     * Callback through which updateProductBanner hands the built banner object to its owner; it
     * must be set with setListener before JSON arrives.
     */
    public interface ProductListener {
        void updateBanner(MLRepresentativeProductFlagVO mlRepresentativeProductFlagVO);
    }

    /**
     * Set in show() from the activity passed there; onDestroy uses it to re-enable swiping, so
     * show must run before destroy.
     */
    private MLViewPagerActivity mlViewPagerActivity;
    private WebView webView;

    /**
     * Both values are copied in show() and read in onShowAnimationEnd to form the query string.
     */
    private String mBfmtNo;
    private String mPreviewDay;

    private ProductListener productListener;

    private LinearLayout lnaDialogContainer;

    private CardView cardView;


    public MLProductDialogView(MLDialogViewVO dialogViewVO) {
        super(dialogViewVO);
    }

    @Override
    public void onCreate(Context context) {
        setContentView(R.layout.x5);

        setBackgroundResource(android.R.color.transparent);
        setGravity(Gravity.END | Gravity.BOTTOM);

        initViews();
        changeRotationUI();
    }


    @Override
    public void changePortraitUI() {
        super.changePortraitUI();

        // The portrait height comes from a dimension resource and is truncated to whole pixels by
        // the int cast; the width fills the parent.
        int n = (int) getResources().getDimension(R.dimen.Li);

        LinearLayout.LayoutParams rootParam = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, n);
        lnaSubRoot.setLayoutParams(rootParam);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Undoes the swipe lock set in show(); pauseTimers affects JavaScript timers of every
        // WebView in the process, not only this one.
        mlViewPagerActivity.setViewPagerSwipeAvailability(true);
        webView.pauseTimers();
        webView.onPause();
    }

    @Override
    public boolean isTopGradation() {
        return false;
    }

    @Override
    public void initViews() {
        super.initViews();

        lnaDialogContainer = findViewById(R.id.Vb);
        // The container is the click target for tap-to-close, handled in onClick.
        lnaDialogContainer.setOnClickListener(this);
        webView = findViewById(R.id.Up);
    }

    @Override
    public void onBackPressed() {
        // Back first walks the WebView's history; only when there is no earlier page does the
        // dialog's own back handling run and the container background get reset.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
            lnaDialogContainer.setBackgroundColor(getResources().getColor(R.color.cl));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Vb:
                // Taps during a show or hide animation are ignored, so dismiss never starts over a
                // running animation.
                if (!isAnimationProcessing) {
                    lnaDialogContainer.setBackgroundColor(getResources().getColor(R.color.cl));
                    dismiss();
                }
                break;
        }
    }

    @Override
    public void onShowAnimationEnd() {
        super.onShowAnimationEnd();
        lnaDialogContainer.setBackgroundColor(getResources().getColor(R.color.Pi));

        // Example: bfmtNo "123" and previewDay "2" give a URL ending
        // "?callType=app&bfmtNo=123&previewDay=2"; a null, empty or "0" previewDay leaves that
        // parameter off.
        String url = MLURL.getMlbSelectItemList(getContext()) + "?callType=app&bfmtNo=" + mBfmtNo;
        if (!TextUtils.isEmpty(mPreviewDay) && !mPreviewDay.equals("0"))
            url += "&previewDay=" + mPreviewDay;

        Log.d("J4 >>>>>>>>>> MLProduct URL : " + url);
        webView.loadUrl(url);
    }

    public void show(Activity activity, String bfmtNo, String previewDay, MLWebHelper.MLWebHelperListener listener, MLConfirmDialogView.MLConfirmDialogListener confirmDialogListener) {
        super.show();

        // The activity must be an MLViewPagerActivity or this cast throws ClassCastException;
        // pager swiping stays disabled while the popup is open.
        mlViewPagerActivity = (MLViewPagerActivity) activity;
        mlViewPagerActivity.setViewPagerSwipeAvailability(false);
        webView.onResume();
        webView.resumeTimers();

        // Stored before the animation starts, because the URL is built from them only when the
        // animation ends.
        this.mBfmtNo = bfmtNo;
        this.mPreviewDay = previewDay;
        MLWebHelper.getInstance().initWebView(activity, webView, this, listener, confirmDialogListener);

        startShowAnimation(
                R.anim.b0, R.anim.c0,
                R.anim.a0, R.anim.e0);
    }

    public void setListener(ProductListener l) {
        productListener = l;
    }

    /**
     * All eight keys must be present and the three numeric ones must hold integer text, e.g.
     * "sellPrc":"10000"; a missing key or text such as "10,000" throws, the error is logged and
     * the listener is not called. The discount rate is handed to the value object as the sale
     * price and the bbprc price.
     */
    public void updateProductBanner (JSONObject jsonObject) {

        try {
            String imgUrl = jsonObject.getString("sImgNm");
            String title = jsonObject.getString("slitmNm");
            int salesPrice = Integer.parseInt(jsonObject.getString("sellPrc"));
            int bbPrice = Integer.parseInt(jsonObject.getString("bbprc"));
            String dcsRentYn = jsonObject.getString("itemDCsRentYn");
            int moreCnt = Integer.parseInt(jsonObject.getString("productCount"));
            String intgItemStlmYn  = jsonObject.getString("intgItemStlmYn");
            String itemGbcd = jsonObject.getString("itemGbcd");


            MLRepresentativeProductFlagVO mlRepresentativeProductFlagVO = new MLRepresentativeProductFlagVO();
            mlRepresentativeProductFlagVO.setRepresentativeProduct(true);
            mlRepresentativeProductFlagVO.setProductImgUrl(imgUrl);
            mlRepresentativeProductFlagVO.setProductName(title);
            mlRepresentativeProductFlagVO.setOriginalPrice(salesPrice);
            mlRepresentativeProductFlagVO.setAfterDiscountPrice(bbPrice);
            mlRepresentativeProductFlagVO.setDiscountRate(salesPrice,bbPrice);
            mlRepresentativeProductFlagVO.setItemDCsRentYn(dcsRentYn);
            mlRepresentativeProductFlagVO.setMoreProductCount(moreCnt);
            mlRepresentativeProductFlagVO.setIntgItemStlmYn(intgItemStlmYn);
            mlRepresentativeProductFlagVO.setItemGbcd(itemGbcd);

            productListener.updateBanner(mlRepresentativeProductFlagVO);
        } catch (Exception e){
            Log.e(e.getMessage());
        }

    }
}
