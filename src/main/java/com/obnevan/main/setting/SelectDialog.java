/*
 * A dialog that switches which base URL the app uses. Five options set
 * StaticParameter.wwwBaseUrlAlt to one of wwwBaseUrl, devBaseUrl, stgBaseUrl, finalBaseUrl or
 * srDevBaseUrl, then call CommonUtil.clearCustDbValues and CommonUtil.logoutAll. Two further
 * options keep wwwBaseUrl and instead pass "m" or "mevent" to the listener before logging out.
 * After any option, wwwBaseUrlAlt is stored under "init_url" in the "com.obnevan" preferences, the
 * dialog closes, and the user is offered a restart through InitActivity. On opening, the row
 * matching the current wwwBaseUrlAlt is highlighted.
 */
package com.obnevan.main.setting;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnevan.R;
import com.obnevan.common.CommonUtil;
import com.obnevan.common.StaticParameter;
import com.obnevan.common.custom.ToastManager;
import com.obnevan.main.MainActivity;
import com.obnevan.splash.InitActivity;

/**
 *   서버 타입 변경
 **/
public class SelectDialog extends Dialog implements android.view.View.OnClickListener {

    /**
     * Read inside the restart callbacks through getDialogContext; it is used for preferences,
     * logout, toasts and the restart intent.
     */
    public Context context;
    /**
     * Called without a null check by the jn and Pm options, so it must be non-null whenever those
     * can be tapped.
     */
    public ICustomDialogEventListener eventListener;

    /**
     * option1Text to option7Text are bound to Gm, Rm, Tm, Sm, ln, jn and Pm in that order.
     */
    public TextView option1Text;
    public TextView option2Text;
    public TextView option3Text;
    public TextView option4Text;
    public TextView option5Text;
    public TextView option6Text;
    public TextView option7Text;

    /**
     * onCreate recolours rows 1 to 5 to mark the five base URL options.
     */
    public LinearLayout optionRow1;
    public LinearLayout optionRow2;
    public LinearLayout optionRow3;
    public LinearLayout optionRow4;
    public LinearLayout optionRow5;
    public LinearLayout optionRow6;

    public TextView closeButton;

    public EditText idInput;


    /**
     * Receives "m" from the jn option or "mevent" from the Pm option.
     */
    public interface ICustomDialogEventListener {
        void onEventSelected(String server);    // 메소드 선언
    }

    public SelectDialog(Context context, ICustomDialogEventListener listener) {
        super(context);

        this.context = context;
        eventListener = listener;       // 이벤트 리스너 등록
    }


    /**
     * Lets the anonymous listeners below reach the context of the dialog instance passed in.
     */
    public static Context getDialogContext(SelectDialog selectDialog) {
        return selectDialog.context;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.Gm:

                // Gm picks wwwBaseUrl. Rm, Tm, Sm and ln below repeat the same steps with
                // devBaseUrl, stgBaseUrl, finalBaseUrl and srDevBaseUrl.
                StaticParameter.wwwBaseUrlAlt = StaticParameter.wwwBaseUrl;
                CommonUtil.clearCustDbValues(context);

                // The callback ignores its result. The save and restart prompt after the switch
                // run without waiting for it or checking whether logout succeeded.
                CommonUtil.logoutAll(context, new CommonUtil.WebLogoutListener() {
                    @Override
                    public void onLogout(boolean success) {

                    }
                });

                ToastManager.getInstance().show(SelectDialog.this.context, "도메인 전환을 위해 현재 로그인된 계정은 로그아웃 됩니다.");

                break;

            case R.id.Rm:

                StaticParameter.wwwBaseUrlAlt = StaticParameter.devBaseUrl;
                CommonUtil.clearCustDbValues(context);

                CommonUtil.logoutAll(context, new CommonUtil.WebLogoutListener() {
                    @Override
                    public void onLogout(boolean success) {

                    }
                });

                ToastManager.getInstance().show(SelectDialog.this.context, "도메인 전환을 위해 현재 로그인된 계정은 로그아웃 됩니다.");

                break;

            case R.id.Tm:

                StaticParameter.wwwBaseUrlAlt = StaticParameter.stgBaseUrl;
                CommonUtil.clearCustDbValues(context);

                CommonUtil.logoutAll(context, new CommonUtil.WebLogoutListener() {
                    @Override
                    public void onLogout(boolean success) {

                    }
                });

                ToastManager.getInstance().show(SelectDialog.this.context, "도메인 전환을 위해 현재 로그인된 계정은 로그아웃 됩니다.");

                break;

            case R.id.Sm:

                StaticParameter.wwwBaseUrlAlt = StaticParameter.finalBaseUrl;
                CommonUtil.clearCustDbValues(context);

                CommonUtil.logoutAll(context, new CommonUtil.WebLogoutListener() {
                    @Override
                    public void onLogout(boolean success) {

                    }
                });

                ToastManager.getInstance().show(SelectDialog.this.context, "도메인 전환을 위해 현재 로그인된 계정은 로그아웃 됩니다.");

                break;

            case R.id.ln:

                StaticParameter.wwwBaseUrlAlt = StaticParameter.srDevBaseUrl;
                CommonUtil.clearCustDbValues(context);

                CommonUtil.logoutAll(context, new CommonUtil.WebLogoutListener() {
                    @Override
                    public void onLogout(boolean success) {

                    }
                });

                ToastManager.getInstance().show(SelectDialog.this.context, "도메인 전환을 위해 현재 로그인된 계정은 로그아웃 됩니다.");

                break;


            case R.id.jn:

                // Unlike the five URL options, jn does not call clearCustDbValues. It reports "m"
                // to the listener before starting logout.
                StaticParameter.wwwBaseUrlAlt = StaticParameter.wwwBaseUrl;

                eventListener.onEventSelected("m");        // 이벤트 함수 호출

                CommonUtil.logoutAll(context, new CommonUtil.WebLogoutListener() {
                    @Override
                    public void onLogout(boolean success) {

                    }
                });

                ToastManager.getInstance().show(SelectDialog.this.context, "도메인 전환을 위해 현재 로그인된 계정은 로그아웃 됩니다.");

                break;

            case R.id.Pm: //엠이벤트

                StaticParameter.wwwBaseUrlAlt = StaticParameter.wwwBaseUrl;


                // Same path as jn except the listener receives "mevent".
                eventListener.onEventSelected("mevent");        // 이벤트 함수 호출

                CommonUtil.logoutAll(context, new CommonUtil.WebLogoutListener() {
                    @Override
                    public void onLogout(boolean success) {

                    }
                });

                ToastManager.getInstance().show(SelectDialog.this.context, "도메인 전환을 위해 현재 로그인된 계정은 로그아웃 됩니다.");

                break;


            // Returning here skips the preference save and the restart prompt that every other
            // case reaches.
            case R.id.Tl:
                dismiss();
                return;

        }

        // 전환 한 도메인 저장
        SharedPreferences spBridge = context.getSharedPreferences("com.obnevan", Context.MODE_PRIVATE);
        // Every option click reaches this save and the restart prompt. closeButton (Tl) only
        // dismisses and returns before it. A null wwwBaseUrlAlt removes
        // "init_url" rather than storing a value.
        SharedPreferences.Editor editorBridge = spBridge.edit();
        editorBridge.putString("init_url", StaticParameter.wwwBaseUrlAlt);
        // commit is synchronous, so "init_url" is written before the restart path below can end
        // the process.
        editorBridge.commit();

        // 재실행 알럿박스
        dismiss();

        // Built on the stored context rather than this dialog, which has just been dismissed.
        AlertDialog.Builder alertDlg = new AlertDialog.Builder(this.context);
        alertDlg.setTitle("안내")
                .setMessage("앱을 재시작 하겠습니까?")
                .setPositiveButton("확인", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        ToastManager.getInstance().show(getDialogContext(SelectDialog.this), "앱을 재시작 합니다.");
                        // The one-second delay gives the toast time to appear before the process
                        // ends.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {

                                Intent restartIntent = new Intent(getDialogContext(SelectDialog.this), InitActivity.class);
                                // Here MainActivity is finished before the restart intent is
                                // started; PreviewDialog does the same two steps in the opposite
                                // order.
                                if(CommonUtil.containsPushKey(StaticParameter.mainActivityClassKey))
                                    MainActivity.instance.finish();
                                getDialogContext(SelectDialog.this).startActivity(restartIntent);
                                // In-memory StaticParameter values are lost here, so the chosen
                                // URL persists only through the "init_url" preference.
                                System.exit(0); //앱 종료

                            }
                        }, 1000L);


                    }
                })
                .setNegativeButton("취소", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Declining skips only the restart; the preference is already saved,
                        // logout has already been started, and any listener call has already
                        // happened.
                        dialog.dismiss();
                    }
                });

        alertDlg.create().show();

        return;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.e1);

        option1Text = (TextView) findViewById(R.id.Gm);
        option2Text = (TextView) findViewById(R.id.Rm);
        option3Text = (TextView) findViewById(R.id.Tm);
        option4Text = (TextView) findViewById(R.id.Sm);
        option5Text = (TextView) findViewById(R.id.ln);
        option6Text = (TextView) findViewById(R.id.jn);
        option7Text = (TextView) findViewById(R.id.Pm);

        optionRow1 = (LinearLayout) findViewById(R.id.hh);
        optionRow2 = (LinearLayout) findViewById(R.id.lh);
        optionRow3 = (LinearLayout) findViewById(R.id.nh);
        optionRow4 = (LinearLayout) findViewById(R.id.mh);
        optionRow5 = (LinearLayout) findViewById(R.id.wh);
        optionRow6 = (LinearLayout) findViewById(R.id.uh);

        closeButton = (TextView) findViewById(R.id.Tl);

        // Only the first option shows a URL string; the other options keep the text from the
        // layout.
        option1Text.setText(StaticParameter.wwwBaseUrl);

        option1Text.setOnClickListener(this);
        option2Text.setOnClickListener(this);
        option3Text.setOnClickListener(this);
        option4Text.setOnClickListener(this);
        option5Text.setOnClickListener(this);
        option6Text.setOnClickListener(this);
        option7Text.setOnClickListener(this);

        closeButton.setOnClickListener(this);

        // Checks wwwBaseUrlAlt against the five URLs in order, and the first match gets #B2CCFF
        // while the other rows turn white. Gm, jn and Pm all set wwwBaseUrl, so any of them lights
        // row 1. A null or unmatched value leaves the layout colours unchanged.
        String initUrl = StaticParameter.wwwBaseUrlAlt;
        if (initUrl == null) {

        }

        else if (StaticParameter.wwwBaseUrlAlt.equals(StaticParameter.wwwBaseUrl)) {

            optionRow1.setBackgroundColor(Color.parseColor("#B2CCFF"));
            optionRow2.setBackgroundColor(Color.WHITE);
            optionRow3.setBackgroundColor(Color.WHITE);
            optionRow4.setBackgroundColor(Color.WHITE);
            optionRow5.setBackgroundColor(Color.WHITE);
        } else if (StaticParameter.wwwBaseUrlAlt.equals(StaticParameter.devBaseUrl)) {

            optionRow1.setBackgroundColor(Color.WHITE);
            optionRow2.setBackgroundColor(Color.parseColor("#B2CCFF"));
            optionRow3.setBackgroundColor(Color.WHITE);
            optionRow4.setBackgroundColor(Color.WHITE);
            optionRow5.setBackgroundColor(Color.WHITE);

        } else if (StaticParameter.wwwBaseUrlAlt.equals(StaticParameter.stgBaseUrl)) {

            optionRow1.setBackgroundColor(Color.WHITE);
            optionRow2.setBackgroundColor(Color.WHITE);
            optionRow3.setBackgroundColor(Color.parseColor("#B2CCFF"));
            optionRow4.setBackgroundColor(Color.WHITE);
            optionRow5.setBackgroundColor(Color.WHITE);

        } else if (StaticParameter.wwwBaseUrlAlt.equals(StaticParameter.finalBaseUrl)) {

            optionRow1.setBackgroundColor(Color.WHITE);
            optionRow2.setBackgroundColor(Color.WHITE);
            optionRow3.setBackgroundColor(Color.WHITE);
            optionRow4.setBackgroundColor(Color.parseColor("#B2CCFF"));
            optionRow5.setBackgroundColor(Color.WHITE);

        } else if (StaticParameter.wwwBaseUrlAlt.equals(StaticParameter.srDevBaseUrl)) {

            optionRow1.setBackgroundColor(Color.WHITE);
            optionRow2.setBackgroundColor(Color.WHITE);
            optionRow3.setBackgroundColor(Color.WHITE);
            optionRow4.setBackgroundColor(Color.WHITE);
            optionRow5.setBackgroundColor(Color.parseColor("#B2CCFF"));
        }

    }
}
