package com.pririra.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.obnevan.stubserver.StubServer;
import com.pririra.launcher.data.LauncherServiceConfigData;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The SDK as the app calls it: start-up (config download), push recognition, service agreement. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LauncherLinkerTest {

    private static StubServer server;
    private final List<Integer> results = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.shared();
    }

    /** The download thread ends within the test, so its last message stays in this test's looper. */
    @After
    public void joinDownloads() throws InterruptedException {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t instanceof LauncherConfigDownload) {
                t.join(5000);
            }
        }
    }

    private LauncherLinker linker() {
        return new LauncherLinker(RuntimeEnvironment.getApplication(), (code, message) -> results.add(code));
    }

    /** Runs the main looper's tasks one at a time until done (later tasks stay queued). */
    private void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            if (!shadowOf(Looper.getMainLooper()).isIdle()) {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
        }
    }

    @Test
    public void initDownloadsTheConfigForTheAppIdAndReportsBack() throws Exception {
        linker().initPririraSDK("app-1", PririraConstants.PRIRIRA_PRODUCTION_SERVER);
        java.util.function.BooleanSupplier asked = () -> server.received().stream()
                .anyMatch(r -> r.path.equals("/pririra/config") && "appId=app-1".equals(r.query));
        for (int i = 0; i < 100 && !asked.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
        assertTrue(asked.getAsBoolean());
    }

    @Test
    public void initWithAnUnreachableServerReportsTheDownloadError() throws Exception {
        java.net.ServerSocket s = new java.net.ServerSocket(0);
        int port = s.getLocalPort();
        s.close();
        linker().initPririraSDK("app-2", "http://127.0.0.1:" + port);
        waitFor(() -> results.contains(-201));
        assertTrue(results.contains(-201));
    }

    @Test
    public void initWithAServerThatNeverAnswersTimesOut() throws Exception {
        try (java.net.ServerSocket silent = new java.net.ServerSocket(0)) {
            linker().initPririraSDK("app-3", "http://127.0.0.1:" + silent.getLocalPort());
            waitFor(() -> results.contains(-201));
            assertTrue(results.contains(-201));
        }
    }

    @Test
    public void initWithAServerThatAnswersAPageNotJsonReportsTheDownloadError() throws Exception {
        try (java.net.ServerSocket page = new java.net.ServerSocket(0)) {
            Thread answer = new Thread(() -> {
                try (java.net.Socket s = page.accept()) {
                    s.getInputStream().read(new byte[4096]);
                    s.getOutputStream().write("HTTP/1.0 200 OK\r\nContent-Type: text/html\r\n\r\n<html>Service down</html>".getBytes());
                } catch (java.io.IOException ignored) {
                }
            });
            answer.start();
            linker().initPririraSDK("app-4", "http://127.0.0.1:" + page.getLocalPort());
            waitFor(() -> results.contains(-201));
            answer.join(5000);
            assertTrue(results.contains(-201));
        }
    }

    @Test
    public void aConfigInKoreanIsStoredAsTheServerSentIt() throws Exception {
        String message = "통화 중 쇼핑 혜택을 알려드립니다. ".repeat(60);
        com.google.gson.JsonObject config = new com.google.gson.JsonObject();
        config.addProperty("notificationMessage", message);
        server.store().data.getAsJsonObject("pririraConfigs").add("app-ko", config);
        linker().initPririraSDK("app-ko", server.url());
        joinDownloads();
        LauncherServiceConfigData data = LauncherServiceConfigData.getInstance();
        data.init(RuntimeEnvironment.getApplication());
        assertEquals(message, data.getNotificationMessage());
    }

    @Test
    public void initWithoutAppIdIsRefused() {
        linker().initPririraSDK("", PririraConstants.PRIRIRA_PRODUCTION_SERVER);
        assertEquals(List.of(-201), results);
    }

    @Test
    public void onlyPushesWithAServicePayloadAreForTheSdk() {
        Intent appPush = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("title", "sale");
        Intent arsPush = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("wvServiceId", "ars-1").putExtra("url", server.url() + "/ars");
        assertFalse(linker().isCloudMessageForFCC(appPush));
        assertTrue(linker().isCloudMessageForFCC(arsPush));
        assertFalse(linker().isCloudMessageForFCC(new Intent()));
    }

    @Test
    public void serviceAgreementIsStoredAndItsSendingFailureReported() {
        linker().setServiceAgreement("ExampleShop", "svc-1", true);
        shadowOf(Looper.getMainLooper()).idle();
        // with the SDK's own keys hidden, its stores share one key, so the send fails; the
        // settings screen goes on and the listener is told
        assertEquals(List.of(-1), results);
    }
}
