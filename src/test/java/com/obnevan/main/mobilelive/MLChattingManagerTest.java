package com.obnevan.main.mobilelive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.obnevan.common.network.repository.MLRepository;
import com.obnevan.main.mobilelive.util.MLChattingManager;
import com.obnevan.main.mobilelive.vo.MLChatMessageVO;
import com.obnevan.main.mobilelive.vo.MLChattingVO;
import com.obnevan.main.mobilelive.vo.MLCustomerActionMessageVO;
import com.obnevan.main.mobilelive.vo.MLUserInfoVO;
import com.obnevan.main.mobilelive.vo.MLVotingResultVO;
import com.obnevan.stubserver.StubServer;

import io.socket.client.IO;
import io.socket.client.Socket;

import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The live chat: MLChattingManager logs into the broadcast's room on the relay and exchanges messages with other clients. */
@RunWith(RobolectricTestRunner.class)
public class MLChattingManagerTest {

    private final CountDownLatch joined = new CountDownLatch(1);
    private final BlockingQueue<MLChatMessageVO> chat = new LinkedBlockingQueue<>();
    private final BlockingQueue<String> finished = new LinkedBlockingQueue<>();
    private final BlockingQueue<String> likeCounts = new LinkedBlockingQueue<>();
    private Socket other;

    @BeforeClass
    public static void server() throws Exception {
        StubServer.shared();
    }

    @After
    public void close() throws Exception {
        MLChattingManager.getInstance().onActivityFinish();
        if (other != null) other.disconnect();
        leaveRooms();
    }

    /** Waits until the relay has seen every socket leave, so that the next test's guest is not a duplicate login. */
    static void leaveRooms() throws Exception {
        for (int i = 0; i < 100 && StubServer.shared().chatViewers("mlb501") + StubServer.shared().chatViewers("mlb502") > 0; i++) Thread.sleep(20);
    }

    /** The live user info of broadcast 501, fetched as the app fetches it. */
    static MLUserInfoVO userInfo() throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        new MLRepository().requestMLUserInfo(System.getProperty("obnevan.server") + "/501", result::set, result::set);
        for (int i = 0; i < 200 && result.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        return (MLUserInfoVO) result.get();
    }

    @Test
    public void aSentMessageReachesTheRoomAndAnotherClientsMessageArrives() throws Exception {
        MLChattingVO session = new MLChattingVO(userInfo());
        assertTrue(MLChattingManager.getInstance().connect(RuntimeEnvironment.getApplication(), session, listener()));
        assertTrue("no roomJoin", joined.await(10, TimeUnit.SECONDS));

        BlockingQueue<JSONObject> seen = new LinkedBlockingQueue<>();
        CountDownLatch otherIn = new CountDownLatch(1);
        other = IO.socket(System.getProperty("obnevan.chat"));
        other.on("roomJoin", a -> otherIn.countDown()).on("roomMessage", a -> seen.add((JSONObject) a[0]));
        other.on(Socket.EVENT_CONNECT, a -> {
            try {
                other.emit("logIn", new JSONObject().put("userId", "viewer2").put("userName", "Viewer Two").put("roomName", "mlb501"));
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        other.connect();
        assertTrue(otherIn.await(10, TimeUnit.SECONDS));

        assertTrue(MLChattingManager.getInstance().sendMessage("hello live", MLChattingManager.GradeType.BRONZE_MEDAL));
        JSONObject got = seen.poll(10, TimeUnit.SECONDS);
        assertEquals("hello live", got.getString("msg"));
        assertEquals(MLChattingManager.MessageType.NORMAL, got.getString("msgCd"));

        other.emit("roomMessage", new JSONObject().put("msgCd", "01").put("msg", "hi from viewer two"));
        MLChatMessageVO line = chat.poll(10, TimeUnit.SECONDS);
        while (line != null && !"hi from viewer two".equals(line.message)) line = chat.poll(10, TimeUnit.SECONDS);
        assertEquals("Viewer Two", line.nickName);
        assertFalse(line.bSelfCheck);
    }

    @Test
    public void likesAreCountedInTheRoomAndAViewerWhoJoinsIsShownTheTotal() throws Exception {
        BlockingQueue<String> replies = new LinkedBlockingQueue<>();
        CountDownLatch otherIn = new CountDownLatch(1);
        other = IO.socket(System.getProperty("obnevan.chat"));
        other.on("roomJoin", a -> otherIn.countDown()).on("likesReply", a -> replies.add(((JSONObject) a[0]).optString("totalLikeCnt")));
        other.on(Socket.EVENT_CONNECT, a -> {
            try {
                other.emit("logIn", new JSONObject().put("userId", "viewer3").put("userName", "Viewer Three").put("roomName", "mlb501"));
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        other.connect();
        assertTrue(otherIn.await(10, TimeUnit.SECONDS));
        other.emit("likes", new JSONObject());
        int total = Integer.parseInt(replies.poll(10, TimeUnit.SECONDS));

        MLChattingManager.getInstance().connect(RuntimeEnvironment.getApplication(), new MLChattingVO(userInfo()), listener());
        assertTrue("no roomJoin", joined.await(10, TimeUnit.SECONDS));
        assertEquals(String.valueOf(total), likeCounts.poll(10, TimeUnit.SECONDS)); // the count the screen shows on joining
        assertTrue(MLChattingManager.getInstance().sendLike());
        assertEquals(String.valueOf(total + 1), replies.poll(10, TimeUnit.SECONDS));
    }

    @Test
    public void aRoomTheServerDoesNotKnowEndsTheSessionWithItsReason() throws Exception {
        MLChattingVO session = new MLChattingVO(userInfo());
        session.bfmtNo = "999";
        MLChattingManager.getInstance().connect(RuntimeEnvironment.getApplication(), session, listener());
        assertEquals("유효하지 않은 대화방입니다.", finished.poll(10, TimeUnit.SECONDS));
        assertEquals(1, joined.getCount());
    }

    @Test
    public void aSocketThatCouldNotBeBuiltDoesNotBlockTheNextConnect() throws Exception {
        MLChattingVO session = new MLChattingVO(userInfo());
        String relay = System.getProperty("obnevan.chat");
        System.setProperty("obnevan.chat", "http://chat relay:1"); // no URI: building the socket throws
        try {
            assertFalse(MLChattingManager.getInstance().connect(RuntimeEnvironment.getApplication(), session, listener()));
        } finally {
            System.setProperty("obnevan.chat", relay);
        }
        assertTrue(MLChattingManager.getInstance().connect(RuntimeEnvironment.getApplication(), session, listener()));
        assertTrue("no roomJoin", joined.await(10, TimeUnit.SECONDS));
    }

    @Test
    public void nothingIsSentWithoutAConnection() throws Exception {
        MLChattingManager.getInstance().onActivityFinish();
        assertFalse(MLChattingManager.getInstance().sendMessage("lost", "bm"));
    }

    private MLChattingManager.ChattingListener listener() {
        return new MLChattingManager.ChattingListener() {
            public void smoothScrollToLastPosition() {}
            public void onSucceedLogin() { joined.countDown(); }
            public void updateUserCount(String userCount, String likeServerCount) { if (likeServerCount != null) likeCounts.add(likeServerCount); }
            public void updateUserCountPerTenSeconds(int count) {}
            public void updateCustomerActionMessage(MLCustomerActionMessageVO vo) {}
            public void getPreviousChattingButtonVisibility(int length) {}
            public void addChat(MLChatMessageVO vo) { chat.add(vo); }
            public void addChatList(List<MLChatMessageVO> list) { chat.addAll(list); }
            public void addPreviousChatList(List<MLChatMessageVO> list) {}
            public void removeMessage(boolean isAllMessage, String messageIndex) {}
            public void showToast(String msg) {}
            public void onFinish(String errorMessage) {}
            public void onDelayFinish(String errorMessage, long stopHandlerTime) { finished.add(errorMessage); }
            public void showVotingResultDialogView(MLVotingResultVO votingResultVO) {}
            public void requestNoticeInfo(String bfmtNo, String bfmtPvewDt) {}
            public void showQuizDialogView(String roomName, String eventNo, String seq) {}
            public void showQuizWinnerDialogView(String winnerId) {}
        };
    }
}
