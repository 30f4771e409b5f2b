/*
 * Hosts the search screen. It inflates the web layout, creates a SearchWebCtl whose fragment shows
 * the search page in a WebView, and routes that fragment's events back into the toolbar and
 * drawer. Titles reported by the page are posted through a Handler, so the edit field and keyboard
 * are only touched on the main thread. Back, search and enter keys become WebView history steps or
 * page search calls. Results from the QR scanner and from child web screens are handled in
 * onActivityResult, which can open a new screen, run a search, or pass a return-to-home request up
 * to the caller.
 */
package com.obnevan.main.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.obnevan.R;
import com.obnevan.common.CommonUtil;
import com.obnevan.common.StaticParameter;
import com.obnevan.common.lib.Log;
import com.obnevan.main.Web.WebActivity;

import kr.co.cyviro.tracker.CyviRo;

/**======================================================
 * 설명		: 검색 메인 및 결과
 *======================================================*/
public class SearchWebActivity extends SearchWebViewParentctivity {

    /**
     * Request code matched in onActivityResult for a QR scan result; every other code falls to the
     * return-to-home check instead.
     */
    private static final int REQUEST_QR_SEARCH 	= 10009;
    private String TAG = "DUER_________________SearchWebActivity:";
    public FragmentManager mFragMan ;

    /**
     * Start URL read from the launching intent in onCreate and handed to SearchWebCtl when the
     * content is inflated.
     */
    private String url ;
    private EditText searchEd ;

    /**
     * Created as a field on the main thread, so its messages run on that thread's looper. The
     * title callback can be reached from the page's JavaScript bridge, which runs off the main
     * thread, so the edit field, focus and keyboard are only changed here.
     */
    private Handler titleHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Messages without an object are ignored, so a null title changes nothing.
            if(msg.obj!=null){
                String title = (String)msg.obj;
                // Raised before setText, so the inherited flag is already true while the field's
                // text is being replaced.
                isFromSetTitle = true ;
                ((EditText)SearchWebActivity.this.findViewById(R.id.etLogo)).setText(title);
                Log.i("DUER","titleHandler!");
                // Focus moves from the field to the WebView and the toolbar switches to its
                // result-page state. The keyboard is then hidden using the WebView's window token.
                mCommonWebCtl.mFragmet.mWebView.requestFocus();
                setResultPageforToolbar();
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mCommonWebCtl.mFragmet.mWebView.getWindowToken() ,0);
            }
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        Log.i("DUER"," onPause");
        // WebView pauseTimers is process-wide and pauses JavaScript timers of every WebView, so it
        // is paired with resumeTimers in onResume. The null check covers lifecycle calls made
        // before the content is built.
        if(mCommonWebCtl!=null)
            mCommonWebCtl.mFragmet.mWebView.pauseTimers();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i("DUER"," onResume");
        if(mCommonWebCtl!=null)
            mCommonWebCtl.mFragmet.mWebView.resumeTimers();
    }

    @Override
    public void onCreate(Bundle saveBundle) {
        // Set before super.onCreate so the field already holds the manager during the parent's
        // creation steps.
        mFragMan = getSupportFragmentManager();
        super.onCreate(saveBundle);
        Intent intent = getIntent();
        url = (String) intent.getStringExtra(StaticParameter.URL);
        enteryURL = url ;
        Log.i("DUER"," 열리는 주소 "+url);


        // A start URL without the smSearch.do path hides the QR action. hideQR records that
        // choice, and action_qr is hidden now only if the menu item already exists.
        if(url.indexOf("front/smSearch.do")==-1){
            hideQR = true ;
            if(action_qr!=null)
                action_qr.setVisible(false);
        }

        // Builds the layout and adds the search fragment; from here on mCommonWebCtl is non-null.
        inflateContent();

        // Page-view tracking for the search screen. Any exception is caught and logged, with a
        // toast when CYVIRO_TOAST is on, so a tracking failure does not stop the screen from
        // opening.
        try {
            CyviRo.setPageIdentity("SEARCH");
            CyviRo.setUserAttribute("uvp5", "Y");
            CyviRo.sendTransaction();

            if(StaticParameter.CYVIRO_TOAST) {
                Toast.makeText(this, "SEARCH", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            if(StaticParameter.CYVIRO_TOAST) {
                Toast.makeText(this, "SEARCH 호출오류", Toast.LENGTH_SHORT).show();
            }
            Log.e(TAG, "error msg :" + e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i("DUER","여기서 죽어라.!");
    }

    @Override
    public void finish() {
        // The transition is set right after finish so the closing slide uses these animations.
        super.finish();
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
    }

    /**
     * Order matters here. The layout is inflated into the content container first, so etLogo and
     * frameBody exist when they are looked up and when the fragment is added.
     */
    private void inflateContent() {

        RelativeLayout mainContentContainer =
                (RelativeLayout) findViewById(R.id.content);


        RelativeLayout rr = (RelativeLayout)findViewById(R.id.rrMain);
        rr.setVisibility(View.VISIBLE);

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        inflater.inflate(R.layout.activity_web,
                mainContentContainer, true);

        searchEd = (EditText)findViewById(R.id.etLogo);
        searchEd.requestFocus();

        // The callback passes page events upward. Titles go through titleHandler, visited item
        // codes go to the right drawer if it exists, and result-page notices go to the toolbar;
        // cart counts are ignored here.
        mCommonWebCtl = new SearchWebCtl(this, url, new SearchWebCtl.ICallbackToAct() {

            @Override
            public void setTitle(String title) {
                Message msg = Message.obtain();
                msg.what = 1;
                msg.obj = title;
                // A zero delay still queues the message, so the title is applied later on the main
                // thread rather than inside the caller.
                titleHandler.sendMessageDelayed(msg, 0);
            }

            @Override
            public void getVistiedItemsCodes(String itemCd) {
                if(mRightDrawerCtl!=null)
                    mRightDrawerCtl.setVistiedItemsCodes(itemCd);
            }

            @Override
            public void setCartCount(String cnt) {

            }

            @Override
            public void setResultPage() {
                setResultPageforToolbar();
            }
        });
        pFragAdd(R.id.frameBody, mCommonWebCtl.asFragCreate());

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        return true;
    }

    /**
     * Fragment 동적으로 추가하는 [Activity/Fragment 공용]
     *
     * @param id
     * @param frag
     */
    public void pFragAdd(int id, Fragment frag) {
        // A null fragment is skipped. Otherwise the fragment is added with an empty tag and
        // committed, and the fragment manager carries out the commit asynchronously.
        if(frag==null)
            return ;
        FragmentTransaction fragTrans = mFragMan.beginTransaction();
        fragTrans.add(id, frag, "");
        fragTrans.commit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.i("DUER","onKeyDown ?"+keyCode);
        boolean result = true ;
        // Back first walks the WebView history and closes the screen only when no history is left.
        // Search and enter submit the field's text only when it is non-empty, and any other key
        // goes to the default handling.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            if(mCommonWebCtl!=null&&mCommonWebCtl.mFragmet.mWebView.canGoBack()){
                mCommonWebCtl.mFragmet.mWebView.goBack();

            }
            else
                finish();
        }else if (keyCode == KeyEvent.KEYCODE_SEARCH|| keyCode == KeyEvent.KEYCODE_ENTER) {
            if(etLog.getText().toString()!=null&&!etLog.getText().toString().equals("")){
                mCommonWebCtl.mFragmet.searchTextComplete(etLog.getText().toString());
            }
        }else{
            result = super.onKeyDown(keyCode, event);
        }
        return result ;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        Log.i("DUER","dispatchKeyEvent ?"+event.getKeyCode());
        int keyCode = event.getKeyCode();
        boolean state = true ;
        // Back is consumed for both press and release but acts only on ACTION_UP. isFromOtherBack,
        // raised in onActivityResult, skips goBack for that one release. Every back event that
        // does not finish the screen clears the flag, including the press that comes before a
        // release.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {

                if (mCommonWebCtl != null && mCommonWebCtl.mFragmet.mWebView.canGoBack()) {

                    if (!isFromOtherBack)
                        mCommonWebCtl.mFragmet.mWebView.goBack();
                } else {
                    finish();
                    return state;
                }
            }
            isFromOtherBack = false;
        }else if ((keyCode == KeyEvent.KEYCODE_SEARCH|| keyCode == KeyEvent.KEYCODE_ENTER)&&event.getAction() == KeyEvent.ACTION_UP) {
            if(etLog.getText().toString()!=null&&!etLog.getText().toString().equals("")){
                mCommonWebCtl.mFragmet.searchTextComplete(etLog.getText().toString());
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mCommonWebCtl.mFragmet.mWebView.getWindowToken() ,0);
            }
        }else{
            state = super.dispatchKeyEvent(event);
        }
        return state ;
    }

    boolean isFromOtherBack = false ;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("DUER","requestCode "+requestCode+" resultCode "+resultCode );
        // Raised for every result, whatever its code, before any branch below.
        isFromOtherBack = true ;
        // Only RESULT_OK results are handled; any other result just leaves isFromOtherBack set.
        if(resultCode==RESULT_OK) {
            if(requestCode==REQUEST_QR_SEARCH) {

                String url = data.getStringExtra(StaticParameter.QR_URL);
                if (url != null)
                    url = url.trim();
                Log.d(TAG, "QR Result URL 1111 : " + url);

                if (url == null || url.equals("")) {
                    Toast.makeText(this, "QR 검색 결과가 없습니다.", Toast.LENGTH_SHORT).show();
                } else {

                    // Checks the first four characters, so both http and https links match. A
                    // string shorter than four characters is compared whole: for example, "abc"
                    // stays "abc" and fails the test.
                    String checkurl = url.length() >= 4 ? url.substring(0, 4) : url;
                    Log.d(TAG, "QR Result checkURL: " + checkurl);

                    if (checkurl.equals("http")) {

                        Log.d(TAG, "QR Result URL 2222 : " + url);

                        Intent i = new Intent(this, WebActivity.class);
                        i.putExtra(StaticParameter.IS_TRANCEPARENT, false);
                        i.putExtra(StaticParameter.URL, url);
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        // Request code 1 brings this screen's result back into the else branch
                        // below, where a return-to-home request is checked.
                        this.startActivityForResult(i, 1);

                    } else if (CommonUtil.with().isNumber(url)) {

                        // A scan that CommonUtil.isNumber accepts is treated as a barcode. For
                        // example, scanning 8801234 opens URL_MAIN_ADDRESS + URL_BARCODE +
                        // "?barcode=8801234" in WebActivity.
                        Log.d(TAG, StaticParameter.URL_MAIN_ADDRESS + StaticParameter.URL_BARCODE);

                        String tempUrl = StaticParameter.URL_MAIN_ADDRESS + StaticParameter.URL_BARCODE + "?barcode=" + url;

                        Log.d(TAG, "QR Result URL 3333 : " + tempUrl);

                        Intent intent = new Intent(this, WebActivity.class);
                        intent.putExtra(StaticParameter.IS_TRANCEPARENT, false);
                        intent.putExtra(StaticParameter.URL, tempUrl);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        this.startActivityForResult(intent, 1);

                    } else {
                        // Any other text is typed into the search page and then submitted, using
                        // the same two page calls as keyboard input.
                        Log.d(TAG, "QR Result URL 4444 : " + url);
                        mCommonWebCtl.mFragmet.searchText(url);
                        mCommonWebCtl.mFragmet.searchTextComplete(url);
                    }
                }
            }else{
                // Results from screens started with other codes, such as WebActivity with code 1,
                // are checked for a TO_HONE extra. When it is present, the launching intent is
                // returned as the result with TO_HONE set to YES and an empty URL, and this screen
                // closes, so the request travels on to the caller.
                String toHOme = data.getStringExtra(StaticParameter.TO_HONE);
                if(toHOme!=null){
                    Log.i("DUER","매인까지 나가야한다");
                    Intent logoutintent = getIntent();
                    logoutintent.putExtra(StaticParameter.TO_HONE, StaticParameter.YES);
                    logoutintent.putExtra(StaticParameter.URL, "");
                    setResult(RESULT_OK, logoutintent);
                    finish();
                }
            }
        }
    }

}
