package com.obnevan.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.obnevan.LocalDB.DBManger;
import com.obnevan.R;
import com.obnevan.common.StaticParameter;
import com.obnevan.common.lib.PFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** The hidden login-check page's bridge, as WebViewDrawerActivity joins it through HiddenWebCtl. */
@RunWith(RobolectricTestRunner.class)
public class HiddenWebCtlTest {

    @Test
    public void bridgeChecksLoginAndHandsOnRecentItems() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        FrameLayout root = new FrameLayout(activity);
        root.setId(android.view.View.generateViewId());
        activity.setContentView(root);
        DBManger.withDB(activity).withSQLProperty().setProperty(StaticParameter.PROPERTY_ID, "user1");
        DBManger.withDB(activity).withSQLProperty().setProperty(StaticParameter.PROPERTY_PW, "secret");

        List<String> recent = new ArrayList<>();
        HiddenWebCtl ctl = new HiddenWebCtl(activity, new HiddenWebCtl.ICallbackToAct() {
            @Override public void onComplete() { }
            @Override public void getVistiedItemsCodes(String itemCd) { recent.add(itemCd); }
        });
        PFragment frag = ctl.asFragCreate();
        activity.getSupportFragmentManager().beginTransaction().add(root.getId(), frag).commitNow();

        WebView web = frag.getView().findViewById(R.id.Xp);
        assertEquals(StaticParameter.URL_MAIN_ADDRESS + StaticParameter.URL_IS_LOG_IN, shadowOf(web).getLastLoadedUrl());
        HiddenWebFrg.AndroidJS js = (HiddenWebFrg.AndroidJS) shadowOf(web).getJavascriptInterface("AndroidJS");

        js.setRecentItemList("ITEM-7");
        assertEquals("ITEM-7", recent.get(0));

        // session expired on the main site's page: the app logs the page in with the stored id
        js.reLoginCheckComplete("false");
        ShadowLooper.idleMainLooper();
        assertEquals("javascript:loginFromAppForAndroid('user1', 'secret')", shadowOf(web).getLastLoadedUrl());

        // the page reports "not logged in": the stored member info is cleared
        js.loginCheckComplete("false");
        assertEquals("", DBManger.withDB(activity).withSQLProperty().getProperty(StaticParameter.PROPERTY_ID));
        assertEquals("", DBManger.withDB(activity).withSQLProperty().getProperty(StaticParameter.PROPERTY_PW));
    }
}
