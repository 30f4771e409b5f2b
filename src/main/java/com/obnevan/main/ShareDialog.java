/*
 * Shows a dimmed share sheet whose rows each send the stored title, subtitle, image URL and link
 * down a different sharing path, then closes itself. The constructor keeps the four values, builds
 * the untitled window, inflates the layout and routes every row and the cancel button to the one
 * onClick. onClick picks a path by view id, prefixes linkPath with StaticParameter.wwwBaseUrlAlt
 * for every outgoing link, starts the matching screen through the stored context and then
 * dismisses. The close row and cancel button dismiss without sharing.
 */
package com.obnevan.main;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.obnevan.R;
import com.obnevan.common.StaticParameter;
import com.obnevan.common.lib.Log;

import java.security.MessageDigest;

public class ShareDialog extends Dialog implements View.OnClickListener
{
    public RelativeLayout closeLayout;
    public RelativeLayout smsLayout;
    public RelativeLayout kakaoTalkLayout;
    public RelativeLayout kakaoStoryLayout;
    public RelativeLayout facebookLayout;
    public RelativeLayout hiddenLayout;
    public Button cancelButton;
    public Context context;

    public String title;
    public String imageUrl;
    public String subtitle;
    public String linkPath;

    public String logTag = "Trend_test";


    /**
     * Keeps the share values for onClick, where linkPath is always appended to
     * StaticParameter.wwwBaseUrlAlt, so a path such as "/item/1" becomes that base followed by
     * "/item/1".
     */
    public ShareDialog(Context context, String title, String subTitle, String imageUrl, String linkPath) {
        super(context);
        this.context = context;

        this.title = title;
        this.subtitle = subTitle;
        this.imageUrl = imageUrl;
        this.linkPath = linkPath;

        WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();
        lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        // Dim strength runs from 0 (none) to 1 (black); 0.8 darkens the screen behind the sheet
        // heavily.
        lpWindow.dimAmount = 0.8f;
        getWindow().setAttributes(lpWindow);
        // Must run before setContentView, because a window rejects feature requests once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.g5);

        closeLayout = (RelativeLayout) findViewById(R.id.ih);
        smsLayout = (RelativeLayout) findViewById(R.id.vh);
        kakaoTalkLayout = (RelativeLayout) findViewById(R.id.oh);
        kakaoStoryLayout = (RelativeLayout) findViewById(R.id.ph);
        facebookLayout = (RelativeLayout) findViewById(R.id.kh);
        hiddenLayout = (RelativeLayout) findViewById(R.id.xh);
        // The hidden row is still registered as a click target below, but its id has no case in
        // onClick, so a click on it falls to default and leaves the dialog open.
        hiddenLayout.setVisibility(View.GONE);
        cancelButton = (Button) findViewById(R.id.Qe);

        closeLayout.setOnClickListener(this);
        smsLayout.setOnClickListener(this);
        kakaoTalkLayout.setOnClickListener(this);
        kakaoStoryLayout.setOnClickListener(this);
        facebookLayout.setOnClickListener(this);
        hiddenLayout.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

    }

    public final void shareKakaoLink(String title, String subTitle, String imageUrl, String linkPath){

    }

    @Override
    public void onClick(View view) {
        // Each recognised id breaks out to the dismiss call after the switch; only the default
        // case returns early and keeps the dialog showing.
        switch (view.getId()){
            case R.id.ih:
            case R.id.Qe:
                break;

            case R.id.vh:{//SMS
                Intent smsIntent = new Intent(Intent.ACTION_VIEW);
                // The body is three lines, e.g. title "A", subtitle "B" and linkPath "/x" give
                // "A", "B", then the base URL followed by "/x".
                smsIntent.putExtra("sms_body", title + "\n" + subtitle + "\n" + StaticParameter.wwwBaseUrlAlt + linkPath);
                // With ACTION_VIEW this MIME type asks the system to open a messaging composer,
                // which reads the sms_body extra as the draft text.
                smsIntent.setType("vnd.android-dir/mms-sms");
                context.startActivity(smsIntent);
                break;
            }

            case R.id.oh:{//kakaotalk
                shareKakaoLink(title, subtitle, imageUrl, StaticParameter.wwwBaseUrlAlt + linkPath);

                break;
            }

            case R.id.ph:{//kakaostory
                Intent storyIntent = new Intent(context, KakaoStoryActivity.class);
                storyIntent.putExtra("SETLINK", StaticParameter.wwwBaseUrlAlt + linkPath);
                storyIntent.putExtra("SETTITLE", title);
                storyIntent.putExtra("SETSUBTITLE", subtitle);
                storyIntent.putExtra("SETIMG", imageUrl);
                context.startActivity(storyIntent);
                break;
            }

            case R.id.kh:{//facebook
                // The key hash only goes to the log; Facebook_Share_Act receives nothing but the
                // full link in SETLINK.
                logKeyHash();
                Intent intent = new Intent(context, Facebook_Share_Act.class);
                Log.d(logTag, "mUrl==" + StaticParameter.wwwBaseUrlAlt + linkPath);
                intent.putExtra("SETLINK", StaticParameter.wwwBaseUrlAlt + linkPath);
                context.startActivity(intent);

                break;
            }

            default:
                return;
        }

        dismiss();
    }

    // 앱 서명 키 해시를 로그로 출력
    public final void  logKeyHash(){
        // Hashes each signing certificate of package com.obnevan with SHA, Base64-encodes the
        // digest with flag 0 (the default, which ends in a line break) and logs it; any exception
        // is caught and ignored so the share flow goes on.
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo("com.obnevan", PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                String something = new String(Base64.encode(md.digest(), 0));
                Log.d(logTag, "something" + something);
            }
        } catch (Exception e) {
        }
    }

}
