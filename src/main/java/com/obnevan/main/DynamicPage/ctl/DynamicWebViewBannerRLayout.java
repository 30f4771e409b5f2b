package com.obnevan.main.DynamicPage.ctl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.obnevan.R;
import com.obnevan.common.lib.Log;

/**
 * HTML banner row of a dynamic page: a WebView of the row's height that shows the banner's page
 * or markup. A link the banner opens is handed to the controller instead of loading in the row.
 */
public class DynamicWebViewBannerRLayout extends RelativeLayout {

    private RelativeLayout mView = null;
    private WebView mWebView = null;
    private ICallbackToCont mICallbackToFrag = null;

    protected interface ICallbackToCont {
        void OnClick(View v);
        void OnClick(String Url);
    }

    public DynamicWebViewBannerRLayout(Context context, View convertView, ICallbackToCont os) {
        super(context);
        mICallbackToFrag = os;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = (RelativeLayout) inflater.inflate(R.layout.layout_main_tab_dynamic_html_bnnr_list_row, null);
        mWebView = (WebView) mView.findViewById(R.id.html_banner_View);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.i("DUER", "DynamicWebViewBannerRLayout url=" + url);
                if (url != null) {
                    mICallbackToFrag.OnClick(url);
                }
                return true;
            }
        });
        addView(mView);
    }

    public void setloadUrl(String linkurl) {
        mWebView.loadUrl(linkurl);
    }

    public void setloadData(String loaddata) {
        mWebView.loadDataWithBaseURL(null, loaddata, "text/html", "UTF-8", null);
    }
}
