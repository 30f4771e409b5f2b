package com.obnevan.main.mobilelive;

import static com.obnevan.main.mobilelive.MLViewPagerActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obnevan.R;
import com.obnevan.main.mobilelive.ui.activity.MobileLiveActivity;
import com.obnevan.main.mobilelive.util.MLChattingManager;
import com.obnevan.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/**
 * Jobs 1 and 2 on the single-broadcast screen. Nothing in the app starts MobileLiveActivity (every
 * sender opens MLViewPagerActivity), so it is opened by the Intent its onCreate reads: the broadcast
 * number under its extra names, hidden strings that give "".
 */
@RunWith(RobolectricTestRunner.class)
public class MobileLiveActivityTest {

    @Test
    public void theScreenLoadsItsBroadcastPlaysItAndJoinsItsChatWhereABlankMessageIsNotSent() throws Exception {
        StubServer server = StubServer.shared();
        MLChattingManagerTest.leaveRooms(); // a guest still in the room would make this one a duplicate login
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MobileLiveActivity.class).putExtra("", "501");
        ActivityController<MobileLiveActivity> controller = Robolectric.buildActivity(MobileLiveActivity.class, intent).setup();
        MobileLiveActivity activity = controller.get();
        try {
            TextView title = activity.findViewById(R.id.txtBroadcastTitle);
            await(() -> title.getText().toString().equals("Morning kitchen live"));
            assertTrue(server.received().stream().anyMatch(r -> r.path.startsWith("/501")));
            await(() -> MLChattingManager.getInstance().isSocketConnected());
            assertEquals(View.VISIBLE, activity.findViewById(R.id.rccChattingList).getVisibility());

            // off Wi-Fi the data-rate notice comes first; confirming it plays the broadcast's stream
            assertEquals(View.VISIBLE, activity.findViewById(R.id.rltDataRateLayout).getVisibility());
            activity.findViewById(R.id.txtDataRateNotiConfirm).performClick();
            assertEquals(View.VISIBLE, activity.findViewById(R.id.playerView).getVisibility());
            await(() -> server.received().stream().anyMatch(r -> r.path.equals("/live/501.m3u8")));

            // an empty or blank message is not sent: the box is cleared and the room gets nothing
            int kept = server.chatMessages("mlb501");
            EditText input = activity.findViewById(R.id.txtInputBox);
            input.setText("   ");
            activity.findViewById(R.id.viewChattingSendMessage).performClick();
            assertEquals("", input.getText().toString());
            activity.findViewById(R.id.viewChattingSendMessage).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(300);
            assertEquals(kept, server.chatMessages("mlb501"));
        } finally {
            controller.pause().stop().destroy();
            MLChattingManager.getInstance().onActivityFinish();
            MLChattingManagerTest.leaveRooms();
        }
    }

    @Test
    public void aClosedScreenLeavesNoCallbackOnTheApplication() throws Exception {
        StubServer.shared();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MobileLiveActivity.class).putExtra("", "501");
        Robolectric.buildActivity(MobileLiveActivity.class, intent).setup().pause().stop().destroy();
        MLChattingManager.getInstance().onActivityFinish();
        MLChattingManagerTest.leaveRooms();
        Object registered = ReflectionHelpers.getField(RuntimeEnvironment.getApplication(), "mCallbacksController");
        java.util.List<?> callbacks = ReflectionHelpers.getField(registered, "mComponentCallbacks");   // the application's registered callbacks
        for (Object callback : callbacks) {
            assertFalse(callback.getClass().getName().startsWith(MobileLiveActivity.class.getName()));
        }
    }
}
