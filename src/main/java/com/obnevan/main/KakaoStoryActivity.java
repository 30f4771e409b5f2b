/*
 * Shares a link to a story app on launch and then closes. onCreate sets up edge-to-edge insets,
 * reads the link, title, subtitle and image from intent extras, and calls shareKakaoStory. If
 * StoryLink reports no app that can take the intent, a store search opens instead. Otherwise
 * openKakaoLink gets the link, this package's name and version, and a map of post details.
 */
package com.obnevan.main;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import com.obnevan.common.CommonUtil;
import com.obnevan.common.lib.Log;
import com.obnevan.main.Web.StoryLink;

import java.util.Hashtable;
import java.util.Map;

public class KakaoStoryActivity extends Activity {
    public String description;
    public String subtitle;
    public String imageUrl;
    public String storyLink;
    public String encoding = "UTF-8";

    //카카오스토리로 공유하기
    public void shareKakaoStory() throws PackageManager.NameNotFoundException {

        // The map sends the extra's title as "desc" and a fixed string as "title". The image URL
        // goes in a one-element array.
        Map<String, Object> urlInfoAndroid = new Hashtable<String, Object>(1);
        urlInfoAndroid.put("title", "[샘플스토어 모바일 앱진]");
        urlInfoAndroid.put("desc", description);
        urlInfoAndroid.put("imageurl", new String[] { imageUrl });
        urlInfoAndroid.put("type", "article");

        StoryLink link = StoryLink.getLink(this.getApplicationContext());

        // When no handler is available, the store search is opened instead of sharing, and the
        // share data is dropped.
        if (!link.isAvailableIntent()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://search?q=" + "카카오스토리"));
            startActivity(intent);
        }else{
            // getPackageInfo for this app's own package is where NameNotFoundException comes from.
            // If it throws, finish below is skipped and the exception goes to onCreate.
            link.openKakaoLink(this,
                    storyLink,
                    this.getPackageName(),
                    this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName,
                    "샘플스토어",
                    encoding,
                    urlInfoAndroid);
        }
        // The activity has no UI of its own, so it finishes as soon as the share or store intent
        // is sent.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

        try {
            CommonUtil.setStatusBarStyle(getWindow(), 1234);
            View contentView = getWindow().getDecorView().findViewById(android.R.id.content);
            ViewCompat.setOnApplyWindowInsetsListener(contentView, new OnApplyWindowInsetsListener() {
                @Override
                public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                    v.setBackground(new ColorDrawable(Color.WHITE));

                    Insets statusBarsInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars());
                    Insets imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime());
                    Insets systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                    // The bottom padding is the larger of the keyboard and system-bar insets. For
                    // example, a keyboard of 700 over a bar of 48 gives 700.
                    int bottomPadding = Math.max(imeInsets.bottom , systemBarsInsets.bottom);
                    // Apply the insets as padding to the view.
                    v.setPadding(
                            0,
                            statusBarsInsets.top,
                            0,
                            bottomPadding
                    );

                    return insets;
                }
            });
        }catch(Exception e){
            Log.e("GHTEST",e.getMessage());
        }

        // Missing extras leave these fields null, and they are passed to the share call as they
        // are.
        storyLink = getIntent().getStringExtra("SETLINK");
        description = getIntent().getStringExtra("SETTITLE");
        subtitle = getIntent().getStringExtra("SETSUBTITLE");
        imageUrl = getIntent().getStringExtra("SETIMG");

        try {
            // The share starts straight from onCreate, so every launch of this activity shares
            // once.
            shareKakaoStory();
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(e.getMessage());
        }


    }
}
