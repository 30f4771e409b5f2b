/*
 * Runs the right-side drawer for the search web screen: it creates the drawer fragment, loads the
 * user's info, jjim list, recently watched list and new-message count, and turns drawer clicks
 * into screen changes. Network replies and the message count all travel as Messages through one
 * Handler, which writes each one into the fragment according to its type code. Loading starts with
 * bringUserInfo, and the jjim list is fetched only after user info has arrived. The watched list
 * is fetched only when setVistiedItemsCodes is called. asFragCreate must run before any loading,
 * because the loaders and the Handler use the fragment it creates.
 */
package com.obnevan.main.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.obnevan.LocalDB.DBManger;
import com.obnevan.R;
import com.obnevan.common.CommonUtil;
import com.obnevan.common.StaticParameter;
import com.obnevan.common.lib.CommonControl;
import com.obnevan.common.lib.Log;
import com.obnevan.common.lib.PFragment;
import com.obnevan.common.network.SmartNetWork;
import com.obnevan.common.view.RightDrawerFrg;
import com.obnevan.login.LoginActivity;
import com.obnevan.main.DynamicVo.RightDrawerJjimListVo;
import com.obnevan.main.DynamicVo.RightDrawerRecentListVo;
import com.obnevan.main.DynamicVo.RightDrawerUserInfoVo;
import com.obnevan.main.MainActivity;
import com.obnevan.main.NotifyList.PushListPMSActivity;
import com.obnevan.main.Web.WebActivity;
import com.obnevan.main.setting.SettingAct;
import com.obnevan.splash.InitActivity;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * pCon and pActivity come from CommonControl. pActivity is overwritten with the host Activity on
 * every drawer click.
 */
public class SearchWebRightDrawerCtl extends CommonControl {

    /**
     * Stays null until asFragCreate runs. Until then the Handler drops every message, and
     * bringUserInfo would fail on frag.setLogging.
     */
    public RightDrawerFrg frag = null;
    /**
     * Message.what codes for the Handler. Each code fixes the payload cast: 0 is a
     * RightDrawerUserInfoVo, 1 and 2 are an ArrayList, and 3 is an Integer.
     */
    private static int TYPE_USER_INFO = 0;
    private static int TYPE_JJIM_LIST = 1;
    private static int TYPE_WATCHED_LIST = 2;
    private static int TYPE_PUSH_COUNT = 3;
    private String TAG = "star";

    /**
     * Set once in the constructor. onClick and onItemCallback call it without a null check, so it
     * must be non-null before any drawer click arrives.
     */
    private OnRightDrawerCloseListener mOnRightDrawerCloseListener;

    //콜백 데이터 셋
    private Handler dataSetHander = new Handler() {
        // The no-argument Handler binds to the looper of the thread that constructed this
        // controller, so every fragment update runs on that thread. It drops messages that arrive
        // before the fragment exists or that carry no payload.
        @Override
        public void handleMessage(Message msg) {
            if (frag == null) {
                return;
            }
            if(msg.obj == null) {
                return;
            }
            // User info is applied first, and only then is the jjim list requested. A failed or
            // empty user-info reply therefore also leaves the jjim list unloaded.
            if (msg.what == TYPE_USER_INFO) {
                frag.setInfoData((RightDrawerUserInfoVo) msg.obj);
                getJjimList();
            }else if(msg.what == TYPE_JJIM_LIST){
                frag.setJjimListData((ArrayList) msg.obj);
            }else if(msg.what == TYPE_WATCHED_LIST){
                frag.setWatchedListData((ArrayList) msg.obj);
            }else if(msg.what == TYPE_PUSH_COUNT){
                frag.setPushCount((Integer)msg.obj);
            }
        }
    };

    public interface OnRightDrawerCloseListener {
        void onRightDrawerCloseListener();
        void requestVisitedItems();
        void setURL(String url);
    }

    //우측메뉴 콜백
    private RightDrawerFrg.CallbackToCnt callbackToFrag = new RightDrawerFrg.CallbackToCnt() {
        @Override
        public void onClick(final View v, Activity pAct) {
                // Stored so that later steps use the Activity hosting the drawer at the time of
                // this click.
                pActivity = pAct;
                // Closes the drawer before dispatching, for every view id including ones that
                // match no case.
                mOnRightDrawerCloseListener.onRightDrawerCloseListener();
                switch (v.getId()) {
                    // Returns to the calling screen with TO_HONE set and an empty URL, then
                    // finishes. Acting on this result is up to the caller's onActivityResult.
                    case R.id.mrTOhome:
                        Intent logoutintent = new Intent();
                        logoutintent.putExtra(StaticParameter.TO_HONE, StaticParameter.YES);
                        logoutintent.putExtra(StaticParameter.URL, "");
                        pActivity.setResult(Activity.RESULT_OK, logoutintent);
                        pActivity.finish();
                        break;
                    case R.id.homeBtn:
                        Intent backintetn = new Intent();
                        backintetn.putExtra(StaticParameter.TO_HONE, StaticParameter.YES);
                        backintetn.putExtra(StaticParameter.URL, "");
                        pActivity.setResult(Activity.RESULT_OK, backintetn);
                        pActivity.finish();
                        break;
                    case R.id.userLevel:

                        // Every web screen opened from here uses request code 1, so its result
                        // comes back to pActivity under that code.
                        Intent intent = new Intent(pActivity, WebActivity.class);
                        intent.putExtra(StaticParameter.IS_TRANCEPARENT, false);
                        Log.d(TAG, StaticParameter.URL_MAIN_ADDRESS + StaticParameter.URL_FAMILY_ZONE);
                        intent.putExtra(StaticParameter.URL, StaticParameter.URL_MAIN_ADDRESS + StaticParameter.URL_FAMILY_ZONE);
                        pActivity.startActivityForResult(intent, 1);
                        pActivity.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);

                        break;
                    case R.id.tvLogin:                   //로그인
                        mOnRightDrawerCloseListener.onRightDrawerCloseListener();
                        // FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing
                        // WebActivity in the task instead of stacking another copy on top.
                        Intent i = new Intent(pCon, WebActivity.class);
                        i.putExtra(StaticParameter.IS_TRANCEPARENT, false);
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        Log.d(TAG, StaticParameter.URL_MAIN_ADDRESS + StaticParameter.URL_LOG_IN);
                        i.putExtra(StaticParameter.URL, StaticParameter.URL_MAIN_ADDRESS + StaticParameter.URL_LOG_IN);
                        pActivity.startActivityForResult(i, 1);
                        pActivity.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                        break;
                    case R.id.userSetting:   // 설정
                        // Settings and the push list open without the slide animation that the web
                        // screens use.
                        Intent intent2 = new Intent(pCon, SettingAct.class);
                        pActivity.startActivityForResult(intent2, 1);
                        break;

                    case R.id.userAlarm:
                        Intent intent3 = new Intent(pCon, PushListPMSActivity.class);
                        pActivity.startActivityForResult(intent3, 1);
                        break;

                    case R.id.rrCoupon:
                        Log.d("DUER", " COUNPPON");
                        Intent intent4 = new Intent(pActivity, WebActivity.class);
                        intent4.putExtra(StaticParameter.IS_TRANCEPARENT, false);
                        intent4.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        Log.d(TAG, StaticParameter.URL_MAIN_ADDRESS + StaticParameter.URL_COUPON);
                        intent4.putExtra(StaticParameter.URL, StaticParameter.URL_MAIN_ADDRESS + StaticParameter.URL_COUPON);
                        pActivity.startActivityForResult(intent4, 1);
                        pActivity.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                        break;
                    case R.id.rrPoint:

                        Log.d("DUER", " rrPoint");
                        Intent intent5 = new Intent(pActivity, WebActivity.class);
                        intent5.putExtra(StaticParameter.IS_TRANCEPARENT, false);
                        intent5.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        Log.d(TAG, StaticParameter.URL_MAIN_ADDRESS + StaticParameter.URL_H_POINT);
                        intent5.putExtra(StaticParameter.URL, StaticParameter.URL_MAIN_ADDRESS + StaticParameter.URL_H_POINT);
                        pActivity.startActivityForResult(intent5, 1);
                        pActivity.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);

                        break;
                    case R.id.rrPersimmon:

                        Log.d("DUER", " rrPersimmon");
                        Intent intent6 = new Intent(pActivity, WebActivity.class);
                        intent6.putExtra(StaticParameter.IS_TRANCEPARENT, false);
                        intent6.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        Log.d(TAG, StaticParameter.URL_MAIN_ADDRESS + StaticParameter.URL_PERSIMMON);
                        intent6.putExtra(StaticParameter.URL, StaticParameter.URL_MAIN_ADDRESS + StaticParameter.URL_PERSIMMON);
                        pActivity.startActivityForResult(intent6, 1);
                        pActivity.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);

                        break;

                    case R.id.mypageBtn:
                        Log.d(TAG,StaticParameter.URL_MAIN_ADDRESS + StaticParameter.URL_MY_PAGE);
                        // These five buttons pass the full URL to the shared CommonUtil helper
                        // instead of building the Intent inline.
                        CommonUtil.with().gotoWebActClearTop(pAct,StaticParameter.URL_MAIN_ADDRESS + StaticParameter.URL_MY_PAGE,false);
                        break;
                    case R.id.orderBtn:
                        Log.d(TAG,StaticParameter.URL_MAIN_ADDRESS + StaticParameter.URL_ORDER_COMPLETE);
                        CommonUtil.with().gotoWebActClearTop(pAct,StaticParameter.URL_MAIN_ADDRESS + StaticParameter.URL_ORDER_COMPLETE,false);
                        break;
                    case R.id.onebyoneBtn:
                        Log.d(TAG,StaticParameter.URL_MAIN_ADDRESS + StaticParameter.URL_MAIN_ONE_AND_ONE);
                        CommonUtil.with().gotoWebActClearTop(pAct,StaticParameter.URL_MAIN_ADDRESS + StaticParameter.URL_MAIN_ONE_AND_ONE,false);
                        break;
                    case R.id.zzim_listBtn:
                        Log.d(TAG,StaticParameter.URL_MAIN_ADDRESS + StaticParameter.URL_ZZIMLIST);
                        CommonUtil.with().gotoWebActClearTop(pAct,StaticParameter.URL_MAIN_ADDRESS + StaticParameter.URL_ZZIMLIST,false);
                        break;
                    case R.id.recent_productBtn:
                        Log.d(TAG,StaticParameter.URL_MAIN_ADDRESS + StaticParameter.URL_RECENTLIST);
                        CommonUtil.with().gotoWebActClearTop(pAct, StaticParameter.URL_MAIN_ADDRESS + StaticParameter.URL_RECENTLIST, false);
                        break;
                    default:
                        break;
                }
        }

        @Override
        public void onItemCallback(String url, Activity pActivity) {
            mOnRightDrawerCloseListener.onRightDrawerCloseListener();
            Intent i = new Intent(pCon , WebActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.putExtra(StaticParameter.IS_TRANCEPARENT, false);
            i.putExtra(StaticParameter.URL, StaticParameter.URL_MAIN_ADDRESS + url);
            pActivity.startActivityForResult(i, 1);
            pActivity.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
        }

        @Override
        public void onRightDrawerCloseListener() {
            // Forwards the fragment's close request to the host. A null listener makes this a
            // no-op.
            if(mOnRightDrawerCloseListener != null){
                mOnRightDrawerCloseListener.onRightDrawerCloseListener();
            }
        }
    };

    /**
     * con becomes pCon, which is used for the database lookups, the network calls and Intent
     * construction.
     */
    public SearchWebRightDrawerCtl(Context con, OnRightDrawerCloseListener listener) {
        super(con);
        mOnRightDrawerCloseListener = listener;
    }

    /**
     * Builds the fragment with this controller's callback and keeps it in frag, which the Handler
     * and bringUserInfo need.
     */
    public PFragment asFragCreate() {
        frag = RightDrawerFrg.with(callbackToFrag);
        return pOnCreate(frag);
    }

    /**
     * Refreshes the whole drawer. It asks the host for visited items, loads the message count, and
     * fetches user info only when a login id is stored.
     */
    public void bringUserInfo() {
        Log.d(TAG, "bringuserInfo");
        // The watched list itself loads only through setVistiedItemsCodes. This call just notifies
        // the host.
        if(mOnRightDrawerCloseListener !=null){
            mOnRightDrawerCloseListener.requestVisitedItems();
        }
        // The message count is loaded whether or not anyone is logged in.
        getPushCount();
        String queryString = "";
        final String custNo = DBManger.withDB(pCon).withSQLProperty().getProperty(StaticParameter.PROPERTY_CUST_NO);
        final String id = DBManger.withDB(pCon).withSQLProperty().getProperty(StaticParameter.PROPERTY_ID);
        // A stored non-empty id counts as logged in. custNo is not checked here.
        if(id != null && !id.equals("")) {
            JSONObject param = new JSONObject();
            try {
                // The query is built by concatenating URL-encoded values. For example, custNo "1001" and id
                // "kim" give "?" + CUST_NO + "=1001&" + ID + "=kim".
                queryString = "?" + StaticParameter.CUST_NO + "=" + Uri.encode(custNo) + "&" + StaticParameter.ID + "=" + Uri.encode(id);
                param.put(StaticParameter.CUST_NO, custNo);
                param.put(StaticParameter.ID, id);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Switches the fragment to its logged-in state before the request is sent, so it is
            // already in that state while the reply is pending.
            frag.setLogging(true);
            Log.d(TAG, StaticParameter.URL_MAIN_ADDRESS + StaticParameter.URL_GET_USER_INFO);
            // Sends a GET with the query string appended. The param JSON built above is not part
            // of this request.
            new SmartNetWork().commonGetData(pCon, StaticParameter.URL_MAIN_ADDRESS + StaticParameter.URL_GET_USER_INFO + queryString, new SmartNetWork.SmartNetWorkListener() {
                @Override
                public void onResponse(int Tag, JSONObject response) {
                    String txt = response.toString();
                    Log.i("DUER--------->", txt);
                    Gson gs = new Gson();
                    RightDrawerUserInfoVo vo = gs.fromJson(txt, RightDrawerUserInfoVo.class);
                    // Only a successfully parsed object is posted. A reply that parses to null
                    // leaves the drawer unchanged.
                    if (vo != null) {
                        Message msg = Message.obtain();
                        msg.obj = vo;
                        msg.what = TYPE_USER_INFO;
                        // A zero delay still queues the message, so setInfoData runs in the
                        // Handler's turn rather than inside this callback.
                        dataSetHander.sendMessageDelayed(msg, 0);
                    }
                }

                @Override
                public void onErrorResponse(int Tag, VolleyError error) {

                }
            });
        }else{
            // Logged out: the fragment is switched to its logged-out state, and no user-info or
            // jjim-list request is made.
            frag.setLogging(false);
        }
    }

    /**
     * The worker thread only posts back to a Handler created on the calling thread.
     * selectNewMsgCnt therefore runs on that calling thread, and its result then goes through
     * dataSetHander like the network replies.
     */
    private void getPushCount(){
        final Handler handler = new Handler();
        new Thread(new Runnable() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // When InitActivity.pms is null, no count message is sent and the previous
                        // count stays.
                        if (InitActivity.pms != null) {
                            int newMsgCnt = InitActivity.pms.selectNewMsgCnt();
                            Message msg = Message.obtain();
                            msg.obj = newMsgCnt;
                            msg.what = TYPE_PUSH_COUNT;
                            dataSetHander.sendMessageDelayed(msg, 0);
                        }
                    }
                });
            }
        }
        ).start();
    }

    /**
     * Called only from the Handler after user info has been applied. It re-reads the id and
     * customer number from the local property store rather than taking them from the reply.
     */
    private void getJjimList(){
        final String id = DBManger.withDB(pCon).withSQLProperty().getProperty(StaticParameter.PROPERTY_ID);
        final String custNo = DBManger.withDB(pCon).withSQLProperty().getProperty(StaticParameter.PROPERTY_CUST_NO);
        String queryString = "";

        // The same login check as bringUserInfo. Without an id no request is made.
        if(id != null && !id.equals("")){
            JSONObject param = new JSONObject();

            try {
                queryString ="?" +StaticParameter.CUST_NO + "=" +Uri.encode(custNo)+ "&" +StaticParameter.ID+"="+ Uri.encode(id);
                param.put(StaticParameter.CUST_NO, custNo);
                param.put(StaticParameter.ID, id);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Log.d(TAG,StaticParameter.URL_MAIN_ADDRESS + StaticParameter.URL_GET_ZZIMLIST);
            new SmartNetWork().commonGetData(pCon, StaticParameter.URL_MAIN_ADDRESS + StaticParameter.URL_GET_ZZIMLIST+queryString, new SmartNetWork.SmartNetWorkListener() {
                @Override
                public void onResponse(int Tag, JSONObject response) {
                    String txt = response.toString();
                    Log.i("DUER--- 찜리스트----->", txt);
                    Gson gs = new Gson();
                    RightDrawerJjimListVo vo = gs.fromJson(txt, RightDrawerJjimListVo.class);
                    Message msg = Message.obtain();
                   // An absent ggim_list in the reply posts nothing, which keeps the previous list
                   // on screen.
                   if(vo.ggim_list != null) {
                       // Arrays.asList gives a fixed-size view of the array, so copying it into a
                       // new ArrayList gives the fragment a resizable list.
                       msg.obj=new ArrayList<>(Arrays.asList(vo.ggim_list));
                       msg.what = TYPE_JJIM_LIST;
                       dataSetHander.sendMessageDelayed(msg,0);
                   }
                }

                @Override
                public void onErrorResponse(int Tag, VolleyError error) {

                }
            });
        }
    }

    /**
     * Fetches recently watched products for the given item codes. A null or empty itemCd returns
     * without a request.
     */
    private void getWatchedList(String itemCd){
        if(itemCd == null || itemCd.equals("")){
            return;
        }
        JSONObject param = new JSONObject();
        String queryString = "";
        try {
            // itemCd is appended as passed: itemCd "A1" gives "?" + ITEM_CD + "=A1".
            queryString ="?" +StaticParameter.ITEM_CD + "=" +itemCd;
            param.put(StaticParameter.ITEM_CD, itemCd);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.d(TAG,StaticParameter.URL_MAIN_ADDRESS + StaticParameter.URL_GET_RECNETLIST);
        new SmartNetWork().commonGetData(pCon, StaticParameter.URL_MAIN_ADDRESS + StaticParameter.URL_GET_RECNETLIST+queryString, new SmartNetWork.SmartNetWorkListener() {
            @Override
            public void onResponse(int Tag, JSONObject response) {
                String txt = response.toString();
                Log.i("DUER----최근본상품 리스트----->", txt);
                Gson gs = new Gson();
                RightDrawerRecentListVo vo = gs.fromJson(txt, RightDrawerRecentListVo.class);
                Message msg = Message.obtain();
                // As with the jjim list, an absent recent_list leaves the current watched list in
                // place.
                if(vo.recent_list != null) {
                    msg.obj=new ArrayList<>(Arrays.asList(vo.recent_list));
                    msg.what = TYPE_WATCHED_LIST;
                    dataSetHander.sendMessageDelayed(msg,0);
                }
            }

            @Override
            public void onErrorResponse(int Tag, VolleyError error) {

            }
        });
    }

    /**
     * Public entry point for the host to supply visited item codes, which starts the watched-list
     * request.
     */
    public void setVistiedItemsCodes(String itemCd){
        getWatchedList(itemCd);
    }

    //메인액티비가 실행중인지 판단
    private boolean currentClassMain(){
        // Compares the exact runtime class of pCon, so a subclass of MainActivity gives false.
        return pCon.getClass() == MainActivity.class;
    }

    private void loginActivityOpen(){
        // Uses pCon to build the Intent but starts it from pActivity, which is set only after a
        // drawer click.
        Intent intent = new Intent(pCon , LoginActivity.class);
        pActivity.startActivity(intent);
    }
}
