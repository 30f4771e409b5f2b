package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.nordatra.mls.MessageEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventBusTest {

    /** Registers like MainActivity: one @Subscribe handler for the live-shopping page's MessageEvent. */
    public static class Screen {
        final List<String> urls = new ArrayList<>();

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onMLSMessage(MessageEvent event) {
            urls.add(event.getUrl());
        }
    }

    @Test
    public void eventPostedOnTheDefaultBusReachesRegisteredHandlersOnly() {
        Screen screen = new Screen();
        if (!EventBus.getDefault().isRegistered(screen)) EventBus.getDefault().register(screen);
        assertTrue(EventBus.getDefault().isRegistered(screen));

        EventBus.getDefault().post(new MessageEvent("https://m.example.com/live/1"));
        assertEquals(List.of("https://m.example.com/live/1"), screen.urls);

        EventBus.getDefault().unregister(screen);
        assertFalse(EventBus.getDefault().isRegistered(screen));
        EventBus.getDefault().post(new MessageEvent("https://m.example.com/live/2"));
        assertEquals(1, screen.urls.size());
    }
}
