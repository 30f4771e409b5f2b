package com.rentanix.rat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.webkit.WebView;

import com.obnevan.stubserver.StubServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.stream.Collectors;

/** The web pages' ADLIB_RAT bridge (search and web screens) sends their tags to the tracking server. */
@RunWith(RobolectricTestRunner.class)
public class ADLIBrHybridInterfaceTest {

    private static List<JSONObject> tags(StubServer server, int before) {
        List<StubServer.Received> all = server.received();
        return all.subList(before, all.size()).stream().filter(r -> "/rat/tag".equals(r.path))
                .map(r -> { try { return new JSONObject(r.body); } catch (Exception e) { throw new AssertionError(e); } })
                .collect(Collectors.toList());
    }

    @Test
    public void aPageTagReachesTheServerAndABadLabelIsDropped() throws Exception {
        StubServer server = StubServer.shared();
        Application app = RuntimeEnvironment.getApplication();
        int before = server.received().size();
        WebView view = new WebView(app);
        ADLIBrHybridInterface.enableBridgeScript(view, app);
        ADLIBrHybridInterface bridge = (ADLIBrHybridInterface) shadowOf(view).getJavascriptInterface("ADLIB_RAT");

        bridge.sendCustomTag("cart", "not json");
        bridge.sendCustomTagExtra("purchase", "{\"item\":\"1003\"}", "search");

        long end = System.currentTimeMillis() + 10000;
        while (tags(server, before).isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        Thread.sleep(200);
        List<JSONObject> sent = tags(server, before);
        assertEquals(1, sent.size());
        assertEquals("purchase", sent.get(0).getString("tag"));
        assertEquals("1003", sent.get(0).getJSONObject("label").getString("item"));
        assertEquals("search", sent.get(0).getString("extra"));
        assertEquals("com.obnevan", sent.get(0).getString("pkg"));
    }
}
