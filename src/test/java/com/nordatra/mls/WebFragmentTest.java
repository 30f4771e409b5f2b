package com.nordatra.mls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebViewClient;

import androidx.fragment.app.FragmentActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/** The live-commerce library's web page: WebFragment loads the page it is given, and its airmls:// links drive the app. */
@RunWith(RobolectricTestRunner.class)
public class WebFragmentTest {

    public static class Listener {
        final List<String> urls = new ArrayList<>();

        @Subscribe
        public void onEvent(MessageEvent event) {
            urls.add(event.getUrl());
        }
    }

    private static WebFragment open(FragmentActivity activity) {
        WebFragment fragment = new WebFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return fragment;
    }

    @Test
    public void thePageGivenInTheIntentLoadsWithTheLibrarysParameters() {
        Intent intent = new Intent().putExtra(WebFragment.URL_KEY, "http://127.0.0.1:18765/live?room=7");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class, intent).setup().get();
        WebFragment fragment = open(activity);
        assertEquals("http://127.0.0.1:18765/live?room=7&device=android&token=null&sdk_ver=16",
                shadowOf(fragment.webView).getLastLoadedUrl());
    }

    @Test
    public void anOutsidePageFromALinkLoadsWithoutTheTokenOrFileAccess() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("airmls://open?params=" + Uri.encode("https://other.example/live?room=7")));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class, link).setup().get();
        WebFragment fragment = new WebFragment();
        fragment.setToken("t1");
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("https://other.example/live?room=7&device=android&token=&sdk_ver=16", shadowOf(fragment.webView).getLastLoadedUrl());
        assertFalse(fragment.webView.getSettings().getAllowFileAccess());
    }

    @Test
    public void aWebLoadLinkHandsItsPageToTheAppOtherLinksStayAndCloseIsOnlyOnRequest() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class, new Intent()).setup().get();
        WebFragment fragment = open(activity);
        WebViewClient client = shadowOf(fragment.webView).getWebViewClient();
        Listener listener = new Listener();
        EventBus.getDefault().register(listener);
        try {
            assertTrue(client.shouldOverrideUrlLoading(fragment.webView, "airmls://web_load?url=http%3A%2F%2Fshop%2Fitem%3Fno%3D1"));
            assertFalse(activity.isFinishing());
            assertFalse(client.shouldOverrideUrlLoading(fragment.webView, "http://shop/item"));
            assertTrue(client.shouldOverrideUrlLoading(fragment.webView, "airmls://web_load?url=http%3A%2F%2Fshop%2Fcart&close=Y"));
            assertEquals(List.of("http://shop/item?no=1", "http://shop/cart"), listener.urls);
            assertTrue(activity.isFinishing());
        } finally {
            EventBus.getDefault().unregister(listener);
        }
    }
}
