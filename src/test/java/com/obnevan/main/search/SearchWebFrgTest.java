package com.obnevan.main.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.obnevan.R;
import com.obnevan.common.StaticParameter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The search page: the keyword goes to the page, the page's result and other links go to the app. */
@RunWith(RobolectricTestRunner.class)
public class SearchWebFrgTest {

    @Test
    public void keywordReachesThePageAndLinksAreRouted() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        FrameLayout root = new FrameLayout(activity);
        root.setId(View.generateViewId());
        activity.setContentView(root);
        List<String> events = new ArrayList<>();
        String url = StaticParameter.URL_MAIN_ADDRESS + "/search";
        SearchWebFrg frg = SearchWebFrg.with(new SearchWebFrg.ICallbackEvent() {
            @Override public void getData() { }
            @Override public void setTitle(String title) { events.add("title:" + title); }
            @Override public void setURL(String u) { events.add("url:" + u); }
            @Override public void getVistiedItemsCodes(String itemCd) { }
            @Override public void setCartCount(String cnt) { }
            @Override public void setResultPage() { events.add("result"); }
        }, url);
        activity.getSupportFragmentManager().beginTransaction().add(root.getId(), frg).commitNow();

        WebView web = frg.getView().findViewById(R.id.Xp);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());

        frg.searchTextComplete("towel's");
        assertEquals("javascript:fn_appleAppKeyEnter('towel\\'s')", shadowOf(web).getLastLoadedUrl());

        String result = StaticParameter.URL_MAIN_ADDRESS + "/front/smSearchL.do?searchTerm=towel";
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, result));
        assertEquals(result, shadowOf(web).getLastLoadedUrl());
        assertEquals("result", events.get(0));

        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:15881234");
        assertEquals(Intent.ACTION_DIAL, shadowOf(activity).getNextStartedActivity().getAction());

        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, StaticParameter.URL_MAIN_ADDRESS + "/item/7");
        assertEquals("url:" + StaticParameter.URL_MAIN_ADDRESS + "/item/7", events.get(1));
    }
}
