package com.obnevan.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;

import com.facebook.FacebookActivity;
import com.facebook.internal.FacebookInitProvider;
import com.obnevan.common.StaticParameter;
import com.obnevan.main.mobilelive.util.CookieSyncManagerHelper;
import com.obnevan.splash.InitActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import common.AppConstants;

/** Sharing a page to Kakao Story and Facebook (as ShareDialog starts them), and the payment app's return link. */
@RunWith(RobolectricTestRunner.class)
public class ShareAndPaymentReturnTest {

    private static final String PAGE = "p/pda/itemPtc?slitmCd=100";

    private static Intent share(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("SETLINK", StaticParameter.wwwBaseUrlAlt + PAGE)
                .putExtra("SETTITLE", "Cotton towel")
                .putExtra("SETIMG", StaticParameter.wwwBaseUrlAlt + "/img/100.png");
    }

    @Test
    public void kakaoStoryPostsTheLinkOrOpensTheStore() {
        KakaoStoryActivity noApp = Robolectric.buildActivity(KakaoStoryActivity.class, share(KakaoStoryActivity.class)).setup().get();
        assertTrue(shadowOf(noApp).getNextStartedActivity().getDataString().startsWith("market://search?q="));
        assertTrue(noApp.isFinishing()); // back to the page

        ResolveInfo story = new ResolveInfo();
        story.activityInfo = new ActivityInfo();
        story.activityInfo.packageName = "com.kakao.story";
        story.activityInfo.name = "com.kakao.story.Posting";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_SEND, Uri.parse("storylink://posting")), story);
        KakaoStoryActivity withApp = Robolectric.buildActivity(KakaoStoryActivity.class, share(KakaoStoryActivity.class)).setup().get();
        Uri post = shadowOf(withApp).getNextStartedActivity().getData();
        assertEquals("storylink", post.getScheme());
        assertEquals(StaticParameter.wwwBaseUrlAlt + PAGE, post.getQueryParameter("post"));
        assertTrue(post.getQueryParameter("urlinfo").contains("Cotton towel"));
        assertTrue(withApp.isFinishing());
    }

    @Test
    public void facebookShareOpensTheFeedDialogAndReturnsToThePage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET); // granted at install on a phone
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.obnevan.FacebookInitProvider");
        Facebook_Share_Act a = Robolectric.buildActivity(Facebook_Share_Act.class, share(Facebook_Share_Act.class)).setup().get();
        ShadowActivity.IntentForResult dialog = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(FacebookActivity.class.getName(), dialog.intent.getComponent().getClassName());
        Bundle args = dialog.intent.getBundleExtra("com.facebook.platform.protocol.METHOD_ARGS");
        assertEquals("feed", args.getString("action"));
        assertEquals(StaticParameter.wwwBaseUrlAlt + PAGE, args.getBundle("params").getString("link"));

        shadowOf(a).receiveResult(dialog.intent, Activity.RESULT_OK, new Intent());
        assertTrue(a.isFinishing()); // back to the page

        Facebook_Share_Act noLink = Robolectric.buildActivity(Facebook_Share_Act.class,
                new Intent(RuntimeEnvironment.getApplication(), Facebook_Share_Act.class)).setup().get();
        assertTrue(shadowOf(noLink).getNextStartedActivity().getDataString().startsWith("market://search?q="));
        assertTrue(noLink.isFinishing());
    }

    @Test
    public void paymentReturnLinkIsKeptAndTheAppStarts() {
        Intent back = new Intent(Intent.ACTION_VIEW, Uri.parse("kakaoobnevan://hmallmobile://order/complete?ordNo=77"));
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(back, 0);
        assertEquals(PaymentReceiverActivity.class.getName(), target.activityInfo.name); // the manifest's return scheme

        PaymentReceiverActivity a = Robolectric.buildActivity(PaymentReceiverActivity.class, back).setup().get();
        assertEquals(InitActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
        // kept for the start, in the preferences file the receiver names
        String kept = a.getSharedPreferences(CookieSyncManagerHelper.decodeString(""), Context.MODE_PRIVATE)
                .getString(AppConstants.PREF_DEEP_LINK, null);
        assertEquals(back.getDataString(), kept);
    }

    @Test
    public void aStartWithThePermissionButNoLinkRoutesNothing() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CookieSyncManagerHelper.decodeString(""));   // the permission it checks
        PaymentReceiverActivity a = Robolectric.buildActivity(PaymentReceiverActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PaymentReceiverActivity.class)).create().get();   // no FirebaseApp here for its push setup
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void aMyPageLinkWithTheAppClosedStartsItWithTheRouteFlag() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CookieSyncManagerHelper.decodeString(""));   // the permission it checks
        MainActivity.instance = null;   // the main screen is not running
        PaymentReceiverActivity a = Robolectric.buildActivity(PaymentReceiverActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("hmallmobile://mypage"))).create().get();
        Intent started;
        do {
            started = shadowOf(a).getNextStartedActivity();
        } while (!InitActivity.class.getName().equals(started.getComponent().getClassName()));
        assertTrue(started.hasExtra(AppConstants.EXTRA_ROUTE_FLAG));
        assertTrue(a.isFinishing());
    }
}
