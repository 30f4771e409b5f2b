/*
 * Routes the left navigation drawer's events: asFragCreate builds the drawer fragment around the
 * callback object, and that callback turns each event into a call on the listener given to the
 * constructor or into an activity launch from the fragment's activity. Row taps and section links
 * open settings, the home screen, the app's store page or an in-app web screen, so asFragCreate
 * must run before any event that uses fragment. A server check refetches the template list.
 * Success shows a toast and restarts the app from the init screen after three seconds, while
 * failure shows a toast and asks the fragment to reload.
 */
package com.obnevan.main;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.obnevan.common.StaticParameter;
import com.obnevan.common.custom.ToastManager;
import com.obnevan.common.lib.CommonControl;
import com.obnevan.common.lib.Log;
import com.obnevan.common.lib.PFragment;
import com.obnevan.common.network.common.HmallApiError;
import com.obnevan.common.network.repository.MainRepository;
import com.obnevan.common.view.LeftDrawerFrg;
import com.obnevan.main.DynamicVo.LeftDraweritemVo;
import com.obnevan.main.Web.WebActivity;
import com.obnevan.main.setting.SettingAct;
import com.obnevan.splash.InitActivity;

public class LeftDrawerCtl extends CommonControl {

    /**
     * Set only by the constructor. setToHome, PM_OpenLeftDrawer and the home branch of onClick
     * call it without a null check, so only the other callbacks tolerate a null listener.
     */
    public OnLeftDrawerCloseListener closeListener;
    public Context context;
    /**
     * Stays null until asFragCreate runs. releaseWebview checks it, but onClick, callWebView,
     * onTemplateListError and loadUrl use it directly, so they require asFragCreate to have been
     * called.
     */
    public LeftDrawerFrg fragment = null;
    public String tag = "HDHS_LeftDrawerCtl";

    public Handler handler = new Handler() {
        public void handleMessage(Message msg) {
        }
    };

    public LeftDrawerCtl(Context con, OnLeftDrawerCloseListener listener) {
        super(con);
        context = con;
        closeListener = listener;
    }

    /**
     * Hands the callback field to the new fragment, which is how drawer events reach this class,
     * and returns whatever pOnCreate produces for it.
     */
    public PFragment asFragCreate() {
        fragment = LeftDrawerFrg.with(callback);
        return pOnCreate(fragment);
    }

    public interface OnLeftDrawerCloseListener {
        void onLeftDrawerCloseListener();

        void onNoAnimationLeftDrawerCloseListener();

        void setToHome();

        void goHomeFromLeftTab();

        void PM_OpenLeftDrawer();
    }

    /**
     * Settings and web screens are started for a result with request code 1, while the store page
     * uses a plain startActivity.
     */
    public LeftDrawerFrg.CallbacktoCnt callback = new LeftDrawerFrg.CallbacktoCnt() {

        @Override
        public void setToHome() {
            // Closes the drawer before switching to home, the same order as onClick's home branch;
            // onGoHome switches home without closing it.
            closeListener.onLeftDrawerCloseListener();
            closeListener.setToHome();
        }

        @Override
        public void onLeftDrawerCloseListener() {
            if (closeListener != null)
                closeListener.onLeftDrawerCloseListener();
        }

        @Override
        public void goHomeFromLeftTab() {
            if (closeListener != null)
                closeListener.goHomeFromLeftTab();
        }

        @Override
        public void onGoHome() {
            if (closeListener != null)
                closeListener.setToHome();
        }

        @Override
        public void callInitialDB() {

        }

        @Override
        public void onNoAnimaitonLeftDrawerCloseListener() {
            if (closeListener != null)
                closeListener.onNoAnimationLeftDrawerCloseListener();
        }

        // Titles are checked in this order and the first match wins, so a title containing both
        // "설정" and "홈" opens settings. Otherwise the title, which holds the row's link_url, is
        // opened, always prefixed with wwwBaseUrlAlt. With no match and a null title, nothing
        // happens.
        @Override
        public void onClick(LeftDraweritemVo vo) {
            if (vo.title != null && vo.title.contains("설정")) {
                Intent intent = new Intent(fragment.pCon, SettingAct.class);
                fragment.pActivity.startActivityForResult(intent, 1);
            } else if (vo.title != null && vo.title.contains("홈")) {
                closeListener.onLeftDrawerCloseListener();
                closeListener.setToHome();
            } else if (vo.title != null && vo.title.contains("리뷰")) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://details?id=com.obnevan"));
                fragment.pActivity.startActivity(intent);

            } else if (vo.title != null) {
                Intent intent = new Intent(fragment.pActivity, WebActivity.class);
                Log.i("DUER", "vo.title " + vo.title);
                intent.putExtra(StaticParameter.urlKey, StaticParameter.wwwBaseUrlAlt + vo.title);
                fragment.pActivity.startActivityForResult(intent, 1);
            }
        }

        // position must be a valid index into sectUrls, and also into specialLinks when the link
        // is empty. A link starting with "http" is used as is. Any other link gets the base
        // prefix. A fallback URL is never prefixed. If both are null or empty, no screen opens.
        @Override
        public void callWebView(LeftDraweritemVo vo, int position) {
            String strUrl = "";

            if (vo.sectUrls[position] != null && !vo.sectUrls[position].equals("")) {

                if (vo.sectUrls[position].startsWith("http"))
                    strUrl = vo.sectUrls[position];
                else
                    strUrl = StaticParameter.wwwBaseUrlAlt + vo.sectUrls[position];
            } else {
                if (vo.specialLinks[position] != null && !vo.specialLinks[position].equals("")) {
                    strUrl = vo.specialLinks[position];
                } else {
                    return;
                }
            }

            Intent intent = new Intent(fragment.pActivity, WebActivity.class);
            intent.putExtra(StaticParameter.urlKey, strUrl);
            fragment.pActivity.startActivityForResult(intent, 1);
        }

        @Override
        public void PM_OpenLeftDrawer() {
            Log.d("PM_OpenLeftDrawer");
            closeListener.PM_OpenLeftDrawer();
        }

        @Override
        public void PM_checkServer() {
            // A server check is answered by refetching the template list; only whether that
            // request succeeds matters.
            loadTemplateList();
        }
    };

    public void loadTemplateList() {

        MainRepository repository = new MainRepository();
        repository.requestTemplateList(
                this::onTemplateListSuccess,
                this::onTemplateListError
        );
    }

    public void releaseWebview() {

        if (fragment != null) {
            fragment.destroyWebview();
        }

    }

    /**
     * The response object is ignored: any success shows the toast and schedules a restart.
     */
    public final void onTemplateListSuccess(Object data) {
        ToastManager.getInstance().show(context, "앱을 재시작 합니다.");

        // restart the app from the init screen after a short delay
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent i = new Intent(context, InitActivity.class);
                context.startActivity(i);
                // The 3000 ms delay gives the toast time on screen before System.exit(0) ends the
                // process, just after the init activity is requested.
                System.exit(0);
            }
        }, 3000);


    }

    public final void onTemplateListError(HmallApiError error) {
        ToastManager.getInstance().show(context, "죄송합니다. 조금만 더 기다려주세요.");
        // On failure the fragment is asked to reload, which needs fragment to be set.
        fragment.setReload();
    }

    public void loadUrl(String url) {
        fragment.setLoadUrl(url);
    }


}
