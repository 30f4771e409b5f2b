/*
 * Connects the search fragment to its activity. asFragCreate builds a SearchWebFrg with this
 * object's callbackToFrag and the start URL, and that callback forwards title, visited-item, cart
 * and result-page events to the ICallbackToAct given in the constructor. Requests from the page to
 * open a URL are handled here instead, by starting WebActivity. asFragCreate has to run before
 * getUrl or requestVisitedItems, which use mFragmet without a null check.
 */
package com.obnevan.main.search;

import android.content.Context;
import android.content.Intent;

import com.obnevan.R;
import com.obnevan.common.StaticParameter;
import com.obnevan.common.lib.CommonControl;
import com.obnevan.common.lib.PFragment;
import com.obnevan.main.Web.WebActivity;

public class SearchWebCtl extends CommonControl {


    /**
     * Events passed from this controller up to the activity; SearchWebActivity supplies the
     * implementation.
     */
    protected interface ICallbackToAct{

        public void setTitle(String title);

        public void getVistiedItemsCodes(String itemCd);

        public void setCartCount(String cnt);

        public void setResultPage();
    }

    protected SearchWebFrg mFragmet = null;
    private String url ;
    private ICallbackToAct mICallbackToAct ;

    protected SearchWebCtl(Context pActivity , String url , ICallbackToAct mICallbackToAct) {
        super(pActivity);
        this.url = url ;
        this.mICallbackToAct = mICallbackToAct ;
    }

    /**
     * Fragment 생성
     * @return
     */
    protected PFragment asFragCreate() {
        // The fragment receives the URL and callback now and loads the URL once its view is
        // created.
        mFragmet = SearchWebFrg.with(callbackToFrag , url);
        pActivity = mFragmet.getActivity();
        return pOnCreate(mFragmet);
    }

    /**
     * Fragment 콜백 구현
     */
    protected SearchWebFrg.ICallbackEvent callbackToFrag = new SearchWebFrg.ICallbackEvent() {

        @Override
        public void getData() {

        }

        @Override
        public void setTitle(String title) {
            if(mICallbackToAct!=null)
                mICallbackToAct.setTitle(title);
        }

        // Opens the URL in a new WebActivity with SEARCH_CHECK set. It uses request code 1, so the
        // activity's return-to-home handling sees the result, and slides the new screen in from
        // the right.
        @Override
        public void setURL(String URL) {

            Intent i = new Intent(mFragmet.pActivity, WebActivity.class);
            i.putExtra(StaticParameter.IS_TRANCEPARENT, false);
            i.putExtra("SEARCH_CHECK" , true);
            i.putExtra(StaticParameter.URL, URL);
            mFragmet.pActivity.startActivityForResult(i, 1);
            mFragmet.pActivity.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
        }

        @Override
        public void getVistiedItemsCodes(String itemCd) {
            if(mICallbackToAct!=null)
                mICallbackToAct.getVistiedItemsCodes(itemCd);
        }

        @Override
        public void setCartCount(String cnt) {
            if(mICallbackToAct!=null)
                mICallbackToAct.setCartCount(cnt);
        }

        @Override
        public void setResultPage() {
            if(mICallbackToAct!=null)
                mICallbackToAct.setResultPage();
        }
    };

    protected String getUrl(){
        return mFragmet.getUrl();
    }

    public void requestVisitedItems(){
        mFragmet.getVisitedItems();
    }

    public void setUrlOnWebView(String url)
    {
        if(mFragmet!=null)
            mFragmet.setUrlOnWebView(url);
    }
}
