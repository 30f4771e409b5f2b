package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.ixvotor.NotificationClickedActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowPendingIntent;

@RunWith(RobolectricTestRunner.class)
public class NotificationHelperTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager manager = (NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE);
    private final ShadowNotificationManager shadowManager = shadowOf(manager);

    /** Shows the push as the app's onWillDisplay listener does, and waits for the posting thread. */
    private Notification show(com.ixvotor.Notification push, int id) throws InterruptedException {
        new NotificationHelper(app, push).showNotification();
        for (int i = 0; i < 100 && shadowManager.getNotification(id) == null; i++) {
            Thread.sleep(50);
        }
        Notification posted = shadowManager.getNotification(id);
        assertNotNull("nothing posted under id " + id, posted);
        return posted;
    }

    @Test
    public void pushIsPostedOnTheDefaultChannelAndOpensTheClickScreen() throws Exception {
        com.ixvotor.Notification push = new com.ixvotor.Notification(
                "n-1", "오늘의 특가", null, "세일", "https://m.example.com/sale", null);

        Notification posted = show(push, push.notificationHashCode());

        assertEquals("세일", posted.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("오늘의 특가", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("오늘의 특가", posted.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        assertEquals(Constants.DEFAULT_CHANNEL_ID, posted.getChannelId());
        assertNotNull(manager.getNotificationChannel(Constants.DEFAULT_CHANNEL_ID));

        ShadowPendingIntent click = shadowOf(posted.contentIntent);
        Intent intent = click.getSavedIntent();
        assertEquals(NotificationClickedActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("https://m.example.com/sale", IntentExtras.getNotification(intent).url);
    }

    @Test
    public void dataPayloadChoosesIdAndChannelAndAMissingTitleFallsBackToTheAppName() throws Exception {
        com.ixvotor.Notification push = new com.ixvotor.Notification("n-2", "본문",
                "{\"ixvotor_notification_id\":\"order-7\",\"ixvotor_notification_channel_id\":\"order\"}",
                null, null, null);

        Notification posted = show(push, Math.abs("order-7".hashCode()));

        assertEquals("order", posted.getChannelId());
        assertEquals(app.getApplicationInfo().loadLabel(app.getPackageManager()).toString(),
                posted.extras.getString(Notification.EXTRA_TITLE));
    }
}
