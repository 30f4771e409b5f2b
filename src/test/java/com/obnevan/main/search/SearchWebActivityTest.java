package com.obnevan.main.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.obnevan.R;
import com.obnevan.common.StaticParameter;
import com.obnevan.main.Web.WebActivity;
import com.obnevan.search.QRActivity;
import com.obnevan.stubserver.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The search screen as the toolbar's search action opens it (BaseDrawerActivity.action_search). */
@RunWith(RobolectricTestRunner.class)
public class SearchWebActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.shared();
    }

    private static SearchWebActivity open() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), SearchWebActivity.class)
                .putExtra(StaticParameter.URL, StaticParameter.URL_MAIN_ADDRESS + "front/smSearch.do");
        SearchWebActivity a = Robolectric.buildActivity(SearchWebActivity.class, i).setup().get();
        ShadowLooper.idleMainLooper();
        return a;
    }

    @Test
    public void keywordGoesToTheSearchPage() {
        SearchWebActivity a = open();
        WebView web = a.findViewById(R.id.Xp);
        assertEquals(StaticParameter.URL_MAIN_ADDRESS + "front/smSearch.do", shadowOf(web).getLastLoadedUrl());

        EditText box = a.findViewById(R.id.etLogo);
        box.setText("towel");
        assertEquals("javascript:fn_appleAppKeyDown('towel')", shadowOf(web).getLastLoadedUrl());

        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertEquals("javascript:fn_appleAppKeyEnter('towel')", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void qrEntryOpensAndItsCodesAreSearched() {
        SearchWebActivity a = open();
        shadowOf(a).clickMenuItem(R.id.action_qr);
        Intent qr = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(QRActivity.class.getName(), qr.getComponent().getClassName());

        ActivityController<QRActivity> scanner = Robolectric.buildActivity(QRActivity.class, qr).setup();
        TextView prompt = (TextView) ((ViewGroup) scanner.get().findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(a.getString(R.string.qr_scan_prompt), prompt.getText().toString());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(scanner.get()).getResultCode());

        // a barcode number opens the barcode page, a plain word is searched on the page
        shadowOf(a).receiveResult(qr, Activity.RESULT_OK, new Intent().putExtra(StaticParameter.QR_URL, "8801234567890"));
        Intent page = shadowOf(a).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(StaticParameter.URL_MAIN_ADDRESS + StaticParameter.URL_BARCODE + "?barcode=8801234567890",
                page.getStringExtra(StaticParameter.URL));

        shadowOf(a).receiveResult(qr, Activity.RESULT_OK, new Intent().putExtra(StaticParameter.QR_URL, " soap "));
        assertEquals("javascript:fn_appleAppKeyEnter('soap')", shadowOf((WebView) a.findViewById(R.id.Xp)).getLastLoadedUrl());
    }
}
