/*
 * Shows one web page inside the drawer activity, taking the URL and toolbar title from shared
 * StaticParameter values. onCreate inflates the content layout into the base content container,
 * and that step places a ProductDetailWebViewFragment holding the URL into the webViewFragment
 * slot. The toolbar icon and the options menu depend on the title, and the order and cart titles
 * get no menu. Page-load events from the fragment drive the inherited progress bar. The back key
 * steps through the fragment's WebView history before it leaves the activity.
 */
package com.obnevan.etcPage;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.balysv.materialmenu.MaterialMenuDrawable;
import com.balysv.materialmenu.MaterialMenuView;
import com.obnevan.R;
import com.obnevan.common.BaseDrawerActivity;
import com.obnevan.common.StaticParameter;
import com.obnevan.main.common.BaseFragment;
import com.obnevan.productDetail.fragment.ProductDetailWebViewFragment;

public class EtcWebViewPageActivity extends BaseDrawerActivity implements BaseFragment.OnPageLoadListener, BaseFragment.OnPageScrollListener{
    FragmentTransaction transaction;
    ProductDetailWebViewFragment  loadFragment_webview;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getIntent();
        inflateContent();
    }
    private void inflateContent() {
        RelativeLayout mainContentContainer = (RelativeLayout) findViewById(R.id.content);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.activity_etc_web_view_page, mainContentContainer, true);
        initWebView();
    }
    /**
     * 웹뷰 초기화 함수
     *
     */
    private void initWebView() {
        // The fragment reads its page from the "url" argument, and "fade_toolbar" is false so the
        // toolbar title does not fade in; the arguments must be set before the transaction
        // commits.
        Bundle bundle = new Bundle();
        bundle.putString("url", StaticParameter.EtcWebviewUrl); //전달할 URl
        bundle.putBoolean("fade_toolbar", false); //Toolbar Title Fade in 여부
        transaction = getSupportFragmentManager().beginTransaction();
        loadFragment_webview = new ProductDetailWebViewFragment();
        loadFragment_webview.setArguments(bundle);
        transaction.replace(R.id.webViewFragment, loadFragment_webview);
        transaction.commit();
    }
    @Override
    public void initToolbar_Main() {
        final String title_str = StaticParameter.EtcWebviewTitleName;
        isNavigationBackButton = false ;
        initInfalteToolbar("toolbar_productdetail");
        initToolbar(false);
        setDisplayTitleText(false);
        TextView mTitleText = (TextView) findViewById( R.id.titleArea);
        mTitleText.setText(title_str);
        mLocationIcon = (MaterialMenuView) findViewById(R.id.locationIcon);
        mLocationIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Only the order-complete title shows an X icon; every other title, including the other
        // order and cart pages, shows an arrow. Either icon only finishes the activity.
        if( title_str.equals("주문완료") ) {
            mLocationIcon.setState(MaterialMenuDrawable.IconState.X);
        } else if( title_str.equals("주문서작성") || title_str.equals("주문진행") || title_str.equals("장바구니")) {
                mLocationIcon.setState(MaterialMenuDrawable.IconState.ARROW);
        } else {
            mLocationIcon.setState(MaterialMenuDrawable.IconState.ARROW);
        }
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        final String title_str = StaticParameter.EtcWebviewTitleName;
        // The four order and cart titles leave the menu empty; any other title gets the main menu
        // with its search-clear and QR items removed.
        if( !title_str.equals("주문완료") && !title_str.equals("주문서작성") && !title_str.equals("주문진행") && !title_str.equals("장바구니")) {
            //Inflate the menu; this adds items to the action bar if it is present.
            getMenuInflater().inflate(R.menu.menu_main, menu);
            menu.removeItem(R.id.action_search_clear);
            menu.removeItem(R.id.action_qr);
        }
        return true;
    }
    @Override
    public void onPageLoadListener(boolean isPageLoad) {
        loadFragment_progress.setProgressLiner(isPageLoad);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        // Handle the back button
        WebView mWebView = loadFragment_webview.getmWebView();
        // This assumes the fragment has already created its WebView. If the WebView has history it
        // goes back one page and the key is consumed; otherwise the activity's normal back
        // handling runs.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            // Let the system handle the back button
            super.onBackPressed();
        }
        return false;
    }
    @Override
    public void onPageScrollListener(float positon) {

    }
}
