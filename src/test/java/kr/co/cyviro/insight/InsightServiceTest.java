package kr.co.cyviro.insight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.obnevan.stubserver.StubServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.stream.Collectors;

import kr.co.cyviro.insight.lib.config.BSConfig;
import kr.co.cyviro.insight.service.InsightService;

/** CyviRo insight: the install referrer from the app's start (BaseProvider) to the insight server. */
@RunWith(RobolectricTestRunner.class)
public class InsightServiceTest {

    @After
    public void forgetService() throws Exception {
        CyviRoCore._cyviroService = null;
        java.lang.reflect.Field context = BaseProvider.class.getDeclaredField("applicationContext");
        context.setAccessible(true);
        context.set(null, null);
    }

    /** The referrer broadcast goes through InsightReceiver to InsightService; returns the service's start. */
    private Intent deliverReferrer(Application app, String referrer) {
        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").setPackage(app.getPackageName())
                .putExtra("referrer", referrer));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getAllStartedServices().stream()
                .filter(i -> InsightService.class.getName().equals(i.getComponent().getClassName())).reduce((a, b) -> b)
                .orElseThrow(AssertionError::new);
        Robolectric.buildService(InsightService.class, started).create().startCommand(0, 1);
        // the Play referrer service is not there: the broadcast's referrer is taken
        shadowOf(Looper.getMainLooper()).idle();
        return started;
    }

    private static List<JSONObject> posts(StubServer server, int before, String type, int atLeast) throws Exception {
        List<JSONObject> sent = null;
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            List<StubServer.Received> all = server.received();
            sent = all.subList(before, all.size()).stream().filter(r -> "/cyviro/transaction".equals(r.path))
                    .map(r -> { try { return new JSONObject(r.body); } catch (Exception e) { throw new AssertionError(e); } })
                    .filter(o -> type.equals(o.optString("type"))).collect(Collectors.toList());
            if (sent.size() >= atLeast) {
                break;
            }
            Thread.sleep(50);
        }
        return sent;
    }

    @Test
    public void theInstallReferrerReachesTheServerWithItsCampaign() throws Exception {
        StubServer server = StubServer.shared();
        Application app = RuntimeEnvironment.getApplication();
        // the system creates the manifest's providers when the process starts
        Robolectric.setupContentProvider(BaseProvider.class, "com.obnevan.cyviro.baseprovider");
        assertSame(app, BaseProvider.getAppContext());
        // the first screen asks the service to read the install referrer
        Robolectric.buildActivity(Activity.class).setup();
        assertTrue(shadowOf(app).getAllStartedServices().stream()
                .anyMatch(i -> "com.android.vending.INSTALL_REFERRER".equals(i.getAction())));

        int before = server.received().size();
        deliverReferrer(app, "utm_source%3Dnewsletter%26utm_medium%3Demail%26utm_campaign%3Dspring");

        JSONObject postback = posts(server, before, "postback", 1).get(0);
        assertEquals("spring", postback.getString("iat_campaign"));
        assertEquals("newsletter", postback.getString("iat_source"));
        JSONObject document = posts(server, before, "documents", 1).get(0).getJSONArray("documents").getJSONObject(0);
        assertEquals("email", document.getJSONObject("campaign").getString("utm_medium"));
        assertTrue((Boolean) BSConfig.getInstance(app).get("INSTALL_CHECKED", Boolean.class));
    }

    @Test
    public void aClickOlderThanItsPeriodIsNotCounted() throws Exception {
        StubServer server = StubServer.shared();
        Application app = RuntimeEnvironment.getApplication();
        int before = server.received().size();
        long dayAgo = System.currentTimeMillis() - 24L * 60 * 60 * 1000;
        deliverReferrer(app, "mat_source=ad&mat_campaign=old&mat_click_period=3600&_wtclkTime=" + dayAgo);

        JSONObject document = posts(server, before, "documents", 1).get(0).getJSONArray("documents").getJSONObject(0);
        assertFalse(document.has("campaign"));
        assertTrue(posts(server, before, "postback", 0).isEmpty());
        assertTrue((Boolean) BSConfig.getInstance(app).get("INSTALL_CHECKED", Boolean.class));
    }

    @Test
    public void retentionIsSentOnceADay() throws Exception {
        StubServer server = StubServer.shared();
        Application app = RuntimeEnvironment.getApplication();
        int before = server.received().size();
        Intent alarm = new Intent(app, kr.co.cyviro.insight.receiver.InsightReceiver.class).setAction("cyviro.intent.action.ACTIVATE_ALARM");
        app.sendBroadcast(alarm);
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        Robolectric.buildService(InsightService.class, started).create().startCommand(0, 1);
        long end = System.currentTimeMillis() + 10000;
        while ("_".equals(BSConfig.getInstance(app).get("retentionSendDateString", String.class)) && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        // the next alarm of the same day sends nothing
        Robolectric.buildService(InsightService.class, started).create().startCommand(0, 2);
        Thread.sleep(500);
        List<JSONObject> sent = server.received().subList(before, server.received().size()).stream()
                .filter(r -> "/cyviro/transaction".equals(r.path)).map(r -> { try { return new JSONObject(r.body); } catch (Exception e) { throw new AssertionError(e); } })
                .filter(o -> o.has("session")).collect(Collectors.toList());
        assertEquals(1, sent.size());
        assertEquals(app.getPackageName(), sent.get(0).getJSONObject("session").getString("ak"));
    }
}
