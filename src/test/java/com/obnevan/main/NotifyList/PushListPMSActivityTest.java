package com.obnevan.main.NotifyList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.obnevan.LocalDB.DBManger;
import com.obnevan.R;
import com.obnevan.common.StaticParameter;
import com.obnevan.main.Web.WebActivity;
import com.obnevan.stubserver.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The notify list shows the customer's stored push messages from the server, newest first, full-size, and opens one. */
@RunWith(RobolectricTestRunner.class)
public class PushListPMSActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.shared();
    }

    private static ListView filledList(View v) {
        if (v instanceof ListView && ((ListView) v).getAdapter() != null && ((ListView) v).getAdapter().getCount() > 0) {
            return (ListView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView l = filledList(((ViewGroup) v).getChildAt(i));
                if (l != null) return l;
            }
        }
        return null;
    }

    private static int top(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return at[1];
    }

    private static int bottom(View v) {
        return top(v) + v.getHeight() - v.getPaddingBottom();
    }

    @Test
    public void showsTheStoredPushMessages() throws Exception {
        DBManger.getInstance(RuntimeEnvironment.getApplication()).getSqlProperty().setValue(StaticParameter.propertyCustNoKey, "900001");
        PushListPMSActivity activity = Robolectric.buildActivity(PushListPMSActivity.class).setup().get();

        ListView list = null;
        for (int i = 0; i < 100 && list == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            list = filledList(activity.getWindow().getDecorView());
        }
        assertNotNull("the list was filled from the server", list);
        assertEquals(2, list.getAdapter().getCount());
        // the list fills the screen below the tabs, down to the bottom of the content
        View content = activity.findViewById(android.R.id.content);
        View tabs = activity.findViewById(R.id.push_receive_tab_layout);
        assertTrue(tabs.isShown());
        assertTrue(list.getHeight() > content.getHeight() / 2);
        assertEquals(bottom(content), bottom(list));
        assertTrue(top(list) >= bottom(tabs));
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("Coupon", ((TextView) first.findViewById(R.id.Do)).getText().toString());

        // a tap opens the message's page in WebActivity
        shadowOf(list).performItemClick(0);
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(StubServer.shared().url() + "/coupon", open.getStringExtra(StaticParameter.urlKey));
    }

    private static WebView webViewShowing(View v, String url) {
        if (v instanceof WebView && url.equals(shadowOf((WebView) v).getLastLoadedUrl())) return (WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = webViewShowing(((ViewGroup) v).getChildAt(i), url);
                if (w != null) return w;
            }
        }
        return null;
    }

    @Test
    public void requestedAlertsTabShowsTheBroadcastAlertPage() {
        PushListPMSActivity activity = Robolectric.buildActivity(PushListPMSActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.push_list_tab_layout);
        tabs.getTabAt(1).select();
        ShadowLooper.idleMainLooper();
        assertNotNull(webViewShowing(activity.getWindow().getDecorView(), StaticParameter.wwwBaseUrlAlt + StaticParameter.alrimListPostPath));
    }

    @Test
    public void theRequestedAlertsPageShowsAgainAfterThePhoneTurns() {
        org.robolectric.android.controller.ActivityController<PushListPMSActivity> controller = Robolectric.buildActivity(PushListPMSActivity.class).setup();
        ((TabLayout) controller.get().findViewById(R.id.push_list_tab_layout)).getTabAt(1).select();
        ShadowLooper.idleMainLooper();
        PushListPMSActivity turned = controller.recreate().get();
        ShadowLooper.idleMainLooper();
        assertNotNull(webViewShowing(turned.getWindow().getDecorView(), StaticParameter.wwwBaseUrlAlt + StaticParameter.alrimListPostPath));
    }

    @Test
    public void alertPageFollowsAListLinkWithAQueryAndAPhoneLink() {
        PushListPMSActivity activity = Robolectric.buildActivity(PushListPMSActivity.class).setup().get();
        ((TabLayout) activity.findViewById(R.id.push_list_tab_layout)).getTabAt(1).select();
        ShadowLooper.idleMainLooper();
        WebView web = webViewShowing(activity.getWindow().getDecorView(), StaticParameter.wwwBaseUrlAlt + StaticParameter.alrimListPostPath);
        String list = StaticParameter.wwwBaseUrlAlt + StaticParameter.alrimListPath + "?page=2";
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, list));
        assertEquals(list + "&postYn=Y", shadowOf(web).getLastLoadedUrl());
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:15880000"));
    }
}
