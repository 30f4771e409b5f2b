/*
 * Plays a video whose URI comes from the launching intent, optionally from a saved position, and
 * offers a button that opens a related URL in WebActivity. A touch on the video toggles the
 * button, which is shown only for a usable URL; clicking it opens the web screen and closes this
 * one. A progress dialog stays up until the player reports it is prepared, and then playback
 * starts. Finally a screen-view hit with custom dimensions is built and sent through
 * GoogleAnalyticsBuilder, and exceptions there are only logged instead of ending setup.
 */
package com.obnevan.main;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.VideoView;

import com.obnevan.LocalDB.UserInfo;
import com.obnevan.R;
import com.obnevan.common.CommonUtil;
import com.obnevan.common.StaticParameter;
import com.obnevan.common.lib.Log;
import com.obnevan.common.network.common.NetworkStringDecoder;
import com.obnevan.common.network.vo.StringLookup;
import com.obnevan.main.Web.WebActivity;
import com.obnevan.system.utils.StringUtil;
import com.obnevan.tracker.GoogleAnalyticsBuilder;

import java.util.HashMap;
import java.util.Map;

public class VideoActivity extends Activity {
    /**
     * Target of the detail button, read from the intent and checked again on each touch and on
     * click.
     */
    private String url;
    private VideoView videoView;
    private Uri videoUri;
    private Button detailButton;
    /**
     * Offset in milliseconds passed to seekTo; it is 0 when the extra is missing, and only
     * positive values cause a seek.
     */
    private int startPosition;

    public VideoActivity(){ }
    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.videoview);

        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // The launching intent must carry extras, because the video URI is parsed from one of them
        // without a null check.
        videoUri = Uri.parse(extras.getString(NetworkStringDecoder.decode("")));
        videoView = (VideoView) findViewById(R.id.videoView_main);
        url = intent.getExtras().getString(StaticParameter.URL);
        detailButton = (Button) findViewById(R.id.button_product_detail);
        // The button starts hidden, and only a touch on the video can reveal it.
        detailButton.setVisibility(View.INVISIBLE);
        startPosition = intent.getExtras().getInt(com.obnevan.common.network.vo.StringLookup.decode((Object) ""),0);

        videoView.setOnTouchListener(new View.OnTouchListener()
        {
            @Override public boolean onTouch(View view, MotionEvent event)
            {
                // Each touch flips the button: a visible one is hidden, and a hidden one is shown
                // only when url is non-empty and differs from the decoded value. Returning false
                // lets the VideoView still receive the touch.
                if(detailButton.getVisibility() == View.VISIBLE)
                {
                    detailButton.setVisibility(View.INVISIBLE);
                }
                else
                {
                    if(!StringUtil.isEmpty(url) && !CommonUtil.decode("").equals(url)){
                        detailButton.setVisibility(View.VISIBLE);
                    }
                }
                return false;
            }
        });

        detailButton.setOnClickListener(new Button.OnClickListener()
        {
            @Override public void onClick(View view)
            {
                // A null url only skips opening the web page; the activity finishes in both cases.
                if(url != null)
                {
                    Intent intent = new Intent(VideoActivity.this, WebActivity.class);
                    intent.putExtra(StaticParameter.IS_TRANCEPARENT, false);
                    intent.putExtra(StaticParameter.URL, url);
                    startActivity(intent);
                    overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                }
                finish();
            }
        });

        // The dialog is final so the prepared listener can dismiss it; it is shown before the URI
        // is set so it covers the whole loading time.
        final ProgressDialog progDialog = new ProgressDialog(this);
        progDialog.setMessage(NetworkStringDecoder.decode(""));
        progDialog.show();

        videoView.setVideoURI(videoUri);
        // The seek is requested before preparation, so playback begins at startPosition once
        // onPrepared calls start.
        if(startPosition > 0) videoView.seekTo(startPosition);

        videoView.requestFocus();

        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener()
        {
            public void onPrepared(MediaPlayer mp)
            {
                progDialog.dismiss();
                videoView.start();
            }
        });

        // Send the screen view to Google Analytics
        try
        {
            Log.d(com.obnevan.common.network.vo.StringLookup.decode((Object) ""), NetworkStringDecoder.decode(""));
            Map<String, String> hitMap = new HashMap<String, String>();

            // An empty user id, which is also the default when the key is absent, leaves
            // Dimension11 out of the hit.
            SharedPreferences pref = getApplicationContext().getSharedPreferences(com.obnevan.common.network.vo.StringLookup.decode((Object) ""), Activity.MODE_PRIVATE);
            String userInfoId = pref.getString(NetworkStringDecoder.decode(""), "");
            if(!StringUtil.isEmpty(userInfoId))
            {
                hitMap.put(GoogleAnalyticsBuilder.GACustomKey.Dimension11, userInfoId);
            }

            hitMap.put(GoogleAnalyticsBuilder.GACustomKey.Dimension16, com.obnevan.common.network.vo.StringLookup.decode((Object) ""));
            hitMap.put(GoogleAnalyticsBuilder.GACustomKey.Dimension31, NetworkStringDecoder.decode(""));
            hitMap.put(GoogleAnalyticsBuilder.GACustomKey.Dimension32, com.obnevan.common.network.vo.StringLookup.decode((Object) ""));
            hitMap.put(GoogleAnalyticsBuilder.GACustomKey.Dimension33, NetworkStringDecoder.decode(""));
            hitMap.put(GoogleAnalyticsBuilder.GACustomKey.Dimension34, com.obnevan.common.network.vo.StringLookup.decode((Object) ""));
            hitMap.put(GoogleAnalyticsBuilder.GAHitKey.Title, NetworkStringDecoder.decode(""));

            // Dimension12 gets one of two decoded values, depending on whether the stored
            // encrypted customer number property is non-null.
            if(StringUtil.isNotNull(UserInfo.getUserInfoFromPropertyDB(getApplication()).getProperties().getProperty(StaticParameter.PROPERTY_ENC_CUST_NO)))
            {
                hitMap.put(GoogleAnalyticsBuilder.GACustomKey.Dimension12, com.obnevan.common.network.vo.StringLookup.decode((Object) ""));
            }
            else
            {
                hitMap.put(GoogleAnalyticsBuilder.GACustomKey.Dimension12, NetworkStringDecoder.decode(""));
            }

            GoogleAnalyticsBuilder googleAnalyticsBuilder = new GoogleAnalyticsBuilder(this);

            // A failure to read the client id is caught here, so the hit is still sent, just
            // without Dimension1.
            try {
                hitMap.put(GoogleAnalyticsBuilder.GACustomKey.Dimension1, googleAnalyticsBuilder.getCid());
            } catch (Exception e) {
                com.obnevan.common.lib.Log.e(e.getMessage());
            }
            googleAnalyticsBuilder.GADataSend_Screen(hitMap);
        }
        catch(Exception e) { com.obnevan.common.lib.Log.e(e.getMessage()); }
    }
}
