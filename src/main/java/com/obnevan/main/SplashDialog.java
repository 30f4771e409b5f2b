/*
 * Shows a full-screen splash dialog that waits for an optional remote image, then plays an exit
 * animation and dismisses itself. onCreate inflates the layout, makes the status bar transparent
 * and calls loadSplashImage. That method either schedules the exit at once or loads the image with
 * Glide and schedules it from the load callbacks. Each path posts an empty message to handler
 * after delayMillis; handleMessage starts the animation, and its end listener dismisses the
 * dialog. Timestamps are written into MLConstant fields and elapsed times are logged along the
 * way.
 */
package com.obnevan.main;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.obnevan.R;
import com.obnevan.common.StaticParameter;
import com.obnevan.common.lib.Log;
import com.obnevan.common.view.HmallExtensionKt;
import com.obnevan.main.mobilelive.util.MLConstant;
import com.obnevan.system.utils.StringUtil;

public class SplashDialog extends Dialog {
    public Context context;

    public String imageUrl;
    public ImageView splashImage;
    public ProgressBar progressBar;

    public long loadStartTime;
    public long loadEndTime;

    /**
     * Pause in milliseconds between the image being ready, failed or skipped and the exit
     * animation; 800 keeps the splash up for at least 0.8 s after that point.
     */
    public int delayMillis = 800;
    /**
     * Built with the no-argument constructor during field initialisation, so it binds to the
     * Looper of the thread that constructs the dialog, which must have one; the message's content
     * is ignored and any message starts the exit.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try{
                Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.I);
                splashImage.startAnimation(anim);


                anim.setAnimationListener(new Animation.AnimationListener() { // 애니메이션이 끝날때
                    @Override
                    public void onAnimationStart(Animation anim) {
                        // 애니메이션이 시작할 때

                    }

                    @Override
                    public void onAnimationEnd(Animation anim) {
                        // 애니메이션이 끝날 때 다이얼로그 종료
                        dismiss();

                        // Elapsed seconds since start times stored in MLConstant; a difference of
                        // 2350 ms logs 2.35.
                        Log.d("SPLASH_TIME", ((System.currentTimeMillis() - MLConstant.SPLASH_SHOW_TIME) / 1000.0) + " ::: time ... MainActivity -> initSplash -> dismiss, SplashDialog 생성후 dismiss까지 소요시간");
                        Log.d("SPLASH_TIME", ((System.currentTimeMillis() - MLConstant.SPLASH_INIT_ACTVITIY_TIME) / 1000.0) + " ::: time ... InitActivity 앱 실행후 dismiss까지 소요시간");

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                        // 애니메이션이 반복될 때 .
                    }
                });
            }catch(Exception e){
                Log.e(e.getMessage());
            }
        }
    };

    public SplashDialog(Context context) {
        // R.style.m is passed as the dialog theme and sets the window's appearance.
        super(context, R.style.m);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MLConstant.SPLASH_DIALOG_CREATE_TIME =  System.currentTimeMillis();

        loadStartTime = System.currentTimeMillis();

        setContentView(R.layout.h1);

        imageUrl = null;
        splashImage = findViewById(R.id.P9);
        progressBar = findViewById(R.id.Ff);
        splashImage.setVisibility(View.VISIBLE);


        // A failure to make the status bar transparent is logged and ignored, so image loading
        // still runs.
        try {
            // 스테이터스 바 투명 처리
            HmallExtensionKt.transparentSplashStatusBar(getWindow());
        }catch (Exception e){
            Log.e("DEVTEST", e.getMessage());
        }

        loadSplashImage();
    }

    public void loadSplashImage() {

        Log.d("DUER", "splashImageUrl = " + context.getSharedPreferences("com.obnevan", Context.MODE_PRIVATE).getString("splashImageUrl", ""));

        // Only the splashImageUrl key decides whether an image is loaded at all: when it is empty,
        // the preview key is never read and the exit is scheduled at once.
        if(StringUtil.isEmpty(context.getSharedPreferences("com.obnevan", Context.MODE_PRIVATE).getString("splashImageUrl", ""))) {
            splashImage.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            handler.sendEmptyMessageDelayed(0, delayMillis);

        } else {

            Log.d("DUER", "Glide Start!!!");


            SharedPreferences sharedPref = context.getSharedPreferences("com.obnevan", Context.MODE_PRIVATE);
            // The preview URL takes precedence when set; with preview "" and splashImageUrl "u",
            // the request loads "u".
            String splashImageUrl = sharedPref.getString("splashImageUrlPreview", "");

            // 미리보기 이미지 URL이 없으면 기존 스플래시 이미지 URL 사용
            if("".equals(splashImageUrl)){
                splashImageUrl = context.getSharedPreferences("com.obnevan", Context.MODE_PRIVATE).getString("splashImageUrl", "");
            }

            MLConstant.SPLASH_GLIDE_SHOW_TIME = System.currentTimeMillis();
            // preload() fetches the same URL into Glide's caches without a target; the request
            // below then displays it in splashImage.
            Glide.with(context).load(splashImageUrl).preload();
            Glide.with(context)
                    .load(splashImageUrl)
                    .apply(new RequestOptions().override(1080, 1280).fitCenter().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            Log.d("DUER", "Loading Fail!!!!!!! " + e.getMessage());
                            Log.d("DUER", "Loading Fail!!!!!!! " + e.getLocalizedMessage());

                            // A failed load still schedules the exit, so a broken URL ends in
                            // dismissal after delayMillis; returning false lets Glide apply its
                            // normal failure handling to the target.
                            splashImage.setVisibility(View.VISIBLE);
                            progressBar.setVisibility(View.GONE);
                            handler.sendEmptyMessageDelayed(0, delayMillis);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            Log.d("DUER", "Loading Finish!!!!!!!");

                            //프로그레스 제거하고 이미지 보여주기
                            splashImage.setVisibility(View.VISIBLE);
                            progressBar.setVisibility(View.GONE);

                            //시간체크용
                            loadEndTime = System.currentTimeMillis();
                            // Load time in seconds measured from onCreate; the second log measures
                            // from StaticParameter.longHolder instead.
                            Log.d("LoadingCheck: " + (loadEndTime - loadStartTime) / 1000.0);
                            Log.d("SPEED!!!", "MainActivity.SplashReady()" + (loadEndTime - StaticParameter.longHolder) / 1000.0);

                            // 핸들러로 다이얼로그 종료
                            handler.sendEmptyMessageDelayed(0, delayMillis);

                            MLConstant.SPLASH_GLIDE_RESOURCE_READY = System.currentTimeMillis();
                            // Returning false lets Glide put the drawable into splashImage itself.
                            return false;
                        }
                    }).into(splashImage);

        }
    }
}
