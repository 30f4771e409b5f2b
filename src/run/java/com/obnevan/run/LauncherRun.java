package com.obnevan.run;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import com.obnevan.stubserver.StubServer;

/**
 * The start command (not a test): mvn -B -q test -Dtest=LauncherRun -Dsurefire.failIfNoSpecifiedTests=false
 * Starts the local replacement server (stubs/server), points the app at it (system property obnevan.server), starts the
 * manifest's MAIN/LAUNCHER activity as the phone would, grants what it asks for as a user would, and follows
 * the activities it starts. Each screen's texts are printed and a PNG of it is saved under target/run/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherRun {

    @Test
    public void launch() throws Exception {
        StubServer server = StubServer.start(0);
        System.setProperty("obnevan.server", server.url());
        try {
            Application app = RuntimeEnvironment.getApplication();
            // the system creates the manifest's content providers when the process starts (Robolectric does not)
            for (android.content.pm.ProviderInfo p : app.getPackageManager().getPackageInfo(app.getPackageName(),
                    android.content.pm.PackageManager.GET_PROVIDERS).providers) {
                Robolectric.buildContentProvider(Class.forName(p.name).asSubclass(android.content.ContentProvider.class)).create(p);
            }
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            assertNotNull("no MAIN/LAUNCHER activity in the manifest", intent);
            System.out.println("[run] application=" + app.getClass().getName() + " launcher="
                    + intent.getComponent().getClassName() + " server=" + System.getProperty("obnevan.server"));
            File outDir = new File(System.getProperty("run.out", "target/run"));
            for (int hop = 0; intent != null && hop < 4; hop++) {
                String target = app.getPackageManager().getActivityInfo(intent.getComponent(), 0).targetActivity; // a launcher alias
                Class<? extends Activity> cls = Class.forName(target != null ? target : intent.getComponent().getClassName()).asSubclass(Activity.class);
                Activity a = Robolectric.buildActivity(cls, intent).setup().get();
                intent = waitForNext(a, 15000, new File(outDir, hop + "-" + cls.getSimpleName() + "-consent.png"));
                StringBuilder texts = new StringBuilder();
                collectTexts(a.getWindow().getDecorView(), texts);
                File png = new File(outDir, hop + "-" + cls.getSimpleName() + ".png");
                save(a.getWindow().getDecorView(), png);
                System.out.println("[run] " + cls.getName() + " texts=" + texts + " screenshot=" + png);
                Dialog d = ShadowDialog.getLatestDialog();
                if (d != null && d.isShowing()) {
                    StringBuilder dt = new StringBuilder();
                    collectTexts(d.getWindow().getDecorView(), dt);
                    save(d.getWindow().getDecorView(), new File(outDir, hop + "-" + cls.getSimpleName() + "-dialog.png"));
                    System.out.println("[run] dialog " + d.getClass().getName() + " texts=" + dt);
                }
            }
        } finally {
            server.stop();
        }
    }

    /**
     * Runs the main looper until the activity starts another one. As a user would, it accepts the
     * start-up consent screen (phone permission and push consent: the permissions are granted, then its
     * button is pressed) and grants the permissions the app asks for.
     */
    private static Intent waitForNext(Activity a, long timeoutMs, File consentPng) throws Exception {
        ShadowActivity sa = shadowOf(a);
        ShadowActivity.PermissionsRequest answered = null;
        boolean consented = false;
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            ShadowActivity.PermissionsRequest req = sa.getLastRequestedPermission();
            if (req != null && req != answered) {
                answered = req;
                shadowOf(a.getApplication()).grantPermissions(req.requestedPermissions);
                int[] granted = new int[req.requestedPermissions.length];
                java.util.Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
                a.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, granted);
            }
            View consent = a.findViewById(com.obnevan.R.id.vg);
            if (!consented && consent != null && consent.isShown()) {
                consented = true;
                StringBuilder texts = new StringBuilder();
                collectTexts(a.getWindow().getDecorView(), texts);
                save(a.getWindow().getDecorView(), consentPng);
                System.out.println("[run] consent screen texts=" + texts + " screenshot=" + consentPng);
                shadowOf(a.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE,
                        android.Manifest.permission.READ_PHONE_NUMBERS);
                consent.performClick();
            }
            Intent next = sa.getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                System.out.println("[run] started " + next.getComponent().getClassName() + " extras=" + (next.getExtras() == null ? "{}" : next.getExtras().keySet().stream().map(k -> k + "=" + next.getExtras().get(k)).collect(java.util.stream.Collectors.joining(", "))));
                return next;
            }
            Thread.sleep(100);
        }
        return null;
    }

    private static void collectTexts(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0)
            out.append(out.length() == 0 ? "" : " | ").append(((TextView) v).getText());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectTexts(((ViewGroup) v).getChildAt(i), out);
    }

    private static void save(View decor, File png) throws Exception {
        if (decor.getWidth() <= 0 || decor.getHeight() <= 0) return;
        Bitmap b = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(b));
        png.getParentFile().mkdirs();
        try (OutputStream o = new FileOutputStream(png)) { b.compress(Bitmap.CompressFormat.PNG, 100, o); }
    }
}
