package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UrlIntentFactoryTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private Intent intentFor(String url) {
        return UrlIntentFactory.INSTANCE.createIntentForUrlString(app, url);
    }

    private void handledBy(Intent intent, String packageName) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = packageName + ".Main";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    @Test
    public void phoneAndMailLinksOpenTheDialerAndTheMailApp() {
        Intent dial = intentFor("tel:01012345678");
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:01012345678", dial.getDataString());

        Intent mail = intentFor("mailto:help@example.com");
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
    }

    @Test
    public void intentLinkIsParsedAndOnlyBrowsableActivitiesMayTakeIt() {
        Intent intent = intentFor("intent://open?x=1#Intent;scheme=shop;component=com.other/.Evil;end");
        assertEquals("shop://open?x=1", intent.getDataString());
        assertNull(intent.getComponent());
        assertTrue(intent.hasCategory(Intent.CATEGORY_BROWSABLE));
        assertNull(intent.getPackage());
    }

    @Test
    public void customSchemeStaysInTheAppWhenTheAppHandlesIt() {
        Intent probe = new Intent(Intent.ACTION_VIEW, Uri.parse("obnevan://main"));
        handledBy(probe, app.getPackageName());

        Intent intent = intentFor("obnevan://main");
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(app.getPackageName(), intent.getPackage());
    }

    @Test
    public void playStoreWebLinkBecomesAStoreIntentOnlyWhenTheStoreIsThere() {
        String link = "https://play.google.com/store/apps/details?id=com.obnevan";
        assertNull(intentFor(link));

        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.obnevan"));
        market.setPackage("com.android.vending");
        handledBy(market, "com.android.vending");

        Intent intent = intentFor(link);
        assertEquals("market://details?id=com.obnevan", intent.getDataString());
        assertEquals("com.android.vending", intent.getPackage());
    }

    @Test
    public void webLinkOnlyGetsAnIntentWhenNoAppResolvesIt() {
        Intent web = intentFor("https://www.example.com/a");
        assertEquals(Intent.ACTION_VIEW, web.getAction());

        handledBy(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.example.com/a")), "com.browser");
        assertNull(intentFor("https://www.example.com/a"));
    }

    @Test
    public void urlWithoutSchemeOrMalformedIntentGivesNull() {
        assertNull(intentFor("just-text"));
        assertNull(intentFor("intent:#Intent;broken"));
    }
}
