package com.obnevan.main.mobilelive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.obnevan.R;
import com.obnevan.common.StaticParameter;
import com.obnevan.common.custom.webviewJavascriptInterface;
import com.obnevan.main.MainActivity;
import com.obnevan.main.Web.WebActivity;
import com.obnevan.main.mobilelive.ui.activity.MLViewPagerActivity;
import com.obnevan.main.mobilelive.ui.dialog.MLProductDialogView;
import com.obnevan.main.mobilelive.util.MLChattingManager;
import com.obnevan.stubserver.StubServer;

import io.socket.client.IO;
import io.socket.client.Socket;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Jobs 1 and 4: the live viewer opened by the web bridge (openMobileLive -> MLWebHelper.openMobileLive). */
@RunWith(RobolectricTestRunner.class)
public class MLViewPagerActivityTest {

    @Test
    public void eachPageLoadsItsBroadcastAndPagingLoadsTheNext() throws Exception {
        StubServer server = StubServer.shared();
        MLChattingManagerTest.leaveRooms(); // a guest still in the room would make this one a duplicate login
        MainActivity.activityNames.add(StaticParameter.mainActivityClassKey); // MainActivity is open, as its onCreate records it
        boolean webListed = MainActivity.activityNames.contains(StaticParameter.webActivityClassKey);
        // a page of the web screen asks the bridge to open broadcast 501
        ActivityController<WebActivity> webController = Robolectric.buildActivity(WebActivity.class, new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra(StaticParameter.urlKey, StaticParameter.wwwBaseUrlAlt + "main")).setup();
        WebActivity web = webController.get();
        ((webviewJavascriptInterface) shadowOf((WebView) web.findViewById(R.id.Xp)).getJavascriptInterface("AndroidJS")).openMobileLive(0, "501", null);
        Intent intent = shadowOf(web).getNextStartedActivity();
        assertEquals(MLViewPagerActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<MLViewPagerActivity> controller = Robolectric.buildActivity(MLViewPagerActivity.class, intent).setup();
        MLViewPagerActivity activity = controller.get();
        try {
            // the first page asks for its broadcast and shows its title and first product
            await(() -> title(activity).equals("Morning kitchen live"));
            assertTrue(server.received().stream().anyMatch(r -> r.path.equals("/") && "bfmtNo=501".equals(r.query)));
            ViewPager2 pager = activity.findViewById(R.id.qp);
            assertEquals(2, pager.getAdapter().getItemCount()); // broadcasts 501 and 502 on air
            View page = activity.getCurrentFragment().getRootView();
            assertEquals(View.VISIBLE, page.findViewById(R.id.ic).getVisibility());
            assertEquals("Stainless Cookware Set", ((TextView) page.findViewById(R.id.mo)).getText().toString());

            // the page joins its broadcast's chat room: another viewer's message shows in its chat list (job 2)
            await(() -> MLChattingManager.getInstance().isSocketConnected());
            Socket other = IO.socket(System.getProperty("obnevan.chat"));
            CountDownLatch otherIn = new CountDownLatch(1);
            other.on("roomJoin", a -> otherIn.countDown()).on(Socket.EVENT_CONNECT, a -> other.emit("logIn", json("userId", "viewer4", "userName", "Viewer Four", "roomName", "mlb501")));
            other.connect();
            assertTrue(otherIn.await(10, TimeUnit.SECONDS));
            other.emit("roomMessage", json("msgCd", "01", "msg", "hi from viewer four"));
            RecyclerView chat = page.findViewById(R.id.Ig);
            await(() -> lastLine(chat).contains("hi from viewer four"));
            other.disconnect();

            // off Wi-Fi the data-rate notice comes first; confirming it plays the broadcast's stream
            assertEquals(View.VISIBLE, page.findViewById(R.id.Ih).getVisibility());
            page.findViewById(R.id.Tb).performClick();
            assertEquals(View.VISIBLE, page.findViewById(R.id.Rf).getVisibility());
            await(() -> server.received().stream().anyMatch(r -> r.path.equals("/live/501.m3u8")));

            // the product flag opens the broadcast's product list (job 3: the buy dialog with its products)
            page.findViewById(R.id.ic).performClick();
            View dialog = activity.getCurrentFragment().getMMLDialogManager().getDialogViewList().get(0);
            assertTrue(dialog instanceof MLProductDialogView);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the page loads once the dialog has slid in
            assertTrue(shadowOf((WebView) dialog.findViewById(R.id.Up)).getLastLoadedUrl().endsWith("mlb/item/list?callType=app&bfmtNo=501"));

            // a swipe to the next broadcast loads that one's
            activity.getCurrentFragment().getMMLDialogManager().clearAll(); // closing the dialog lets the pager swipe again
            pager.beginFakeDrag();
            for (int i = 0; i < 6; i++) { // a finger moving left over six frames
                pager.fakeDragBy(-pager.getWidth() * 0.1f);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            }
            pager.endFakeDrag();
            await(() -> pager.getCurrentItem() == 1 && title(activity).equals("Winter fashion live"));
            assertTrue(server.received().stream().anyMatch(r -> r.path.equals("/") && "bfmtNo=502".equals(r.query)));
        } finally {
            controller.pause().stop().destroy();
            webController.pause().stop().destroy();
            if (!webListed) MainActivity.activityNames.remove(StaticParameter.webActivityClassKey); // WebActivity lists itself for good
            MLChattingManager.getInstance().onActivityFinish();
            MLChattingManagerTest.leaveRooms();
            MainActivity.activityNames.remove(StaticParameter.mainActivityClassKey);
        }
    }

    /** The texts of the chat list's last line, as the list's adapter binds it. */
    @SuppressWarnings("unchecked")
    private static String lastLine(RecyclerView list) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        int last = adapter.getItemCount() - 1;
        if (last < 0) return "";
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(last));
        adapter.bindViewHolder(holder, last);
        return texts(holder.itemView);
    }

    private static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + " ";
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    private static JSONObject json(String... keysAndValues) {
        try {
            JSONObject o = new JSONObject();
            for (int i = 0; i < keysAndValues.length; i += 2) o.put(keysAndValues[i], keysAndValues[i + 1]);
            return o;
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static String title(MLViewPagerActivity activity) {
        if (activity.getCurrentFragment() == null || activity.getCurrentFragment().getRootView() == null) return "";
        return ((TextView) activity.getCurrentFragment().getRootView().findViewById(R.id.zn)).getText().toString();
    }

    /** Runs the main looper, giving the server's answers real time to arrive. */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }
}
