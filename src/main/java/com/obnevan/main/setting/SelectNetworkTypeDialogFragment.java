/*
 * A full-screen dialog fragment for choosing the video network setting "always", "wifi" or "none".
 * onCreateView loads the saved "settingVideoNetworkType" (default "wifi") from the "com.obnevan"
 * preferences and marks the matching check view. Tapping an option only changes networkType and
 * the marks. Confirm stores the choice, sets the "appVideoPlayYn" cookie for
 * StaticParameter.domainSuffix to Y or N, tells the listener and closes, while close and back just
 * dismiss. Every click ends with a cookie flush.
 */
package com.obnevan.main.setting;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.obnevan.R;
import com.obnevan.common.StaticParameter;
import com.obnevan.common.lib.Log;

// 동영상 재생 네트워크 설정 다이얼로그
public class SelectNetworkTypeDialogFragment extends DialogFragment implements View.OnClickListener {
    /**
     * Tapping these rows only records a choice; nothing is stored until confirm.
     */
    public RelativeLayout alwaysOption;      // 항상
    public RelativeLayout wifiOption;        // WiFi에서만
    public RelativeLayout noneOption;        // 재생하지 않음

    public TextView closeText;     //닫기
    public TextView confirmText;   //확인

    public ICustomDialogEventListener listener;

    /**
     * Holds the last cookie string passed to CookieManager; it stays empty until a confirm.
     */
    public String cookieValue = "";    //쿠키값

    /**
     * Assigned in onCreateView, and onClick uses it for every click, so clicks require the view to
     * have been created.
     */
    public SharedPreferences preferences;      //셋팅저장

    public FrameLayout backButton;       // 뒤로가기

    public String networkType;  //선택한 네트워트 타입

    /**
     * After loading a known value or after any option tap, exactly one of these is selected.
     */
    public View noneCheck, alwaysCheck, wifiCheck;

    public interface ICustomDialogEventListener {
        void onNetworkTypeSelected(String networkType);
    }

    /**
     * Used by the fragment manager when it makes the dialog again after a turn or a process
     * restore. The caller's listener is gone then, so a confirm stores the choice and sets its
     * cookie but tells no one.
     */
    public SelectNetworkTypeDialogFragment() {
        this(networkType -> { });
    }

    /**
     * networkType starts as "wifi", is set to the saved choice in onCreateView, and changes when
     * one of the three options is tapped, so confirming without a tap keeps the saved choice.
     */
    public SelectNetworkTypeDialogFragment(ICustomDialogEventListener listener) {
        this.networkType = "wifi";
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {

        // An editor is opened on every click, but only the confirm case puts a value. For the
        // other cases the apply at the end writes no change.
        SharedPreferences.Editor editor = preferences.edit();
        ConnectivityManager cm = (ConnectivityManager) requireContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Read on every click but used only for a "wifi" confirm; it is null when there is no
        // active network.
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();

        switch (view.getId()) {
            case R.id.qh:   //항상
                Log.d("UX-10887 SelectNetworkTypeDialogFragment onClick always ");

                alwaysCheck.setSelected(true);
                wifiCheck.setSelected(false);
                noneCheck.setSelected(false);

                // Only the in-memory choice changes here; leaving through close or back discards
                // it.
                networkType = "always";
                break;
            case R.id.th:   //wifi
                Log.d("UX-10887 SelectNetworkTypeDialogFragment onClick wifi ");
                alwaysCheck.setSelected(false);
                wifiCheck.setSelected(true);
                noneCheck.setSelected(false);

                //wifi 선택
                networkType = "wifi";
                break;

            case R.id.sh:   //none 재생안함
                Log.d("UX-10887 SelectNetworkTypeDialogFragment onClick none ");
                alwaysCheck.setSelected(false);
                wifiCheck.setSelected(false);
                noneCheck.setSelected(true);

                networkType = "none";

                break;

            case R.id.Tl:   //닫기
                Log.d("UX-10887 SelectNetworkTypeDialogFragment onClick tvClose ");
                dismiss();
                break;

            case R.id.Ul:   //확인
                Log.d("UX-10887 SelectNetworkTypeDialogFragment onClick tvConfirm ");
                // networkType is only ever one of these three strings or a saved value. If it held
                // anything else, no case would run, so nothing would be stored and the listener
                // would not be called, though the dialog still closes.
                switch (networkType) {
                    case "always":  //항상
                        editor.putString("settingVideoNetworkType", "always");
                        cookieValue = "appVideoPlayYn=Y";
                        // The domain suffix is passed as the URL argument, so the cookie is set
                        // for that domain.
                        CookieManager.getInstance().setCookie(StaticParameter.domainSuffix, cookieValue);
                        listener.onNetworkTypeSelected("always");
                        break;
                    case "wifi":    //wifi
                        editor.putString("settingVideoNetworkType", "wifi");
                        // The cookie reflects the connection at confirm time: on mobile data
                        // "wifi" is stored but the cookie gets N. Nothing here updates it if the
                        // connection changes later.
                        if(networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI){
                            //wifi상태
                            cookieValue = "appVideoPlayYn=Y";
                        }else{
                            cookieValue = "appVideoPlayYn=N";

                        }
                        CookieManager.getInstance().setCookie(StaticParameter.domainSuffix, cookieValue);
                        listener.onNetworkTypeSelected("wifi");

                        break;

                    case "none":    //재생안함
                        editor.putString("settingVideoNetworkType", "none");
                        cookieValue = "appVideoPlayYn=N";
                        CookieManager.getInstance().setCookie(StaticParameter.domainSuffix, cookieValue);
                        listener.onNetworkTypeSelected("none");
                        break;
                }

                // Written synchronously before the dialog is dismissed.
                editor.commit();
                dismiss();
                break;

            case R.id.c8:   //뒤로가기
                Log.d("UX-10887 SelectNetworkTypeDialogFragment onClick frmBack ");
                dismiss();
                break;
        }
        //네트워크 쿠키 플러시
        CookieManager.getInstance().flush();
        // Reads back the stored setting; "wifi" appears if nothing has been saved yet.
        Log.d("SelectNetworkType","UX-10887 Network type: " +preferences.getString("settingVideoNetworkType","wifi"));

        editor.apply();
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.f1,container, false);
        alwaysOption = view.findViewById(R.id.qh);
        wifiOption = view.findViewById(R.id.th);
        noneOption = view.findViewById(R.id.sh);

        closeText = view.findViewById(R.id.Tl);
        confirmText = view.findViewById(R.id.Ul);
        backButton = view.findViewById(R.id.c8);    // 뒤로가기

        noneCheck = view.findViewById(R.id.gp);
        alwaysCheck = view.findViewById(R.id.fp);
        wifiCheck = view.findViewById(R.id.hp);

        alwaysOption.setOnClickListener(this);
        noneOption.setOnClickListener(this);
        wifiOption.setOnClickListener(this);

        closeText.setOnClickListener(this);
        confirmText.setOnClickListener(this);
        backButton.setOnClickListener(this);    // 뒤로가기

        preferences = requireContext().getSharedPreferences("com.obnevan", Context.MODE_PRIVATE);
        // With a non-null default this returns "wifi" when the key is absent. networkType is taken
        // from it, so confirming without a tap stores the same value again.
        String savedValue = preferences.getString("settingVideoNetworkType", "wifi");

        if (savedValue != null) {
            networkType = savedValue;
            switch (savedValue){
                case "always":
                    alwaysCheck.setSelected(true);
                    wifiCheck.setSelected(false);
                    noneCheck.setSelected(false);
                    break;
                case "wifi":
                    alwaysCheck.setSelected(false);
                    wifiCheck.setSelected(true);
                    noneCheck.setSelected(false);
                    break;
                case "none":
                    alwaysCheck.setSelected(false);
                    wifiCheck.setSelected(false);
                    noneCheck.setSelected(true);
                    break;
            }
        }


        return view;
    }

    //알럿창 전체크기 설정
    @Override
    public void onStart() {
        super.onStart();
        Log.d("SelectNetworkType","UX-10887 onStart");
        // The window exists only once the dialog has been created. The layout is stretched to fill
        // the screen over a transparent background, with nothing dimmed behind it.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }
}
