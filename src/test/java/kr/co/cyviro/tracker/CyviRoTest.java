package kr.co.cyviro.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.obnevan.stubserver.StubServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import kr.co.cyviro.insight.BaseProvider;
import kr.co.cyviro.insight.CyviRoCore;
import kr.co.cyviro.insight.service.InsightService;

/** CyviRo page transactions and web-view pages, as the drawers, search and web screens send them. */
@RunWith(RobolectricTestRunner.class)
public class CyviRoTest {
    private Application app;

    @Before
    public void startInsight() {
        app = RuntimeEnvironment.getApplication();
        // the system creates the SDK's provider when the process starts
        Robolectric.setupContentProvider(BaseProvider.class, "com.obnevan.cyviro.baseprovider");
        CyviRo.init(app);
    }

    @After
    public void stopInsight() throws Exception {
        CyviRo.setWebView(null);
        CyviRoCore._cyviroService = null;
        java.lang.reflect.Field context = BaseProvider.class.getDeclaredField("applicationContext");
        context.setAccessible(true);
        context.set(null, null);
    }

    /** Runs the service as the system would for the tracker's request; returns the events it sent. */
    private JSONArray sentEvents(StubServer server, int before) throws Exception {
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals("SEND_TRANSACTION", started.getAction());
        Robolectric.buildService(InsightService.class, started).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            List<StubServer.Received> all = server.received();
            for (StubServer.Received r : all.subList(before, all.size())) {
                if ("/cyviro/transaction".equals(r.path) && r.body.contains("\"events\"")) {
                    return new JSONObject(r.body).getJSONArray("documents").getJSONObject(0).getJSONArray("events");
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("nothing sent");
    }

    @Test
    public void aTransactionCarriesItsPageOnlyOnce() throws Exception {
        StubServer server = StubServer.shared();
        int before = server.received().size();
        CyviRo.setPageIdentity("LDRAW");
        CyviRo.setUserAttribute("uvp5", "Y");
        CyviRo.sendTransaction();
        CyviRo.sendTransaction();

        JSONArray events = sentEvents(server, before);
        assertEquals(2, events.length());
        JSONObject first = events.getJSONObject(0);
        assertEquals("LDRAW", first.getString("page"));
        assertEquals("Y", first.getJSONObject("user").getString("uvp5"));
        assertEquals("com.obnevan", first.getString("app"));
        // the page and attributes belong to one transaction: the next one goes without them
        JSONObject second = events.getJSONObject(1);
        assertTrue(second.isNull("page"));
        assertEquals(0, second.getJSONObject("user").length());
    }

    @Test
    public void aWebViewPageLoadIsSentWithItsUrl() throws Exception {
        StubServer server = StubServer.shared();
        int before = server.received().size();
        WebView view = new WebView(app);
        CyviRo.setWebView(view);
        view.loadUrl(server.url() + "/display/main");
        CyviRo.injectFinished(view);
        CyviRo.injectStarted(null);

        JSONArray events = sentEvents(server, before);
        assertEquals(1, events.length());
        JSONObject sent = events.getJSONObject(0);
        assertEquals("web_finished", sent.getString("type"));
        assertEquals(server.url() + "/display/main", sent.getString("url"));
        assertTrue(sent.getBoolean("tracked"));
    }
}
