package com.obnevan.main.mobilelive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.obnevan.R;
import com.obnevan.common.HmallCookieManager;
import com.obnevan.common.StaticParameter;
import com.obnevan.common.custom.webviewJavascriptInterface;
import com.obnevan.main.MainActivity;
import com.obnevan.main.Web.WebActivity;
import com.obnevan.main.mobilelive.ui.activity.MLViewPagerActivity;
import com.obnevan.main.mobilelive.ui.dialog.MLBaseDialogView;
import com.obnevan.main.mobilelive.ui.dialog.MLConfirmDialogView;
import com.obnevan.main.mobilelive.ui.dialog.MLFullWebDialogView;
import com.obnevan.main.mobilelive.ui.dialog.MLMultipleChoiceQuizDialogView;
import com.obnevan.main.mobilelive.ui.dialog.MLNoticeAndBenefitDialogView;
import com.obnevan.main.mobilelive.ui.dialog.MLOXQuizDialogView;
import com.obnevan.main.mobilelive.ui.dialog.MLPrivacyDialogView;
import com.obnevan.main.mobilelive.ui.dialog.MLProductDialogView;
import com.obnevan.main.mobilelive.ui.dialog.MLQuizWinnerDialogView;
import com.obnevan.main.mobilelive.ui.dialog.MLSettingNickNameDialogView;
import com.obnevan.main.mobilelive.ui.dialog.MLShareDialogView;
import com.obnevan.main.mobilelive.ui.dialog.MLVotingDialogView;
import com.obnevan.main.mobilelive.ui.dialog.MLVotingResultDialogView;
import com.obnevan.main.mobilelive.util.MLChattingManager;
import com.obnevan.main.mobilelive.util.MLWebHelper;
import com.obnevan.stubserver.StubServer;

import io.socket.client.IO;
import io.socket.client.Socket;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The live viewer opened by the web bridge (openMobileLive -> MLWebHelper.openMobileLive): its pages, chat, dialogs and login. */
@RunWith(RobolectricTestRunner.class)
public class MLViewPagerActivityTest {

    private ActivityController<WebActivity> webController;
    private ActivityController<MLViewPagerActivity> controller;
    private MLViewPagerActivity activity;
    private boolean webListed = true;
    private Socket other;

    /** A page of the web screen asks the bridge to open broadcast 501; the pager starts from the Intent the bridge sends. */
    private void openPager() throws Exception {
        StubServer.shared();
        MLChattingManagerTest.leaveRooms(); // a viewer still in the room would make this one a duplicate login
        MainActivity.activityNames.add(StaticParameter.mainActivityClassKey); // MainActivity is open, as its onCreate records it
        webListed = MainActivity.activityNames.contains(StaticParameter.webActivityClassKey);
        webController = Robolectric.buildActivity(WebActivity.class, new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra(StaticParameter.urlKey, StaticParameter.wwwBaseUrlAlt + "main")).setup();
        WebActivity web = webController.get();
        ((webviewJavascriptInterface) shadowOf((WebView) web.findViewById(R.id.Xp)).getJavascriptInterface("AndroidJS")).openMobileLive(0, "501", null);
        Intent intent = shadowOf(web).getNextStartedActivity();
        assertEquals(MLViewPagerActivity.class.getName(), intent.getComponent().getClassName());
        controller = Robolectric.buildActivity(MLViewPagerActivity.class, intent).setup();
        activity = controller.get();
    }

    /** Another viewer in room mlb501; the room's chat messages that reach it are queued. */
    private BlockingQueue<JSONObject> joinAsOther(String userId) throws Exception {
        BlockingQueue<JSONObject> seen = new LinkedBlockingQueue<>();
        other = IO.socket(System.getProperty("obnevan.chat"));
        CountDownLatch otherIn = new CountDownLatch(1);
        other.on("roomJoin", a -> otherIn.countDown()).on("roomMessage", a -> seen.add((JSONObject) a[0]))
                .on(Socket.EVENT_CONNECT, a -> other.emit("logIn", json("userId", userId, "userName", userId, "roomName", "mlb501")));
        other.connect();
        assertTrue(otherIn.await(10, TimeUnit.SECONDS));
        return seen;
    }

    @After
    public void close() throws Exception {
        if (other != null) other.disconnect();
        if (controller != null) controller.pause().stop().destroy();
        if (webController != null) webController.pause().stop().destroy();
        if (!webListed) MainActivity.activityNames.remove(StaticParameter.webActivityClassKey); // WebActivity lists itself for good
        MLChattingManager.getInstance().onActivityFinish();
        MLChattingManagerTest.leaveRooms();
        MainActivity.activityNames.remove(StaticParameter.mainActivityClassKey);
        HmallCookieManager.getInstance().clearTokenCookies();
    }

    @Test
    public void eachPageLoadsItsBroadcastAndPagingLoadsTheNext() throws Exception {
        StubServer server = StubServer.shared();
        openPager();
        // the first page asks for its broadcast and shows its title, first product and notice
        await(() -> title(activity).equals("Morning kitchen live"));
        assertTrue(server.received().stream().anyMatch(r -> r.path.equals("/") && "bfmtNo=501".equals(r.query)));
        ViewPager2 pager = activity.findViewById(R.id.qp);
        assertEquals(2, pager.getAdapter().getItemCount()); // broadcasts 501 and 502 on air
        View page = activity.getCurrentFragment().getRootView();
        assertEquals(View.GONE, page.findViewById(R.id.no).getVisibility()); // on air: no rerun message, no test text
        assertEquals(View.GONE, page.findViewById(R.id.Am).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.ic).getVisibility());
        assertEquals("Stainless Cookware Set", ((TextView) page.findViewById(R.id.mo)).getText().toString());
        assertEquals("Free delivery during the live", ((TextView) page.findViewById(R.id.io)).getText().toString());

        // the page joins its broadcast's chat room: another viewer's message shows in its chat list
        await(() -> MLChattingManager.getInstance().isSocketConnected());
        joinAsOther("viewer4");
        other.emit("roomMessage", json("msgCd", "01", "msg", "hi from viewer four"));
        RecyclerView chat = page.findViewById(R.id.Ig);
        await(() -> lastLine(chat).contains("hi from viewer four"));
        assertTrue(luminance(((TextView) lastRow(chat).findViewById(R.id.Wn)).getCurrentTextColor()) > 0.6); // light on the black page
        other.disconnect();

        // off Wi-Fi the data-rate notice comes first; confirming it plays the broadcast's stream
        assertEquals(View.VISIBLE, page.findViewById(R.id.Ih).getVisibility());
        page.findViewById(R.id.Tb).performClick();
        assertEquals(View.VISIBLE, page.findViewById(R.id.Rf).getVisibility());
        await(() -> server.received().stream().anyMatch(r -> r.path.equals("/live/501.m3u8")));

        // the notice opens the notice page, the share button the share sheet
        page.findViewById(R.id.ac).performClick();
        assertTrue(lastDialog() instanceof MLNoticeAndBenefitDialogView);
        page.findViewById(R.id.yp).performClick();
        assertTrue(lastDialog() instanceof MLShareDialogView);
        activity.getCurrentFragment().getMMLDialogManager().clearAll();

        // the product flag opens the broadcast's product list
        page.findViewById(R.id.ic).performClick();
        View dialog = lastDialog();
        assertTrue(dialog instanceof MLProductDialogView);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the page loads once the dialog has slid in
        WebView list = dialog.findViewById(R.id.Up);
        assertTrue(shadowOf(list).getLastLoadedUrl().endsWith("mlb/item/list?callType=app&bfmtNo=501"));
        // where picture-in-picture isn't allowed, a product's detail opens in the page's full web view
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(AppOpsManager.class))
                .setMode("android:picture_in_picture", Process.myUid(), activity.getPackageName(), AppOpsManager.MODE_ERRORED);
        ((MLWebHelper.AndroidJS) shadowOf(list).getJavascriptInterface("AndroidJS")).callDetailView("1002");
        assertTrue(lastDialog() instanceof MLFullWebDialogView);
        assertTrue(shadowOf((WebView) lastDialog().findViewById(R.id.Up)).getLastLoadedUrl().endsWith("?callback=1002"));

        // a swipe to the next broadcast loads that one's
        activity.getCurrentFragment().getMMLDialogManager().clearAll(); // closing the dialogs lets the pager swipe again
        pager.beginFakeDrag();
        for (int i = 0; i < 6; i++) { // a finger moving left over six frames
            pager.fakeDragBy(-pager.getWidth() * 0.1f);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        pager.endFakeDrag();
        await(() -> pager.getCurrentItem() == 1 && title(activity).equals("Winter fashion live"));
        assertTrue(server.received().stream().anyMatch(r -> r.path.equals("/") && "bfmtNo=502".equals(r.query)));
    }

    @Test
    public void aMembersMessagesReachTheRoomWhileABlankOneOrAPhoneNumberIsNotSent() throws Exception {
        MLRepositoryTest.logIn("alice", "alice-pw1");
        openPager();
        await(() -> title(activity).equals("Morning kitchen live"));
        await(() -> MLChattingManager.getInstance().isSocketConnected());
        BlockingQueue<JSONObject> room = joinAsOther("viewer6");
        View page = activity.getCurrentFragment().getRootView();
        page.findViewById(R.id.dp).performClick(); // the chat button opens the input box
        assertEquals(View.VISIBLE, page.findViewById(R.id.e8).getVisibility());
        EditText input = page.findViewById(R.id.Rn);
        input.setText("hello everyone");
        page.findViewById(R.id.ep).performClick();
        assertEquals("hello everyone", room.poll(10, TimeUnit.SECONDS).getString("msg"));
        input.setText("see you at noon");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND); // the keyboard's send key
        assertEquals("see you at noon", room.poll(10, TimeUnit.SECONDS).getString("msg"));
        assertEquals("", input.getText().toString());

        input.setText("   "); // a blank message is cleared
        page.findViewById(R.id.ep).performClick();
        assertEquals("", input.getText().toString());
        input.setText("01012345678"); // a phone number opens the privacy notice instead
        page.findViewById(R.id.ep).performClick();
        assertTrue(lastDialog() instanceof MLPrivacyDialogView);
        assertNull(room.poll(1, TimeUnit.SECONDS));
    }

    @Test
    public void theRoomsQuizVoteResultWinnersUserCountAndNoticeRefreshShow() throws Exception {
        StubServer server = StubServer.shared();
        MLRepositoryTest.logIn("alice", "alice-pw1");
        openPager();
        await(() -> title(activity).equals("Morning kitchen live"));
        await(() -> MLChattingManager.getInstance().isSocketConnected());
        joinAsOther("host7"); // the broadcast's host, whose client sends the room's events
        View page = activity.getCurrentFragment().getRootView();
        await(() -> ((TextView) page.findViewById(R.id.xo)).getText().toString().equals("2")); // two in the room

        // a quiz question of the broadcast's event shows its dialog; the answer picked reaches the server when time is up
        other.emit("eventQuestion", json("roomName", "mlb501", "eventNo", "7001", "seq", "2"));
        await(() -> lastDialog() instanceof MLOXQuizDialogView);
        MLBaseDialogView quiz = lastDialog();
        assertTrue(texts(quiz).contains("Is the cookware set oven safe?"));
        assertTrue(((ImageView) quiz.findViewById(R.id.p9)).getDrawable() != null && ((ImageView) quiz.findViewById(R.id.v9)).getDrawable() != null);
        assertFalse(quiz.findViewById(R.id.oo).isShown()); // no result while the question is open
        quiz.findViewById(R.id.Lh).performClick(); // O
        await(() -> server.received().stream().anyMatch(r -> r.path.endsWith("cust-rcmm-dtl/insert") && r.body.contains("\"evntNo\":\"7001\"")
                && r.body.contains("\"seq\":\"2\"") && r.body.contains("\"eventRep\":\"O\"")));
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.oo).getVisibility()); // time up: the result shows and the time goes with its layout
        assertFalse(quiz.findViewById(R.id.uo).isShown());
        assertEquals("O", server.store().quizAnswers.get("7001/2/900001"));

        // a vote's result and the winners show
        JSONObject result = json("broadType", "voteResult", "roomName", "mlb501", "prmoNo", "7009", "quizQstnSeq", "1", "quizQstnCntn", "Which colour next?");
        result.put("voteRstList", new JSONArray().put(json("answSeq", "1", "answEx", "Navy", "answCnt", "3", "answRate", "75", "answRank", "1"))
                .put(json("answSeq", "2", "answEx", "Grey", "answCnt", "1", "answRate", "25", "answRank", "2")));
        other.emit("commonBroad", result);
        await(() -> dialog(MLVotingResultDialogView.class) != null && texts(dialog(MLVotingResultDialogView.class)).contains("Navy (3"));
        other.emit("eventWinnerList", new JSONObject().put("winnerList", new JSONArray().put(json("intnId", "alice")).put(json("intnId", "bob"))));
        await(() -> dialog(MLQuizWinnerDialogView.class) != null && texts(dialog(MLQuizWinnerDialogView.class)).contains("alice, bob"));

        // the room says the notices changed: the page asks for them again
        TextView notice = page.findViewById(R.id.io);
        notice.setText("");
        other.emit("roomSysMsg", json("msgCd", "09", "msg", ""));
        await(() -> notice.getText().toString().equals("Free delivery during the live"));
        assertTrue(server.received().stream().anyMatch(r -> r.path.endsWith("mbl-live-talkevent-list") && r.query.contains("bfmtNo=501")));
    }

    @Test
    public void theDataFilesMultipleChoiceQuizAndVoteOpenFromTheRoomAndThePicksReachTheServer() throws Exception {
        StubServer server = StubServer.shared();
        MLRepositoryTest.logIn("alice", "alice-pw1");
        openPager();
        await(() -> title(activity).equals("Morning kitchen live"));
        await(() -> MLChattingManager.getInstance().isSocketConnected());
        joinAsOther("host8");
        View page = activity.getCurrentFragment().getRootView();
        await(() -> ((TextView) page.findViewById(R.id.xo)).getText().toString().equals("2"));

        // the host asks event 7003's multiple-choice question; the second option picked reaches the server when time is up
        other.emit("eventQuestion", json("roomName", "mlb501", "eventNo", "7003", "seq", "1"));
        await(() -> lastDialog() instanceof MLMultipleChoiceQuizDialogView);
        assertTrue(texts(lastDialog()).contains("How many pieces has the large cookware set?"));
        TextView option = lastDialog().findViewById(R.id.Yn);
        assertTrue(option.getBackground() != null && luminance(option.getCurrentTextColor()) > 0.6); // light words on a dark option box, as after a pick
        lastDialog().findViewById(R.id.Zn).performClick();
        await(() -> "2".equals(server.store().quizAnswers.get("7003/1/900001")));

        // then event 7009's vote: the second option's number is the vote
        other.emit("eventQuestion", json("roomName", "mlb501", "eventNo", "7009", "seq", "1"));
        await(() -> lastDialog() instanceof MLVotingDialogView);
        assertTrue(texts(lastDialog()).contains("Which colour next?"));
        TextView question = lastDialog().findViewById(R.id.Wn), vote = lastDialog().findViewById(R.id.Zn);
        await(() -> holdsALine(question) && holdsALine(vote)); // the question and the options have room for their words
        lastDialog().findViewById(R.id.Zn).performClick();
        await(() -> "2".equals(server.store().quizAnswers.get("7009/1/900001")));
    }

    @Test
    public void aGuestIsAskedToLogInOnAChatTapAndByThePageWhoseLoginPageOpensAtItsAddress() throws Exception {
        openPager();
        await(() -> title(activity).equals("Morning kitchen live"));
        activity.findViewById(R.id.k8).performClick(); // the swipe guide, which holds off picture-in-picture, is closed as a user closes it
        View page = activity.getCurrentFragment().getRootView();
        page.findViewById(R.id.dp).performClick(); // a guest's tap on chat asks to log in: dark text on a light box, worded buttons
        MLBaseDialogView ask = lastDialog();
        assertTrue(ask instanceof MLConfirmDialogView);
        assertTrue(luminance(((ColorDrawable) ask.findViewById(R.id.rc).getBackground()).getColor()) > 0.6);
        assertTrue(luminance(((TextView) ask.findViewById(R.id.Wn)).getCurrentTextColor()) < 0.4);
        assertTrue(ask.findViewById(R.id.Tn).isShown() && ask.findViewById(R.id.po).isShown());
        assertEquals("Cancel Confirm ", texts(ask.findViewById(R.id.Tn)) + texts(ask.findViewById(R.id.po)));
        activity.getCurrentFragment().getMMLDialogManager().clearAll();
        page.findViewById(R.id.ic).performClick();
        WebView list = lastDialog().findViewById(R.id.Up);
        String loginUrl = StaticParameter.wwwBaseUrlAlt + "login/form?returnUrl=live501";
        assertTrue(shadowOf(list).getWebViewClient().shouldOverrideUrlLoading(list, loginUrl)); // the product list's page goes to the login form

        lastDialog().findViewById(R.id.po).performClick(); // the guest confirms the login question
        assertEquals(loginUrl, activity.getMlViewPagerActivityVO().getTargetUrl());
        activity.onPictureInPictureModeChanged(true, activity.getResources().getConfiguration()); // the system reports the picture-in-picture window
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(loginUrl, login.getStringExtra(StaticParameter.urlKey));
    }

    @Test
    public void aMemberWithoutANicknameSetsAFreeOneAfterATakenOneIsRefused() throws Exception {
        StubServer server = StubServer.shared();
        MLRepositoryTest.logIn("bob", "bob-pw2");
        openPager();
        await(() -> lastDialog() instanceof MLSettingNickNameDialogView);
        MLBaseDialogView ask = lastDialog();
        EditText name = ask.findViewById(R.id.X5);
        name.setText("alicek"); // alice's
        ask.findViewById(R.id.po).performClick();
        await(() -> "이미 존재하는 닉네임입니다.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", server.store().nicknames.get("900002"));
        assertTrue(lastDialog() == ask); // still asking

        name.setText("boblive");
        ask.findViewById(R.id.po).performClick();
        await(() -> title(activity).equals("Morning kitchen live")); // the page is built once the nickname is set
        assertEquals("boblive", server.store().nicknames.get("900002"));
    }

    private MLBaseDialogView lastDialog() {
        if (activity.getCurrentFragment() == null) return null; // the page list has not come yet
        List<MLBaseDialogView> dialogs = activity.getCurrentFragment().getMMLDialogManager().getDialogViewList();
        return dialogs.isEmpty() ? null : dialogs.get(dialogs.size() - 1);
    }

    private MLBaseDialogView dialog(Class<?> type) {
        for (MLBaseDialogView d : activity.getCurrentFragment().getMMLDialogManager().getDialogViewList()) if (type.isInstance(d)) return d;
        return null;
    }

    /** The chat list's last line, as the list's adapter binds it (null while the list is empty). */
    @SuppressWarnings("unchecked")
    private static View lastRow(RecyclerView list) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        int last = adapter.getItemCount() - 1;
        if (last < 0) return null;
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(last));
        adapter.bindViewHolder(holder, last);
        return holder.itemView;
    }

    private static String lastLine(RecyclerView list) {
        View row = lastRow(list);
        return row == null ? "" : texts(row);
    }

    /** 0 for black, 1 for white. */
    private static double luminance(int color) {
        return (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
    }

    /** Its height leaves room for its text's size inside its padding. */
    private static boolean holdsALine(TextView v) {
        return v.getHeight() >= v.getPaddingTop() + v.getPaddingBottom() + v.getTextSize();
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
