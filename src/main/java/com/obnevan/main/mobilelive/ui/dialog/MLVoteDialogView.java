/*
 * Shows a popup WebView that loads the vote list page for a broadcast number and an optional
 * preview day, and passes product data from that page to a banner listener. onCreate sets the
 * layout and looks up the views, and show() needs those views to exist. show() locks the host
 * pager's swiping, resumes the WebView, builds and loads the URL, hands the WebView to MLWebHelper
 * and starts the show animation. onDestroy undoes the swipe lock and pauses the WebView.
 * updateProductBanner turns a JSON product object into an MLRepresentativeProductFlagVO for the
 * listener registered with setListener.
 */
package com.obnevan.main.mobilelive.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.obnevan.R;
import com.obnevan.common.lib.Log;
import com.obnevan.main.mobilelive.ui.activity.MLViewPagerActivity;
import com.obnevan.main.mobilelive.util.MLURL;
import com.obnevan.main.mobilelive.util.MLWebHelper;
import com.obnevan.main.mobilelive.vo.MLRepresentativeProductFlagVO;

import org.json.JSONObject;

/**
 * 팝업 투표 레이아웃을 만들기 위해 사용한다.
 */
public class MLVoteDialogView extends MLBaseRotationPopupDialogView implements View.OnClickListener {

    /**
     * Set in show(), and read again in onDestroy to re-enable swiping, so onDestroy depends on
     * show() having run first; the cast in show() requires the activity to be an
     * MLViewPagerActivity.
     */
    private MLViewPagerActivity mlViewPagerActivity;
    /**
     * Must be set with setListener before updateProductBanner runs; if it is null, the call throws
     * inside that method's try block and the error is only logged.
     */
    private ProductListener productListener;
    private LinearLayout lnaDialogContainer;
    /**
     * These keep the arguments of the last show() call, which are used only to build the page URL.
     */
    private String mBfmtNo;
    private String mPreviewDay;
    private WebView webView;
    private CardView cardView;
    public interface ProductListener {
        public void updateBanner(MLRepresentativeProductFlagVO mlRepresentativeProductFlagVO);
    }

    public MLVoteDialogView(MLDialogViewVO mlDialogViewVO) {
        super(mlDialogViewVO);
    }

    @Override
    public void changePortraitUI() {
        super.changePortraitUI();
    }

    @Override
    public void initViews() {
        super.initViews();

        // A tap on this container dismisses the dialog (see onClick), and show() tints its
        // background.
        lnaDialogContainer = (LinearLayout) findViewById(R.id.Vb);
        lnaDialogContainer.setOnClickListener(this);

        webView = (WebView) findViewById(R.id.Up);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // LOAD_DEFAULT uses cached pages when their HTTP cache headers allow it and otherwise
        // loads from the network.
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
    }

    @Override
    public boolean isTopGradation() {
        return false;
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the page history inside the WebView, and only closes the dialog
        // once there is no earlier page.
        if (webView.canGoBack()) {
            webView.goBack();
        }else{
            super.onBackPressed();
            // Restores the container color that show() replaced.
            lnaDialogContainer.setBackgroundColor(getResources().getColor(R.color.cl));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Vb:
                // Taps during the show or hide animation are ignored, so dismiss() cannot cut an
                // animation short.
                if(isAnimationProcessing) break;
                lnaDialogContainer.setBackgroundColor(getResources().getColor(R.color.cl));
                dismiss();
                break;
        }
    }

    @Override
    public void onCreate(Context context) {
        // The order matters: the layout must be set before initViews looks up views, and
        // changeRotationUI needs those views.
        setContentView(R.layout.x5);
        setBackgroundResource(android.R.color.transparent);
        setGravity(Gravity.END|Gravity.BOTTOM);
        initViews();
        changeRotationUI();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mlViewPagerActivity.setViewPagerSwipeAvailability(true);
        // WebView.pauseTimers pauses JavaScript timers for every WebView in the process, which is
        // why show() calls resumeTimers each time.
        webView.pauseTimers();
        webView.onPause();
    }

    @Override
    public void onShowAnimationEnd() {
        super.onShowAnimationEnd();
    }

    public void setListener(ProductListener productListener){
        this.productListener = productListener;
    }

    public void show(Activity activity, String bfmtNo, String previewDay, MLWebHelper.MLWebHelperListener mlWebHelperListener, MLConfirmDialogView.MLConfirmDialogListener MLConfirmDialogListener) {
        super.show();
        mlViewPagerActivity = (MLViewPagerActivity)activity;
        // Stops the view pager from paging while the dialog is open; onDestroy turns it back on.
        mlViewPagerActivity.setViewPagerSwipeAvailability(false);
        webView.onResume();
        webView.resumeTimers();

        mBfmtNo = bfmtNo;
        mPreviewDay = previewDay;

        lnaDialogContainer.setBackgroundColor(getResources().getColor(R.color.Pi));

        // Example: bfmtNo "123" and previewDay "2" give base +
        // "?callType=app&bfmtNo=123&previewDay=2". A previewDay that is null, empty or "0" leaves
        // out the parameter. Neither value is URL-encoded.
        String topQuizUrl = MLURL.getMlbSelectVoteList(getContext()) + "?callType=app&bfmtNo=" + mBfmtNo;
        if(!TextUtils.isEmpty(mPreviewDay) && !mPreviewDay.equals("0")) {
            topQuizUrl += "&previewDay=" + mPreviewDay;
        }

        Log.d("J4 >>>>>>>>>> MLVote URL : " + topQuizUrl);

        webView.loadUrl(topQuizUrl);

        // Runs after loadUrl has started, and passes this dialog together with both listeners so
        // the helper can act on the page.
        MLWebHelper.getInstance().initWebView(activity, webView, this, mlWebHelperListener, MLConfirmDialogListener);
        startShowAnimation(R.anim.b0, R.anim.c0, R.anim.a0, R.anim.e0);
    }

    /**
     * Each field is read as a string, and the three counts are parsed with Integer.parseInt. A
     * missing key, or text such as "12,000", throws; the exception is logged and no banner update
     * happens. setDiscountRate derives the rate from the two parsed prices.
     */
    public void updateProductBanner(JSONObject jsonObject){
        try{
            String productImgUrl = jsonObject.getString("sImgNm");
            String productName = jsonObject.getString("slitmNm");
            int originalPrice = Integer.parseInt(jsonObject.getString("sellPrc"));
            int afterDiscountPrice = Integer.parseInt(jsonObject.getString("bbprc"));
            String itemDCsRentYn = jsonObject.getString("itemDCsRentYn");
            int moreProductCount = Integer.parseInt(jsonObject.getString("productCount"));
            String intgItemStlmYn = jsonObject.getString("intgItemStlmYn");
            String itemGbcd = jsonObject.getString("itemGbcd");
            MLRepresentativeProductFlagVO mlRepresentativeProductFlagVO = new MLRepresentativeProductFlagVO();
            mlRepresentativeProductFlagVO.setRepresentativeProduct(true);
            mlRepresentativeProductFlagVO.setProductImgUrl(productImgUrl);
            mlRepresentativeProductFlagVO.setProductName(productName);
            mlRepresentativeProductFlagVO.setOriginalPrice(originalPrice);
            mlRepresentativeProductFlagVO.setAfterDiscountPrice(afterDiscountPrice);
            mlRepresentativeProductFlagVO.setDiscountRate(originalPrice, afterDiscountPrice);
            mlRepresentativeProductFlagVO.setItemDCsRentYn(itemDCsRentYn);
            mlRepresentativeProductFlagVO.setMoreProductCount(moreProductCount);
            mlRepresentativeProductFlagVO.setIntgItemStlmYn(intgItemStlmYn);
            mlRepresentativeProductFlagVO.setItemGbcd(itemGbcd);
            productListener.updateBanner(mlRepresentativeProductFlagVO);
        }catch (Exception e){
            Log.e(e.getMessage());
        }
    }
}
