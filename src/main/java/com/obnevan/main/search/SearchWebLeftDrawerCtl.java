/*
 * Builds the left navigation drawer for the web search screen and routes its menu clicks.
 * asFragCreate makes a LeftDrawerFrg that talks back through callbackToFrag. When the fragment
 * calls callInitialDB, the top and bottom menu lists are fetched in turn into the shared result
 * list, and a Handler message then hands the list to the fragment. Each click closes the drawer
 * through the listener given to the constructor. The click then opens settings, goes home, opens
 * the store listing or loads the item's link in WebActivity.
 */
package com.obnevan.main.search;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.obnevan.R;
import com.obnevan.common.StaticParameter;
import com.obnevan.common.lib.CommonControl;
import com.obnevan.common.lib.Log;
import com.obnevan.common.lib.PFragment;
import com.obnevan.common.network.SmartNetWork;
import com.obnevan.common.view.LeftDrawerFrg;
import com.obnevan.main.DynamicVo.LeftDrawerListVo;
import com.obnevan.main.DynamicVo.LeftDraweritemVo;
import com.obnevan.main.Web.WebActivity;
import com.obnevan.main.setting.SettingAct;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONObject;

public class SearchWebLeftDrawerCtl extends CommonControl {
    private LeftDrawerFrg mPFragment = null;
    /**
     * Menu rows in display order: a viewType 2 row first, then top items, then a viewType 3 row
     * and bottom items. For example, 3 top and 2 bottom items give 7 rows. If the bottom request
     * fails, neither the viewType 3 row nor any bottom item is added.
     */
    private ArrayList<LeftDraweritemVo> result=new ArrayList<>();
    private String TAG="star";
    /**
     * Implemented by the host screen. The drawer never navigates home itself and always delegates
     * that step here.
     */
    public interface OnLeftDrawerCloseListener {
        void onLeftDrawerCloseListener();void setUrl(String url);void setToHome();
    }public SearchWebLeftDrawerCtl(Context pCon, OnLeftDrawerCloseListener mOnLeftDrawerCloseListener) {
        super(pCon);
        this.mOnLeftDrawerCloseListener =mOnLeftDrawerCloseListener;
    }private LeftDrawerFrg.CallbacktoCnt callbackToFrag = new LeftDrawerFrg.CallbacktoCnt(){
            @Override
            public void onLeftDrawerCloseListener() {
                if(mOnLeftDrawerCloseListener!=null){
                    mOnLeftDrawerCloseListener.onLeftDrawerCloseListener();
                }
            }
            @Override
            public void onClick(LeftDraweritemVo vo) {
                mOnLeftDrawerCloseListener.onLeftDrawerCloseListener();
                // The menu name is matched before the link, so a settings, home or review entry
                // never opens its link_url even when it has one.
                if (vo.menu_nm != null && vo.menu_nm.contains("설정")) {
                    Intent intent =new Intent(pCon, SettingAct.class);
                    mPFragment.pActivity.startActivityForResult(intent,1);
            }   else if (vo.menu_nm != null && vo.menu_nm.contains("홈")) {
                    mOnLeftDrawerCloseListener.setToHome();
            }else if (vo.menu_nm != null &&vo.menu_nm.contains("리뷰")) {
                Intent marketLaunch = new Intent(Intent.ACTION_VIEW);
                marketLaunch.setData(Uri.parse("market://details?id=com.obnevan"));
                mPFragment.pActivity.startActivity(marketLaunch);
                mPFragment.pActivity.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
            }
            else if (vo.link_url != null) {
                Log.i("DUER","vo.써치에서 올라가는부분 "+vo.link_url);
                    Intent i = new Intent(mPFragment.pActivity, WebActivity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // link_url is appended to the main address, so items carry a path relative to
                    // that server.
                    i.putExtra(StaticParameter.IS_TRANCEPARENT, false);i.putExtra(StaticParameter.URL, StaticParameter.URL_MAIN_ADDRESS+vo.link_url);
                    mPFragment.pActivity.startActivityForResult(i,1);mPFragment.pActivity.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                }

            }
        // The fragment triggers loading here, so nothing is fetched until it asks.
        @Override public void callInitialDB() {getTOPData();}
            @Override
            public void setToHome() {
                mOnLeftDrawerCloseListener.onLeftDrawerCloseListener();
                mOnLeftDrawerCloseListener.setToHome();
            }};private Handler dataSetHander =new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // A message that arrives before asFragCreate has set mPFragment is dropped, and the
            // loaded rows are never shown.
            if (mPFragment!=null){
                LeftDraweritemVo emptyVo=new LeftDraweritemVo();emptyVo.viewType=2;
                // The viewType 2 row is inserted at index 0, after both requests finish, so it
                // ends up ahead of the top items.
                result.add(0,emptyVo);
                mPFragment.setInitialDb(result);
            }
        }};public PFragment asFragCreate() {
        // asFragCreate must run before loading completes, because the handler checks this field.
        mPFragment = LeftDrawerFrg.with(callbackToFrag);
        return pOnCreate(mPFragment);
    }private void getTOPData() {
        Log.d(TAG," SearchLeftDrawerCtl : "+StaticParameter.URL_MAIN_ADDRESS+StaticParameter.URL_LEFT_DRAWER_TOP);
        new SmartNetWork().commonGetData(pCon, StaticParameter.URL_MAIN_ADDRESS+StaticParameter.URL_LEFT_DRAWER_TOP, new SmartNetWork.SmartNetWorkListener() {
            @Override
            public void onResponse(int Tag, JSONObject response) {
                String txt = response.toString();Gson gs = new Gson();LeftDrawerListVo vo =gs.fromJson(txt, LeftDrawerListVo.class);
                // The bottom request starts only after the top one finishes. A failure in either
                // still lets the drawer receive whatever data was loaded.
                Collections.addAll(result, vo.lnb_list);getBottomData();
            }@Override
            public void onErrorResponse(int Tag, VolleyError error) {
                // When the top request fails, the drawer still gets the bottom list.
                getBottomData();
            }
        });
    }private void getBottomData() {
        Log.d(TAG," SearchLeftDrawerCtl : "+StaticParameter.URL_MAIN_ADDRESS+StaticParameter.URL_LEFT_DRAWER_DOWN);
        new SmartNetWork().commonGetData(pCon, StaticParameter.URL_MAIN_ADDRESS+StaticParameter.URL_LEFT_DRAWER_DOWN, new SmartNetWork.SmartNetWorkListener() {
            @Override
            public void onResponse(int Tag, JSONObject response) {
                String txt = response.toString();Gson gs = new Gson();LeftDrawerListVo vo =gs.fromJson(txt, LeftDrawerListVo.class);
                // The viewType 3 row is added only when the bottom list arrives, and it sits
                // between the two groups.
                LeftDraweritemVo lineVo=new LeftDraweritemVo();lineVo.viewType=3;
                result.add(lineVo);Collections.addAll(result, vo.lnb_list);dataSetHander.sendEmptyMessage(0);
            }@Override
            public void onErrorResponse(int Tag, VolleyError error) {
                // Even with no bottom data, the message is still sent, so the fragment receives
                // the rows gathered so far.
                dataSetHander.sendEmptyMessage(0);
            }
        });
    }private OnLeftDrawerCloseListener mOnLeftDrawerCloseListener;
}
