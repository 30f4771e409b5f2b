/*
 * Plays one video full screen from a URI passed in the launching intent, with a close icon and a
 * product-detail button laid over it. onCreate reads the URI and a type extra, and the type
 * decides whether playback controls are attached or the product-detail button is wired to close
 * the screen. A progress dialog covers loading until the player is prepared, and then playback
 * starts. Finishing preparation or touching the video shows the overlay buttons and arms one
 * shared Timer that fades them out later; each new schedule cancels the previous one, so only the
 * latest delay counts.
 */
package com.obnevan.productDetail;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.ProgressDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.obnevan.R;
import com.obnevan.common.lib.Log;
import com.obnevan.common.network.vo.ErrorMessageStrings;
import com.obnevan.common.network.vo.ResponseStrings;
import com.obnevan.common.network.vo.ResultStrings;
import com.obnevan.main.mobilelive.vo.MLViewPagerActivityVO;
import com.obnevan.tracker.TrackerStrings;

import java.util.Timer;
import java.util.TimerTask;

import strings.LogLabel;

public class SmartVideoActivity extends AppCompatActivity {

    /**
     * Parsed from an intent extra in onCreate and handed to the VideoView only after the button
     * mode is chosen.
     */
    private Uri videoUri;
    private VideoView videoView;
    MediaController mediaController;
    private Button productDetailButton;
    private ImageView closeButton;
    /**
     * Holds only the most recently armed auto-hide timer, so scheduleAutoHide can cancel it before
     * arming a new one.
     */
    private Timer hideTimer;
    /**
     * Stays null when the intent has no type extra, which is why every comparison checks for null
     * first.
     */
    private String videoType = null;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videoview);

        // Hides the status bar so the video fills the whole screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        Intent intent = getIntent();
        videoUri = Uri.parse(intent.getExtras().getString(MLViewPagerActivityVO.decodeString("")));
        videoType = intent.getExtras().getString(TrackerStrings.decodeString(""));

        videoView = (VideoView) findViewById(R.id.videoView_main);
        productDetailButton = (Button) findViewById(R.id.button_product_detail);
        try {
            // Only a type equal to this decoded value gets the MediaController. Any other value,
            // including null, makes the product-detail button close the screen instead, and a
            // NullPointerException is sent to the same fallback.
            if (videoType != null && videoType.equals(MLViewPagerActivityVO.decodeString(""))) {
                initMediaController();
            } else {
                bindProductDetailButton();
            }
        }catch (NullPointerException e){
            bindProductDetailButton();
        }



        // The dialog is shown before setVideoURI so the user sees progress while the video loads.
        // It is final so the prepared listener can dismiss it.
        final ProgressDialog progDialog = new ProgressDialog( this );
        progDialog.setMessage(TrackerStrings.decodeString(""));
        progDialog.show();

        videoView.setVideoURI(videoUri);
        videoView.requestFocus();
        videoView.setOnPreparedListener( new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                progDialog.dismiss();
                videoView.start();
                try {
                    // The product-detail button fades in here only when the type matches this
                    // decoded value.
                    if (videoType != null && videoType.equals(ResponseStrings.decodeString(""))){
                        animateProductDetailButton(true);
                    }
                } catch (NullPointerException npe) {

                }
                // After preparation the overlay stays up for 2000 ms before the timer fades it
                // out.
                scheduleAutoHide(2000L);
            }
        });


        closeButton = (ImageView) findViewById(R.id.closeBtn);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        videoView.setOnTouchListener(new View.OnTouchListener(){
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Each touch shows the close icon and restarts the hide countdown at 3000 ms, so
                // repeated touches keep the overlay up until 3 s pass without one.
                animateCloseButton(true);
                try{
                    if(videoType != null && videoType.equals(ResultStrings.decodeString((Object) ""))){
                        animateProductDetailButton(true);
                    }
                }catch (NullPointerException npe){

                }
                scheduleAutoHide(3000L);
                // Returning false leaves the event unconsumed, so the VideoView's own touch
                // handling, such as toggling an attached MediaController, still runs.
                return false;
            }
        });
    }

    /**
     * The second constructor argument false leaves out the fast-forward and rewind buttons. The
     * controller is anchored to the video view.
     */
    private void initMediaController(){
        //Set up MediaController for the video view
        mediaController = new MediaController(this, false);
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);
    }

    /**
     * In this mode the product-detail button just finishes the activity and returns to the screen
     * that launched it.
     */
    private void bindProductDetailButton(){
        productDetailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * Fades alpha to 1 or 0 over 300 ms. On show, VISIBLE is set when the animation starts so the
     * fade can be seen; on hide, GONE is set only after it ends. setListener replaces the previous
     * listener, so a show started during a hide drops the pending GONE.
     */
    private void animateProductDetailButton(final boolean show) {


        if (show) {
            productDetailButton.animate().alpha(1.0f).setDuration(300).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    productDetailButton.setVisibility(View.VISIBLE);
                }
            });
        } else {
            productDetailButton.animate().alpha(0f).setDuration(300).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    productDetailButton.setVisibility(View.GONE);
                }
            });

        }
    }

    /**
     * Uses the same fade and visibility pattern as animateProductDetailButton, applied to the
     * close icon.
     */
    private void animateCloseButton(final boolean show) {

        if (show) {
            closeButton.animate().alpha(1.0f).setDuration(300).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    closeButton.setVisibility(View.VISIBLE);
                }
            });
        } else {
            closeButton.animate().alpha(0f).setDuration(300).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    closeButton.setVisibility(View.GONE);
                }
            });

        }
    }


    /**
     * Cancelling the old Timer discards its pending task, so a late task from an earlier touch
     * can't hide buttons that were just shown again. Example: a touch at 0 ms arms 3000 ms; a
     * touch at 2000 ms cancels it and arms a new one, so the hide happens at 5000 ms.
     */
    private void scheduleAutoHide(long delay) {
        if (hideTimer != null) {
            hideTimer.cancel();
        }
        // A daemon thread, so a pending timer does not keep the process alive.
        hideTimer = new Timer(true); //daemon timer
        hideTimer.schedule(new UpdateTimeTask(), delay);
    }

    /**
     * run executes on the Timer's background thread, so the view animations are posted through
     * runOnUiThread, because views must be changed on the UI thread.
     */
    class UpdateTimeTask extends TimerTask {
        @Override
        public void run() {
            Log.e(LogLabel.decodeString(""), ErrorMessageStrings.decodeString((Object) ""));
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Both buttons fade out whatever the video type is; a button that is already
                    // gone just animates to alpha 0 again.
                    animateCloseButton(false);
                    animateProductDetailButton(false);
                }
            });
        }
    }



}
