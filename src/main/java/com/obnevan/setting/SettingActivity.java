/*
 * Builds a settings screen inside the drawer base activity's content area and routes every button
 * tap through one onClick switch: logout, login, notification settings, cache clearing, domain
 * switching, store and dialer intents, and a hidden developer mode. State is shared through static
 * fields on StaticParameter (login flag, developer-mode flag, domain type) and one private
 * SharedPreferences file, where the chosen domain is saved under "default_url" and read back on
 * each creation. Developer mode is reached by repeated taps on the version button inside a
 * countdown window followed by a PIN dialog, and it controls whether a developer-only container is
 * shown. Setup runs in a fixed order: inflate the layout, bind the buttons, then apply saved
 * settings.
 */
package com.obnevan.setting;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.balysv.materialmenu.MaterialMenuDrawable;
import com.balysv.materialmenu.MaterialMenuView;
import com.github.glomadrian.codeinputlib.CodeInput;
import com.obnevan.R;
import com.obnevan.common.BaseDrawerActivity;
import com.obnevan.common.StaticParameter;
import com.obnevan.common.lib.Log;
import com.obnevan.login.LoginActivity;
import com.obnevan.main.MainActivity;
import com.obnevan.notification.NotificationSettingActivity;
import com.rey.material.app.ThemeManager;

import java.io.File;

import me.drakeet.materialdialog.MaterialDialog;

public class SettingActivity extends BaseDrawerActivity implements View.OnClickListener {

    Button mlogoutBtn;
    Button mlogin_infoBtn;
    Button mnotificationSettingBtn;
    Button mRemove_cacheBtn;
    Button mVersion_infoBtn;
    Button mSendMessageBtn;
    Button mPlayStoreReviewBtn;
    Button mBtn_callBtn;
    Button mUrlStateBarBtn;
    Button mDomainTransBtn;
    Button mAppInitBtn;
    Button mDevelopModeNonBtn;
    /**
     * Gates the tap counter in onUpdateFn; while it is true, version taps count toward developer
     * mode.
     */
    boolean newestVersion = true;

    /**
     * Visible only while StaticParameter.ISDEVELOP_MODE is true; developModeContainerVisible keeps
     * it in step with that flag.
     */
    LinearLayout mDevelopModeContainer;


    /**
     * Number of version taps in the current countdown window; reset to 0 when the window ends or
     * when the threshold is reached.
     */
    private int touchCount = 0;
    /**
     * True once a running countdown has ticked, so later taps add to the count instead of starting
     * another timer.
     */
    private boolean touchCountActive = false;

    TextView debugTf;
    /**
     * Kept as a field so the PIN dialog's OK listener can look up the code input inside the
     * inflated layout.
     */
    View pinCodeView;

    /**
     * When true, the version button opens the store page for this package and closes the screen.
     */
    boolean isRequireUpdate = false;

    /**
     * Domain codes picked by the three radio buttons in the domain dialog, by index 0, 1 and 2,
     * and saved as the "default_url" preference.
     */
    private String[] serverModels = { "m", "mstg", "mdev" };



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before inflateContent so theme state exists when the settings layout is inflated.
        ThemeManager.init(this, 1, 0, null);
        inflateContent();

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "======= 알림함에서 돌아오기 ====== ");
    }

    /**
     * Inflates the settings layout into the base activity's content container, attaching it at
     * once, so every findViewById call after this finds its views.
     */
    private void inflateContent() {
        RelativeLayout mainContentContainer = (RelativeLayout) findViewById(R.id.content);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.activity_setting_old, mainContentContainer, true);

        // initBtn must come before init_Setting, which sets the logout button's visibility and
        // would hit a null field otherwise.
        initBtn();
        init_Setting();

        initDevelopDialog();

    }

    @Override
    public void initToolbar_Main(){
        isNavigationBackButton = false;
        initInfalteToolbar("toolbar_productdetail");
        initToolbar(false);
        setDisplayTitleText(false);

        mLocationIcon = (MaterialMenuView)findViewById(R.id.locationIcon);
        mLocationIcon.setState(MaterialMenuDrawable.IconState.X);
        mLocationIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        TextView mTitleTf = (TextView) findViewById(R.id.titleArea);

        mTitleTf.setText("설정");
    }

    /**
     * Shows the developer container only in developer mode, restores the saved domain into the
     * static field (empty string when none was saved), and hides logout when no one is logged in.
     */
    private void init_Setting(){
        mDevelopModeContainer = (LinearLayout) findViewById(R.id.developModeContainer);
        developModeContainerVisible();

        SharedPreferences pref    = getSharedPreferences("com.obnevan", getApplicationContext().MODE_PRIVATE);
        StaticParameter.IS_DOMAIN_TYPE  = pref.getString("default_url","");

        if(StaticParameter.ISLOGIN){
            mlogoutBtn.setVisibility(View.VISIBLE);
        }else{
            mlogoutBtn.setVisibility(View.GONE);
        }
    }

    private void initDevelopDialog(){
        debugTf = (TextView) findViewById(R.id.debugTf);

    }

    /**
     * Binds each button to this activity as its click listener so all taps arrive at the single
     * onClick switch below.
     */
    private void initBtn(){
        mlogoutBtn =(Button)findViewById(R.id.logout_btn);
        mlogoutBtn.setOnClickListener(this);

        mlogin_infoBtn = (Button)findViewById(R.id.login_info);
        mlogin_infoBtn.setOnClickListener(this);

        mnotificationSettingBtn = (Button)findViewById(R.id.notificationSetting);
        mnotificationSettingBtn.setOnClickListener(this);

        mRemove_cacheBtn = (Button)findViewById(R.id.remove_cache);
        mRemove_cacheBtn.setOnClickListener(this);

        mVersion_infoBtn = (Button)findViewById(R.id.version_info);
        mVersion_infoBtn.setOnClickListener(this);

        mSendMessageBtn = (Button)findViewById(R.id.sendMessage);
        mSendMessageBtn.setOnClickListener(this);

        mPlayStoreReviewBtn = (Button)findViewById(R.id.playStoreReview);
        mPlayStoreReviewBtn.setOnClickListener(this);

        mBtn_callBtn = (Button)findViewById(R.id.btn_call);
        mBtn_callBtn.setOnClickListener(this);

        mUrlStateBarBtn =(Button)findViewById(R.id.urlStateBar);
        mUrlStateBarBtn.setOnClickListener(this);

        mDomainTransBtn = (Button) findViewById(R.id.domainTrans);
        mDomainTransBtn.setOnClickListener(this);

        mAppInitBtn = (Button) findViewById(R.id.appInit);
        mAppInitBtn.setOnClickListener(this);

        mDevelopModeNonBtn = (Button) findViewById(R.id.developModeNonBtn);
        mDevelopModeNonBtn.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        Intent i;
        switch (id){
            case R.id.logout_btn :
                // Logging out only clears the static login flag, then restarts the main screen and
                // finishes this one so back does not return here.
                StaticParameter.ISLOGIN = false;
                Toast.makeText(getApplicationContext(),"logout",Toast.LENGTH_SHORT).show();
                i = new Intent(this , MainActivity.class);
                startActivity(i);
                finish();
                // Called after startActivity and finish so the slide-in animation replaces the
                // default transition.
                overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                break;
            case R.id.login_info :
                Toast.makeText(getApplicationContext(),"login_info",Toast.LENGTH_SHORT).show();
                 // Unlike logout, this screen is not finished, so back from the login screen
                 // returns here.
                 i = new Intent(this , LoginActivity.class);
                startActivity(i);
                overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                break;
            case R.id.notificationSetting :
                Log.d(TAG ,"======= 알림설정으로 들어가기 ====== ");

                Toast.makeText(getApplicationContext(),"notificationSetting",Toast.LENGTH_SHORT).show();
                i = new Intent(this , NotificationSettingActivity.class);
                // Request code 1 is what onActivityResult receives when the notification settings
                // screen closes.
                startActivityForResult(i,1);

                overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                break;
            case R.id.remove_cache :
                showRemoveCacheDialog();
                Toast.makeText(getApplicationContext(),"remove_cache",Toast.LENGTH_SHORT).show();
                break;
            case R.id.version_info :
                // Starts false; when set, the Play Store details page for this package opens and
                // this screen finishes, after which onUpdateFn still runs.
                if(isRequireUpdate){
                    i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse("market://details?id=com.obnevan"));
                    startActivity(i);
                    finish();
                }
                onUpdateFn();
                break;
            case R.id.sendMessage :
                Toast.makeText(getApplicationContext(),"sendMessage",Toast.LENGTH_SHORT).show();
                break;
            case R.id.playStoreReview :
                Toast.makeText(getApplicationContext(),"playStoreReview",Toast.LENGTH_SHORT).show();
                break;
            case R.id.btn_call :
                // Opens the dialer with the number filled in rather than placing the call, so no
                // call permission is involved.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:1600-0000")));
                Toast.makeText(getApplicationContext(),"btn_call",Toast.LENGTH_SHORT).show();
                break;
            case R.id.urlStateBar :
                Toast.makeText(getApplicationContext(),"urlStateBar",Toast.LENGTH_SHORT).show();
                break;
            case R.id.domainTrans :
                showDomainTransDialog();
                Toast.makeText(getApplicationContext(),"domainTrans",Toast.LENGTH_SHORT).show();
                break;
            case R.id.appInit :
                Toast.makeText(getApplicationContext(),"appInit",Toast.LENGTH_SHORT).show();
                break;
            case R.id.developModeNonBtn :
                Toast.makeText(getApplicationContext(),"developModeNonBtn",Toast.LENGTH_SHORT).show();
                unDevelopMode();
                break;
        }
    }

    /**
     * Leaves developer mode by clearing the static flag and hiding the developer container right
     * away.
     */
    private void unDevelopMode(){
        StaticParameter.ISDEVELOP_MODE = false;
        developModeContainerVisible();
    }


    /**
     * Version taps only count toward developer mode while newestVersion is true; otherwise the tap
     * does nothing more.
     */
    private void onUpdateFn(){
        if(newestVersion){
            checkTimer();
        }
    }

    // Ten taps within the countdown window open the developer PIN dialog
    private void checkTimer(){
        // Once in developer mode, further taps only show a notice and the counter stays untouched.
        if(!StaticParameter.ISDEVELOP_MODE){
            touchCount++;
            Toast.makeText(getApplication(), "개발자 모드_"+touchCount, Toast.LENGTH_SHORT).show();
            // The first tap of a window starts a 3000 ms timer ticking every 10 ms; each tick
            // checks the running count, so with 10 taps inside the 3 seconds the next tick resets
            // the count and opens the PIN dialog.
            if(!touchCountActive)
                new CountDownTimer(3000,10){

                    @Override
                    public void onTick(long millisUntilFinished) {
                        touchCountActive = true;
                        if(touchCount  >= 10){
                            touchCount = 0;
                            developeMode();
                        }
                    }

                    @Override
                    public void onFinish() {
                        // When the window ends the count is cleared, so 9 taps followed by a pause
                        // of more than 3 seconds start again from zero.
                        touchCountActive = false;
                        touchCount = 0;
                    }
                }.start();
        }else{
            Toast.makeText(getApplication(), "개발자 모드 상태입니다.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Checks the flag again so the PIN dialog is not opened when developer mode is already on.
     */
    private void developeMode(){
        if(!StaticParameter.ISDEVELOP_MODE){
            showPinCodeDialog();
        }

    }

    private void developModeContainerVisible(){
        if(StaticParameter.ISDEVELOP_MODE){
            mDevelopModeContainer.setVisibility(View.VISIBLE);
        }else{
            mDevelopModeContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Returning true without inflating a menu means the options menu has no items.
        return true;
    }


    public void showPinCodeDialog(){
        //Inflate the dialog as custom view
        pinCodeView = LayoutInflater.from(this)
                .inflate(R.layout.item_pincode, null);

        // The dialog is final so both button listeners can dismiss it.
        final MaterialDialog mPinCodeDialog = new MaterialDialog(this);
        mPinCodeDialog
                .setView(pinCodeView)
                .setPositiveButton("OK", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String pass = "";
                        CodeInput pinCode = (CodeInput)pinCodeView.findViewById(R.id.pinCode);
                        // Joins the characters entered in the code input, in order, into one
                        // string for comparison with the fixed PIN.
                        for(int i=0;i<pinCode.getCode().length;i++){
                            pass+=pinCode.getCode()[i];
                        }
                        // On a match the dialog closes, the static developer flag turns on and the
                        // developer container appears; on a mismatch the input shakes and the
                        // dialog stays open for another try.
                        if(pass.equals("2143")){
                            mPinCodeDialog.dismiss();
                            StaticParameter.ISDEVELOP_MODE = true;
                            debugTf.setText("디버그모드 상태임");
                            developModeContainerVisible();
                        }else{
                            Animation shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
                            pinCode.startAnimation(shake);
                        }
                    }
                }).setNegativeButton("CANCLE", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPinCodeDialog.dismiss();
                // Cancelling also clears the developer flag and updates the debug label, but the
                // container's visibility is left as it was.
                StaticParameter.ISDEVELOP_MODE = false;
                debugTf.setText("디버그모드 상태 해제");
            }
        }).setCanceledOnTouchOutside(false);
        mPinCodeDialog.show();
    }

    public void showDomainTransDialog(){

        // The radio group is not pre-checked here, so with no new selection OK saves the domain
        // that was already current.
        View doaminContainer = LayoutInflater.from(this).inflate(R.layout.item_domain, null);
        RadioGroup rGroup = (RadioGroup) doaminContainer.findViewById(R.id.domainRadiogroup);
        rGroup.setFocusable(false);
        // A selection is held until OK, which applies it to the static field and saves it.
        final String[] selectedDomain = {StaticParameter.IS_DOMAIN_TYPE};
        rGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Ids other than the three radio buttons leave the pending selection unchanged.
                switch (checkedId){
                    case R.id.radio1:
                        selectedDomain[0] = serverModels[0];
                        break;
                    case R.id.radio2:
                        selectedDomain[0] = serverModels[1];
                        break;
                    case R.id.radio3:
                        selectedDomain[0] = serverModels[2];
                        break;
                    default:
                        break;

                }
            }
        });

        final MaterialDialog mDomainDialog = new MaterialDialog(this);
        mDomainDialog.setTitle("도메인 전환")
                .setView(doaminContainer)
                .setPositiveButton("OK", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Applies the choice to the static field first, then saves it under
                        // "default_url", where init_Setting reads it on the next creation.
                        StaticParameter.IS_DOMAIN_TYPE = selectedDomain[0];
                        SharedPreferences pref    = getSharedPreferences("com.obnevan", getApplicationContext().MODE_PRIVATE);

                        SharedPreferences.Editor editor = pref.edit();
                        editor.putString("default_url", StaticParameter.IS_DOMAIN_TYPE);
                        // commit writes synchronously and returns only once the preference is
                        // stored.
                        editor.commit();
                        mDomainDialog.dismiss();
                    }
                }).setNegativeButton("CANCLE", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel drops the pending selection; neither the static field nor the preference
                // changes.
                mDomainDialog.dismiss();
            }
        }).setCanceledOnTouchOutside(true);
        mDomainDialog.show();
    }

    /**
     * Asks for confirmation before clearing; only OK runs the cache removal, starting at the app's
     * cache directory.
     */
    public void showRemoveCacheDialog(){
        final MaterialDialog mRemoveCache = new MaterialDialog(this);
        if (mRemoveCache != null) {
            mRemoveCache.setMessage("캐쉬를 삭제하시겠습니까?")
                    .setPositiveButton("OK", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Passing null makes clearApplicationCache start from getCacheDir.
                            clearApplicationCache(null);
                            mRemoveCache.dismiss();
                        }
                    })
                    .setNegativeButton("CANCLE", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mRemoveCache.dismiss();
                        }
                    })
                    .setCanceledOnTouchOutside(false);
            mRemoveCache.show();
        }

    }

    //앱 캐쉬 삭제
    private void clearApplicationCache(File dir){
        Log.d(TAG ,"======= SettingActivity clearApplicationCache() ====== ");
        // Each call first removes session cookies through the WebView cookie manager and syncs
        // them, keeping the accept-cookie setting on.
        CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookie();
        cookieSyncManager.sync();
        if(dir==null)
            dir = getCacheDir();
        if(dir==null)
            return;
        // listFiles returns null for a path that is not a readable directory; the resulting
        // exception is caught and printed below, so clearing stops without crashing.
        File[] children = dir.listFiles();
        try{
            // Files are deleted and subdirectories are handled by a recursive call, which empties
            // them but keeps the directories themselves; the return values of delete are ignored.
            for(int i=0;i<children.length;i++)
                if(children[i].isDirectory())
                    clearApplicationCache(children[i]);
                else children[i].delete();
        }
        catch(Exception e){
            e.printStackTrace();
        }
    }
}
