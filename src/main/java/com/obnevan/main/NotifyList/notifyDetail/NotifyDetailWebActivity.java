/*
 * Shows a notification detail page in a WebView hosted by NotifyDetailWebCtl's fragment. onCreate
 * reads the start URL and a transparency flag from the launch intent. It then inflates
 * activity_web into the content container and adds the controller's fragment to frameBody. A later
 * "smartcall.invoke" intent builds a new URL and loads it into the web view that already exists.
 * The back key first steps back through web history and only then falls back to the parent's
 * drawer-or-finish handling. A logout reported by request code 1 is passed back to this activity's
 * caller.
 */
package com.obnevan.main.NotifyList.notifyDetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.drawerlayout.widget.DrawerLayout;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.RelativeLayout;

import com.obnevan.R;
import com.obnevan.common.StaticParameter;

public class NotifyDetailWebActivity extends NotifiyDetailWebViewDrawerActivity  {

    private String url;
    private boolean isSearch;
    public FragmentManager mFragMan;

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        processSmartCall(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so it is ready whenever pFragAdd runs.
        mFragMan = getSupportFragmentManager();

        super.onCreate(savedInstanceState);

        // Extras are read after super.onCreate, and inflateContent has to come after them because
        // it hands url to the controller.
        Intent intent = getIntent();
        url = intent.getStringExtra(StaticParameter.URL);
        // A missing extra defaults to false, which keeps the toolbar visible and the margins
        // unchanged.
        isSearch = intent.getBooleanExtra(StaticParameter.IS_TRANCEPARENT, false);

        inflateContent();
    }

    private void inflateContent() {

        RelativeLayout mainContentContainer = (RelativeLayout) findViewById(R.id.content);

        RelativeLayout rrMain = (RelativeLayout)findViewById(R.id.rrMain);

        rrMain.setVisibility(View.VISIBLE);



        /**************************************************************************
         * 서치화면으로 들어갈떄 전부 투명인 화면으로 들어감.
         * drawer도 뺸상테
         **************************************************************************/
        if (isSearch)
        {
            // In the transparent case the toolbar root is hidden. The content container then gets
            // a copy of its layout params with all four margins set to zero.
            findViewById(R.id.tool_barRoot).setVisibility(View.GONE);

            DrawerLayout.LayoutParams params = new DrawerLayout.LayoutParams(mainContentContainer.getLayoutParams());


            params.setMargins(0, 0, 0, 0);
            mainContentContainer.setLayoutParams(params);

        }

        LayoutInflater mLayoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);


        // attachToRoot is true, so activity_web is added straight into the content container; its
        // frameBody then receives the web fragment.
        mLayoutInflater.inflate(R.layout.activity_web, mainContentContainer, true);


        // No activity callback is given, so the controller's ICallbackToAct is null here.
        mCommonWebCtl = new NotifyDetailWebCtl(this, url, null);

        pFragAdd(R.id.frameBody, mCommonWebCtl.asFragCreate());

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        super.onCreateOptionsMenu(menu);
        return true;
    }

    public void pFragAdd(int resId, Fragment frag) {
        // A null fragment is skipped; otherwise the fragment is added under an empty-string tag
        // and committed.
        if (frag != null) {
            FragmentTransaction fragTrans = mFragMan.beginTransaction();

            fragTrans.add(resId, frag, "");

            fragTrans.commit();
        }
    }

    /**
     * 스마트콜 호출 인텐트를 받았을때 처리
     *
     * @param intent
     */
    protected void processSmartCall(Intent intent) {

        // Acts only on the action "smartcall.invoke" when both the "url" and "no" extras are
        // present.
        if (intent != null && intent.getAction() != null) {
            if (intent.getAction().equals("smartcall.invoke")) {

                String state = intent.getStringExtra("state");

                String no = intent.getStringExtra("no");
                String url = intent.getStringExtra("url");

                if(url!=null && no!=null){
                    // Every '#' is removed from the number, so url "X" and no "#12#" give
                    // "X/front/index.do?callNo=12".
                    url = url + "/front/index.do?callNo="+no.replace("#","");
                    // If no controller has been created yet, the rebuilt URL is dropped.
                    if(mCommonWebCtl!=null)
                        mCommonWebCtl.setUrlOnWebView(url);

                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);


        // Only a successful result for request 1 whose LOGOUT extra equals YES is forwarded. The
        // activity's own launch intent gets LOGOUT=YES, is set as the result, and the activity
        // finishes so its caller can tell that the user logged out.
        if (resultCode == RESULT_OK) {

            if (requestCode == 1) {


                String logout = data.getStringExtra(StaticParameter.LOGOUT);// 로그아웃 됬는지
                if (logout != null && logout.equals(StaticParameter.YES)) { // 로그아웃 된 후라면
                    Intent logoutintent = getIntent();
                    logoutintent.putExtra(StaticParameter.LOGOUT, StaticParameter.YES); // back 했을때 구분하게 끔
                    setResult(RESULT_OK, logoutintent);
                    finish();
                }
            }

        }

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;

        // Back walks the web view's history first, and the key is reported as handled. Only when
        // there is no history left does the parent close the drawer or finish.
        if (keyCode == KeyEvent.KEYCODE_BACK && mCommonWebCtl.mFragmet.mWebView.canGoBack()) {
            mCommonWebCtl.mFragmet.mWebView.goBack();
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;

    }


}
