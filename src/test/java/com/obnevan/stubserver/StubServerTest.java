package com.obnevan.stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.obnevan.common.network.api.MainApi;
import com.obnevan.common.network.api.SearchApi;
import com.obnevan.common.network.api.SettingApi;
import com.obnevan.common.network.api.UserApi;
import com.obnevan.common.network.vo.AppInitInfoVO;
import com.obnevan.common.network.vo.AutoLoginReqVO;
import com.obnevan.common.network.vo.AutoLoginResVO;
import com.obnevan.common.network.vo.PasswordCheckReqVO;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import io.socket.client.IO;
import io.socket.client.Socket;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** The stand-in backend's computed answers, through the app's own Retrofit APIs and VOs. */
public class StubServerTest {
    private static StubServer server;
    private String token;

    @BeforeClass
    public static void setUp() throws Exception {
        server = StubServer.start(0);
    }

    @AfterClass
    public static void tearDown() {
        server.stop();
    }

    private <T> T api(Class<T> type) {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> token == null ? chain.proceed(chain.request())
                : chain.proceed(chain.request().newBuilder().header("authorization", token).build())).build();
        return new Retrofit.Builder().baseUrl(server.url()).client(client).addConverterFactory(GsonConverterFactory.create()).build().create(type);
    }

    private String get(String path) throws Exception {
        return new OkHttpClient().newCall(new Request.Builder().url(server.url() + path).build()).execute().body().string();
    }

    @Test
    public void theLoginSessionChecksThePasswordUntilLogout() throws Exception {
        AutoLoginResVO right = api(UserApi.class).autoLogin(new AutoLoginReqVO("alice", "alice-pw1", "Y")).execute().body();
        assertEquals("900001", right.respData.custNo);
        token = right.respData.accessToken;
        assertNull(api(UserApi.class).passwordCheck(new PasswordCheckReqVO("bad")).execute().body().respData);
        assertEquals("1001", api(UserApi.class).passwordCheck(new PasswordCheckReqVO("alice-pw1")).execute().body().respData.bsGrade);

        assertNotNull(api(UserApi.class).logoutApp().execute().body().respData);
        assertEquals("login is required", api(UserApi.class).passwordCheck(new PasswordCheckReqVO("alice-pw1")).execute().body().respMsg);
    }

    @Test
    public void cartCountIsTheStoredCartOfTheCustomerOrTheBasketKey() throws Exception {
        assertEquals("3", api(MainApi.class).requestCartCount("guest-basket-1").execute().body().respData);
        assertEquals("0", api(MainApi.class).requestCartCount("other").execute().body().respData);
        token = api(UserApi.class).autoLogin(new AutoLoginReqVO("alice", "alice-pw1", "Y")).execute().body().respData.accessToken;
        assertEquals("2", api(MainApi.class).requestCartCount("").execute().body().respData);
    }

    @Test
    public void appInitOffersTheUpdateBannerOnlyToOlderApps() throws Exception {
        AppInitInfoVO old = api(SettingApi.class).requestAppInitInfo(null, null, null, "Android", "phone", "99").execute().body();
        assertEquals("Welcome to the app", old.bannerInfo.bnnrTitl);
        assertEquals("B4", old.appUpdateBnnr.adBnnrNo);
        assertNull(api(SettingApi.class).requestAppInitInfo(null, null, null, "Android", "phone", "100").execute().body().appUpdateBnnr);
    }

    @Test
    public void searchFiltersProductsAndBannerFollowsTheSegment() throws Exception {
        String page = get("/search?searchTerm=cotton");
        assertTrue(page.contains("Cotton Towel Set") && page.contains("Cotton Pajama Set"));
        assertTrue(!page.contains("Cookware"));
        assertEquals("Cookware for members", api(SearchApi.class).requestSearchBannerText("S1").execute().body().respData.bnnrTitl);
        assertEquals("Winter knitwear week", api(SearchApi.class).requestSearchBannerText("S9").execute().body().respData.bnnrTitl);
    }

    @Test
    public void uploadedChatImageIsServedBack() throws Exception {
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', 0, 1, 2};
        RequestBody form = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", "a.png", RequestBody.create(MediaType.get("image/png"), png)).build();
        JSONObject answer = new JSONObject(new OkHttpClient().newCall(new Request.Builder()
                .url(server.url() + "/user/api/payload2/format/json/").post(form).build()).execute().body().string());
        assertEquals("image/png", answer.getString("media_type"));
        byte[] back = new OkHttpClient().newCall(new Request.Builder().url(answer.getString("contents")).build()).execute().body().bytes();
        assertTrue(java.util.Arrays.equals(png, back));
    }

    @Test
    public void chatRelaysRoomMessagesAndRefusesUnknownRooms() throws Exception {
        BlockingQueue<JSONObject> got = new LinkedBlockingQueue<>();
        Socket a = chatter("alice", "mlb501", got), b = chatter("bob", "mlb501", got), c = chatter("carol", "mlb999", got);
        try {
            int ok = 0, refused = 0;
            for (int i = 0; i < 3; i++) {
                int code = got.poll(10, TimeUnit.SECONDS).getInt("code");
                if (code == ChatRelay.OK) ok++;
                if (code == ChatRelay.INVALID_ROOM) refused++;
            }
            assertEquals(2, ok);
            assertEquals(1, refused);
            a.emit("roomMessage", new JSONObject().put("msgCd", "01").put("msg", "hello live"));
            JSONObject m1 = got.poll(10, TimeUnit.SECONDS), m2 = got.poll(10, TimeUnit.SECONDS);
            assertEquals("hello live", m1.getString("msg"));
            assertEquals("alice", m2.getString("fromId"));
        } finally {
            a.close();
            b.close();
            c.close();
        }
    }

    private Socket chatter(String user, String room, BlockingQueue<JSONObject> got) throws Exception {
        IO.Options opts = new IO.Options();
        opts.transports = new String[]{"websocket"};
        Socket s = IO.socket(server.chatUrl(), opts);
        s.on("logInOk", args -> got.add((JSONObject) args[0]));
        s.on("roomMessage", args -> got.add((JSONObject) args[0]));
        s.on(Socket.EVENT_CONNECT, args -> {
            try {
                s.emit("logIn", new JSONObject().put("userId", user).put("userName", user).put("roomName", room));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        s.connect();
        return s;
    }
}
