/*
 * Keeps one socket.io chat connection for a live broadcast room and turns the server's events into
 * calls on a ChattingListener. connect() builds a websocket-only socket with the library's own
 * reconnection off, registers every event handler and connects. The "connect" event sends the
 * login, "logInOk" and "roomJoin" finish the entry, and later events are parsed from JSONObject
 * payloads into MLChatMessageVO objects or direct listener calls. Drops, connect errors and
 * timeouts schedule a retry on the main looper, capped at 50 attempts, unless isForceOut has been
 * set by a forced exit, a failed login or onActivityFinish. Outgoing requests all pass through
 * socketEmit, which turns value objects into JSON with Gson.
 */
package com.obnevan.main.mobilelive.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.obnevan.LocalDB.DBManger;
import com.obnevan.R;
import com.obnevan.common.StaticParameter;
import com.obnevan.common.lib.Log;
import com.obnevan.common.network.repository.MLRepository;
import com.obnevan.main.mobilelive.vo.MLChatMessageVO;
import com.obnevan.main.mobilelive.vo.MLChattingVO;
import com.obnevan.main.mobilelive.vo.MLCustomerActionMessageVO;
import com.obnevan.main.mobilelive.vo.MLVotingResultVO;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds all session state in the single instance from getInstance(), so every screen that connects
 * shares the same socket, listener and retry flags.
 */
public class MLChattingManager {
    private static final String TAG = MLChattingManager.class.getSimpleName();

    /**
     * Created lazily by getInstance() with a double-checked lock on the class.
     */
    private static MLChattingManager instance;
    /**
     * Session data passed to connect(); login(), the message handlers and the senders all read the
     * user id, nickname, admin flag and display flags from it.
     */
    private MLChattingVO mMLChattingVO;
    private ChattingListener mChattingListener;
    private Socket mSocket;
    private Context mApplicationContext;

    /**
     * Set in succeedLogin only when the entry message is shown; stays null until then.
     */
    private String joinedTime;

    /**
     * Cleared after the first roomListInfo match and never set back to true, so that handler
     * reports a user count once for the life of the instance.
     */
    private boolean isFirstConnected = true;

    /**
     * Delay passed to onDelayFinish whenever the chat closes after showing a message.
     */
    private long FINISH_DELAY_MILLIS = 3000L; //3초

    /**
     * Guards connect() against running twice at once; it is set inside the synchronized block and
     * cleared on both the failure and success paths.
     */
    private boolean mIsTryingConnect;
    /**
     * Set once a forced exit has been handled, so repeated roomForceOut events do nothing;
     * onActivityFinish clears it.
     */
    private boolean isRtrting= false;
    /**
     * True while a dropped connection is being restored, which makes succeedLogin skip the entry
     * messages on the next successful login.
     */
    private boolean isReConnect= false;
    /**
     * When true, socket drops are not retried; connect() sets it back to false.
     */
    private boolean isForceOut = false;
    /**
     * Counts retries since the last "connect" event, which resets it to 0 in login(); once it
     * reaches 50 the runnable stops trying.
     */
    private int mReconnectCount = 0;
    /**
     * Main-looper handler holding the pending retry; null when no retry is scheduled.
     */
    private Handler mReConnectHandler = null;
    /**
     * Runs one retry. It does not schedule itself again: the next attempt comes from
     * disconnect(Object...) when the new socket fires "disconnect", "connect_error" or
     * "connect_timeout". That gives the loop connect, error, wait, run, connect.
     */
    private Runnable mReConnectRunnable = new Runnable() {
        @Override
        public void run() {
            // The attempt toast shows only when the stored mlToastShowKey property equals trueKey.
            if(DBManger.getInstance(mApplicationContext).getSqlProperty().getValue(StaticParameter.mlToastShowKey).equals(StaticParameter.trueKey)){
                showToast("채팅연결 재시도횟수 : "+String.valueOf(mReconnectCount)+" / 50");
            }
            // The count is checked before it is incremented, so the runs that see 0 through 49
            // each connect and the run that sees 50 stops. That is at most 50 attempts between
            // successful connections.
            if(mReconnectCount == 50){
                return;
            }
            mReconnectCount++;
            // connect() returns false only when the socket could not be built; the listener is
            // then told to finish and the retry loop ends.
            boolean reConstefailYn = connect(mApplicationContext, mMLChattingVO, mChattingListener);
            if(!reConstefailYn){
                isReConnect = false;
                mChattingListener.onFinish("");
            }
        }
    };

    public static MLChattingManager getInstance() {
        if (instance == null) {
            synchronized (MLChattingManager.class) {
                if (instance == null) {
                    instance = new MLChattingManager();
                }
            }
        }

        return instance;
    }

    private MLChattingManager() {
    }

    /**
     * Replaces any current socket with a new one for messageVO and starts connecting. It returns
     * true once connect has been called, which does not mean the connection succeeded; that is
     * reported later through the events. A call made while another is in progress also returns
     * true but does nothing.
     */
    public boolean connect(Context context, MLChattingVO messageVO, ChattingListener listener) {

        synchronized (this) {
            if (mIsTryingConnect) {
                return true;
            } else {
                mIsTryingConnect = true;
            }
        }
        // Drops the previous socket and any pending retry, so one connection at most stays live.
        disconnect();
        mApplicationContext = context.getApplicationContext();
        mChattingListener = listener;
        try {
            IO.Options opts = new IO.Options();
            // Websocket only, a fresh manager per call, and no built-in reconnection, so retries
            // are driven only by this class. The 5000 ms timeout yields "connect_timeout".
            opts.transports = new String[] {"websocket"};
            opts.forceNew = true;
            opts.reconnection = false;
            opts.timeout = 5000;
            mSocket = IO.socket(MLURL.getChatServerUrl(mApplicationContext), opts);
        } catch (Exception e) {
            Log.e(TAG, e);
            android.util.Log.d(TAG, "socketConnect: fail" + mSocket);
            mIsTryingConnect = false;
            return false;
        }
        // Handlers are registered before connect(), so the "connect" event that triggers login()
        // cannot be missed.
        initListener();
        // Must be set before mSocket.connect(), because login() reads it when the "connect" event
        // arrives.
        mMLChattingVO = messageVO;
        mSocket.connect();
        isForceOut = false;
        mIsTryingConnect = false;
        return true;
    }

    /**
     * Cancels any pending retry first. It then disconnects and forgets the socket, which can
     * itself fire "disconnect"; whether that retries depends on isForceOut at that moment.
     */
    public void disconnect() {
        cancelReConnectHandler();
        if (null != mSocket) {
            mSocket.disconnect();
            mSocket = null;
        }
    }

    private void cancelReConnectHandler() {
        if (null != mReConnectHandler) {
            mReConnectHandler.removeCallbacks(mReConnectRunnable);
            mReConnectHandler = null;
        }
    }

    /**
     * Ends the chat for good: the flags are set before disconnect(), so the resulting "disconnect"
     * event sees isForceOut and schedules no retry. The retry count is also reset for the next
     * connect().
     */
    public void onActivityFinish() {
        isReConnect= false;
        isForceOut= true;
        isRtrting = false;
        mReconnectCount = 0;
        disconnect();
    }

    public boolean isSocketConnected() {
        return mSocket.connected();
    }

    /**
     * Wires each socket event name to its handler. Payload handlers cast objects[0] directly, so
     * each one assumes the server sends at least one argument.
     */
    private void initListener() {
        mSocket.on("connect", new Emitter.Listener() {
            @Override
            public void call(Object... objects) {
                login();
            }
        }).on("logInOk", new Emitter.Listener() {
                @Override
                public void call(Object... objects) {
                    logInOk(objects);
                }
            }).on("roomJoin", new Emitter.Listener() {
                @Override
                public void call(Object... objects) {
                    roomJoin(objects);
                }
            }).on("roomListInfo", new Emitter.Listener() {
                @Override
                public void call(Object... objects) {
                    roomListInfo(objects);
                }
            }).on("roomMessage", new Emitter.Listener() {
                @Override
                public void call(Object... objects) {
                    roomMessage(objects);
                }
            }).on("hideMessage", new Emitter.Listener() {
                @Override
                public void call(Object... objects) {
                    removeMessage(false, objects);
                }
            }).on("hideAllMessage", new Emitter.Listener() {
                @Override
                public void call(Object... objects) {
                    // A hide-all aimed from the current user's own id is ignored; removeMessage
                    // below also skips removal when the user is the sender or the target.
                    JSONObject modelJson = (JSONObject) objects[0];
                    if(checkUserId(modelJson)) {
                        return;
                    }
                    removeMessage(true, objects);
                }
            }).on("previousRoomMessageList", new Emitter.Listener() {
                @Override
                public void call(Object... objects) {
                    previousRoomMessageList(objects);
                }
            }).on("totalUserCnt", new Emitter.Listener() {
                @Override
                public void call(Object... objects) {
                    updateUserCount(objects);
                }
            }).on("likesReply", new Emitter.Listener() {
                @Override
                public void call(Object... objects) {
                }
            }).on("actMessage", new Emitter.Listener() {
                @Override
                public void call(Object... objects) {
                    customerActionMessage(objects);
                }
            }).on("roomSysMsg", new Emitter.Listener() {
                @Override
                public void call(Object... objects) {
                    roomSysMsg(objects);
                }
            }).on("roomReply", new Emitter.Listener() {
                @Override
                public void call(Object... objects) {
                    roomReply(objects);
                }
            }).on("roomWhisper", new Emitter.Listener() {
                @Override
                public void call(Object... objects) {
                    roomWhisper(objects);
                }
            }).on("newRoomOk", new Emitter.Listener() {
                @Override
                public void call(Object... objects) {
                }
            }).on("roomForceOut", new Emitter.Listener() {
                @Override
                public void call(Object... objects) {
                    roomForceOut(objects);
                }
            }).on("broadcastEnd", new Emitter.Listener() {
                @Override
                public void call(Object... objects) {
                }
            }).on("eventQuestion", new Emitter.Listener() {
                @Override
                public void call(Object... objects) {
                    eventQuestion(objects);
                }
            }).on("eventWinnerList", new Emitter.Listener() {
                @Override
                public void call(Object... objects) {
                    eventWinnerList(objects);
                }
            }).on("commonBroad", new Emitter.Listener() {
                @Override
                public void call(Object... objects) {
                    commonBroad(objects);
                }
            }).on("disconnect", new Emitter.Listener() {//접속 종료
                @Override
                public void call(Object... objects) {
                    DBManger.getInstance(mApplicationContext).getSqlProperty().getValue(StaticParameter.mlToastShowKey).equals(StaticParameter.trueKey);

                    // Routes a drop into the retry scheduler.
                    disconnect(objects);
                }
            }).on("error", new Emitter.Listener() {//예상치 못한 에러
                @Override
                public void call(Object... objects) {
                }
            }).on("connect_error", new Emitter.Listener() {//네트워크 연결 에러
                @Override
                public void call(Object... objects) {
                    if(DBManger.getInstance(mApplicationContext).getSqlProperty().getValue(StaticParameter.mlToastShowKey).equals(StaticParameter.trueKey)){
                        showToast("Socket.EVENT_CONNECT_ERROR : connect_error");
                    }
                    // A failed connect attempt is retried the same way as a drop.
                    disconnect(objects);
                }
            }).on("connect_timeout", new Emitter.Listener() {//접속 시도 시간 초과
                @Override
                public void call(Object... objects) {
                    if(DBManger.getInstance(mApplicationContext).getSqlProperty().getValue(StaticParameter.mlToastShowKey).equals(StaticParameter.trueKey)){
                        showToast("Socket.EVENT_CONNECT_TIMEOUT : connect_timeout");
                    }
                    disconnect(objects);
                }
            });
    }

    /**
     * Sent on each "connect", including reconnects. The room name is "mlb" plus the broadcast
     * number, so bfmtNo "123" joins "mlb123". The event is "adminLogIn" when adminYn equals "1",
     * otherwise "logIn".
     */
    private boolean login() {
        // A successful connection restarts the retry budget of 50.
        mReconnectCount = 0;
        LoginRequestVO socketMessageVO = new LoginRequestVO();
        socketMessageVO.userId = mMLChattingVO.itntId;
        socketMessageVO.userName = mMLChattingVO.nknm;
        socketMessageVO.adminYn = mMLChattingVO.adminYn;
        socketMessageVO.roomName = "mlb" + mMLChattingVO.bfmtNo;
        socketMessageVO.startTime = mMLChattingVO.brodStrtDtm;
        socketMessageVO.endTime = mMLChattingVO.brodEndDtm;
        socketMessageVO.blackListYn = mMLChattingVO.blackListYn;
        socketMessageVO.targetId = mMLChattingVO.targetId;

        return socketEmit(mMLChattingVO.adminYn.equals(MLChattingManager.LoginType.ADMIN) ?  "adminLogIn" : "logIn", socketMessageVO);
    }

    /**
     * Handles the login answer. Code 100 continues to succeedLogin; every other code closes the
     * chat with a message after FINISH_DELAY_MILLIS. A payload with a null or missing code is
     * ignored.
     */
    private void logInOk(Object... objects) {
        JSONObject modelJson = (JSONObject) objects[0];
        if (modelJson.isNull("code")) {
            return;
        }

        int code = MLChattingManager.LoginResult.UNKNOWN;
        int reConnect = 0;
        String message;

        // code is read before reconnectYn, so a payload without reconnectYn still keeps its code
        // and passes reConnect 0. If code itself fails to parse it stays 999 and falls to the
        // default message.
        try {
            code = modelJson.getInt("code");
            reConnect = modelJson.getInt("reconnectYn");
        } catch (JSONException e) {
            Log.e(TAG, e);
        }

        switch (code) {
            case LoginResult.OK:
                succeedLogin(reConnect);
                return;
            case LoginResult.NOT_OPEN_ROOM:
                message = "대화방이 개설되지 않았습니다.";
                break;
            case LoginResult.INVALID_ROOM:
                message = "유효하지 않은 대화방입니다.";
                break;
            case LoginResult.DUPLICATE_LOGIN:
                message = "이미 채팅에 접속된 아이디입니다.";
                break;
            default:
                message = "알 수 없는 오류가 발생하였습니다.";
                break;
        }

        onDisconnectionAndDelayFinish(message);
    }

    /**
     * After a reconnect it only clears the flag, so the entry and notice lines are not added
     * again. On a first login it builds up to two local lines, an entry message and a reply
     * notice, adds them in one addChatList call, and then may announce a purchase certification.
     */
    private void succeedLogin(int reConnect) {
        if(isReConnect){
            isReConnect = false;
            return;
        }

        List<MLChatMessageVO> mlChatMessageVOList = new ArrayList<>();
        MLChatMessageVO mlChatMessageVO = null;

        Log.d("UX-15033, mMLChattingVO.nknm : " + mMLChattingVO.nknm);
        Log.d("UX-15033, mMLChattingVO.itntId : " + mMLChattingVO.itntId);

        // The entry line is built only when ptcpExpsYn is "Y". Guests get a fixed string. Members
        // get their nickname, or their id when the nickname is null or empty, followed by one of
        // two suffixes chosen by reconnectYn == 1.
        if (mMLChattingVO.ptcpExpsYn.equals("Y")) {
            StringBuilder stringBuilder = new StringBuilder();
            mlChatMessageVO = new MLChatMessageVO();
            mlChatMessageVO.msgCd = MLChattingManager.MessageType.ENTER_OR_EXIT;
            String msg = "";
            if(!mMLChattingVO.isLogin){//비회원
                msg = mApplicationContext.getString(R.string.o6);
            }else{
                if(reConnect ==1 ){
                    stringBuilder.append(Objects.equals(mMLChattingVO.nknm, "") || mMLChattingVO.nknm == null ? mMLChattingVO.itntId : mMLChattingVO.nknm);
                    stringBuilder.append(mApplicationContext.getString(R.string.A6));
                }else{
                    stringBuilder.append(Objects.equals(mMLChattingVO.nknm, "") || mMLChattingVO.nknm == null ? mMLChattingVO.itntId : mMLChattingVO.nknm);
                    stringBuilder.append(mApplicationContext.getString(R.string.n6));
                }
                msg = stringBuilder.toString();
            }
            mlChatMessageVO.message = msg;

            mlChatMessageVOList.add(mlChatMessageVO);
            //입장시간
            joinedTime = DateHelper.getInstance().getTimeToString();
        }

        // The reply notice goes only to normal, non-admin users, and rplyNotfExpsYn is compared
        // without regard to case.
        if (mMLChattingVO.adminYn.equals(LoginType.NORMAL) && mMLChattingVO.rplyNotfExpsYn.equalsIgnoreCase("Y")) {//일반 유저의 경우
            mlChatMessageVO = new MLChatMessageVO();
            mlChatMessageVO.msgCd = MLChattingManager.MessageType.NOTICE;
            mlChatMessageVO.message =  mApplicationContext.getString(R.string.G8);

            mlChatMessageVOList.add(mlChatMessageVO);
        }

        if (mlChatMessageVOList.size() > 0) {
            mChattingListener.addChatList(mlChatMessageVOList);
        }

        sendPurchaseAuthorizationMCompleteMessage();
    }

    /**
     * Passes roomName, eventNo and seq to the quiz dialog; if any key is missing the JSONException
     * is logged and no dialog is shown.
     */
    private void eventQuestion(Object... objects) {
        try {
            JSONObject modelJson = (JSONObject) objects[0];
            mChattingListener.showQuizDialogView(modelJson.getString("roomName"), modelJson.getString("eventNo"), modelJson.getString("seq"));
        } catch (JSONException e) {
            Log.e(TAG, e);
        }
    }

    /**
     * Joins each winner's intnId with ", " and then cuts the trailing two characters, so ids "a"
     * and "b" give "a, b". An empty list gives the fixed no-winner text.
     */
    private void eventWinnerList(Object... objects) {
        try {
            JSONObject modelJson = (JSONObject) objects[0];
            JSONArray modelJsonArray = modelJson.getJSONArray("winnerList");
            StringBuilder winnerList = new StringBuilder();

            for (int i=0;i < modelJsonArray.length(); i++) {
                modelJson = (JSONObject) modelJsonArray.get(i);
                winnerList.append(modelJson.getString("intnId")+", ");
            }

            String winnerId = winnerList.length() > 0 ? winnerList.substring(0, winnerList.length() - 2) :
                    "- 당첨자가 없습니다. -";

            mChattingListener.showQuizWinnerDialogView(winnerId);
        } catch (JSONException e) {
            Log.e(TAG, e);
        } catch (Exception e) {
            Log.e(TAG, e);
        }
    }

    /**
     * Only broadType "voteResult" is acted on; other broadcast types are read and ignored.
     */
    private void commonBroad(Object... objects) {
        try {
            JSONObject modelJson = (JSONObject) objects[0];
            String broadType = modelJson.getString("broadType");

            if (broadType.equals("voteResult")) {
                showVotingResultDialogView(modelJson);
            }
        } catch (JSONException e) {
            Log.e(TAG, e);
        } catch (Exception e) {
            Log.e(TAG, e);
        }
    }

    private void broadcastEnd(Object... objects) {
        disconnect();
        mChattingListener.onDelayFinish("방송이 종료되었습니다.", FINISH_DELAY_MILLIS);
    }

    /**
     * isForceOut is set before disconnect(), so the "disconnect" event this causes does not
     * schedule a retry.
     */
    private void onDisconnectionAndDelayFinish(String msg) {
        isReConnect = false;
        isForceOut = true;
        disconnect();
        mChattingListener.onDelayFinish(msg, FINISH_DELAY_MILLIS);
    }

    /**
     * Schedules one retry after MLConstant.SECOND on the main looper, cancelling any retry already
     * pending so at most one is queued. Marking isReConnect makes the next successful login skip
     * the entry messages.
     */
    private void disconnect(Object... objects) {
        if (!isForceOut) {
            isReConnect= true;
            cancelReConnectHandler();
            mReConnectHandler = new Handler(Looper.getMainLooper());
            mReConnectHandler.postDelayed(mReConnectRunnable, MLConstant.SECOND);
        }
    }

    @Deprecated
    private void roomListInfo(Object... objects) {
        String roomName = "mlb" + mMLChattingVO.bfmtNo;
        try {
            JSONObject modelJson = (JSONObject) objects[0];
            JSONArray modelJsonArray = modelJson.getJSONArray("roomList");

            for (int i = 0; i < modelJsonArray.length(); i++) {
                modelJson = modelJsonArray.getJSONObject(i);

                if (modelJson.getString("roomName").equals(roomName)) {
                    if(isFirstConnected) {
                        mChattingListener.updateUserCount(modelJson.getString("totalUserCnt"), null);
                        isFirstConnected = false;
                        android.util.Log.d(TAG, "인원수 업데이트 roomListInfo: updateUserCount");
                    }
                }
            }
        } catch (JSONException e) {
            Log.e(TAG, e);
        }
    }

    /**
     * Runs after the room has been entered. When admiCustExpsYn is "Y" it also asks for
     * roomListInfo. It passes the user and like counts, substituting "0" when the matching display
     * flag is not "Y", and then reports the login and the chat log length.
     */
    private void roomJoin(Object... objects) {
        if(mMLChattingVO.admiCustExpsYn.equals("Y")){
            if (null != mSocket) {
                mSocket.emit("roomListInfo", new JSONObject());
            }
        }
        try {
            JSONObject modelJson = (JSONObject) objects[0];
            mChattingListener.updateUserCount(mMLChattingVO.admiCustExpsYn.equals("Y") ? modelJson.getString("totalUserCnt") : "0",
                    mMLChattingVO.rcmmBtnExpsYn.equals("Y") ? modelJson.getString("totalLikeCnt") : "0");
            android.util.Log.d(TAG, "인원수 업데이트 roomJoin: updateUserCount");

            // A missing chatLogLength throws before onSucceedLogin, so the login is then never
            // reported to the listener.
            int chatLogLength = modelJson.getInt("chatLogLength");


            mChattingListener.onSucceedLogin();
            mChattingListener.getPreviousChattingButtonVisibility(chatLogLength);

        } catch (JSONException e) {
            Log.e(TAG, e);
        }
    }

    private void updateUserCount(Object... objects) {
        try {
            JSONObject modelJson = (JSONObject) objects[0];
            // totalUserCnt arrives as a formatted string; commas are removed before parsing, so
            // "1,234" becomes 1234.
            int count = Integer.parseInt(modelJson.getString("totalUserCnt").replaceAll(",", ""));
            mChattingListener.updateUserCountPerTenSeconds(count);
            android.util.Log.d(TAG, "인원수 업데이트 updateUserCount: addUserCount");
        } catch (JSONException e) {
            Log.e(TAG, e);
        }
    }

    /**
     * Turns a page of older messages, sent as a JSONArray, into view objects and hands them to
     * addPreviousChatList. Replies whose original is not in the same page are dropped, and
     * hidden-user codes are kept only where they concern the current user. The list is reversed,
     * and each reply then copies its original's name and text into its main fields.
     */
    private void previousRoomMessageList(Object... objects) {
        try {
            List<MLChatMessageVO> mlChatMessageVOList = new ArrayList<>();
            MLChatMessageVO mlChatMessageVO = null;
            JSONArray modelJsonArray = (JSONArray) objects[0];
            JSONObject modelJson = null;


            for (int i = 0; i < modelJsonArray.length(); i++) {
                modelJson = modelJsonArray.getJSONObject(i);
                mlChatMessageVO = new MLChatMessageVO();

                mlChatMessageVO.msgCd = modelJson.getString("msgCd");
                mlChatMessageVO.chatidx = modelJson.getString("messageNo");
                mlChatMessageVO.nickName = modelJson.getString("fromName");
                mlChatMessageVO.message = modelJson.getString("msg");
                mlChatMessageVO.targetId = modelJson.getString("targetId");
                mlChatMessageVO.userId = modelJson.getString("fromId");
                mlChatMessageVO.targetName = modelJson.getString("targetName");
                mlChatMessageVO.targetMsgId = modelJson.getString("targetMsgId");
                mlChatMessageVO.grade = modelJson.getString("grade");

                // Golden-crown messages are always shown with the bronze grade, whatever grade the
                // server sent.
                if (MessageType.GOLDEN_CROWN.equals(mlChatMessageVO.msgCd)) {
                    mlChatMessageVO.grade = MLChattingManager.GradeType.BRONZE_MEDAL;
                }

                if (modelJson.getString("fromId").equals(mMLChattingVO.itntId)) {
                    mlChatMessageVO.bSelfCheck = true;
                }

                // The reply check scans the whole page, not only earlier entries. It reassigns
                // modelJson, which is not read again for this entry.
                if (mlChatMessageVO.msgCd.equals(MLChattingManager.MessageType.COMMENT)) {
                    // 원글이 목록에 없는 답글은 추가하지 않음
                    boolean hasTarget = false;
                    for(int j = modelJsonArray.length() - 1; j >= 0; --j) {
                        modelJson = (JSONObject) modelJsonArray.getJSONObject(j);
                        if (modelJson.getString("messageNo").equals(mlChatMessageVO.targetMsgId)) {
                            hasTarget = true;
                            break;
                        }
                    }
                    if (!hasTarget) {
                        continue;
                    }
                } else if (mlChatMessageVO.msgCd.equals("11")) { //블랙 유저 닉네임 비노출 처리.
                    if(checkUserId(modelJson)) {
                        mlChatMessageVO.msgCd = MLChattingManager.MessageType.NORMAL;
                        mlChatMessageVOList.add(mlChatMessageVO);
                        Log.d("UX-11042 mlChatMessageVOList.add ");
                    } else {
                        Log.d("UX-11042 continue");
                    }
                    continue;
                } else if (mlChatMessageVO.msgCd.equals("12")) { //블랙 유저 닉네임 비노출 처리.
                    if(checkTargetId(modelJson)) {
                        mlChatMessageVO.msgCd = MLChattingManager.MessageType.COMMENT;
                        mlChatMessageVOList.add(mlChatMessageVO);
                        Log.d("UX-12209 mlChatMessageVOList.add ");
                    } else {
                        Log.d("UX-12209 continue");
                    }
                    continue;
                }
                mlChatMessageVOList.add(mlChatMessageVO);
            }

            // Reverses the server's order of the whole page before the replies are relinked.
            Collections.reverse(mlChatMessageVOList);

            // For every reply whose targetMsgId matches a chatidx in the list, the reply's own
            // name and text move to commentNickName and commentMessage. The target's name and text
            // fill nickName, message and targetName. This gives the same layout roomReply builds
            // for live replies.
            for (int i = 0; i < mlChatMessageVOList.size(); i++) {
                if (mlChatMessageVOList.get(i).msgCd.equals(MLChattingManager.MessageType.COMMENT)) {
                    for (int j = 0; j < mlChatMessageVOList.size(); j++) {
                        if (mlChatMessageVOList.get(i).targetMsgId.equals(mlChatMessageVOList.get(j).chatidx)) {
                            mlChatMessageVOList.get(i).commentNickName = mlChatMessageVOList.get(i).nickName;
                            mlChatMessageVOList.get(i).commentMessage = mlChatMessageVOList.get(i).message;
                            mlChatMessageVOList.get(i).targetName = mlChatMessageVOList.get(j).nickName;
                            mlChatMessageVOList.get(i).message = mlChatMessageVOList.get(j).message;
                            mlChatMessageVOList.get(i).nickName = mlChatMessageVOList.get(j).nickName;
                        }
                    }
                }
            }

            mChattingListener.addPreviousChatList(mlChatMessageVOList);

        } catch (JSONException e) {
            Log.e(TAG, e);
        }
    }

    /**
     * Shows one live chat message. Codes outside the known set are shown only to their sender, as
     * normal messages, and are dropped for everyone else. When the server flags blocked words in
     * the user's own message, a caution line follows it in the same addChatList call.
     */
    private void roomMessage(Object... objects) {
        try {
            JSONObject modelJson = (JSONObject) objects[0];
            String msgCd = modelJson.getString("msgCd");

            List<MLChatMessageVO> mlChatMessageVOList = new ArrayList<>();
            MLChatMessageVO mlChatMessageVO = new MLChatMessageVO();
            mlChatMessageVO.msgCd = msgCd;
            mlChatMessageVO.userId = modelJson.getString("fromId");
            mlChatMessageVO.chatidx = modelJson.getString("messageNo");
            mlChatMessageVO.nickName = modelJson.getString("fromName");
            mlChatMessageVO.message = modelJson.getString("msg");
            mlChatMessageVO.grade = modelJson.getString("grade");

            if(isNotDeclaredMessage(msgCd)) {//블랙 비노출 처리
                if(checkUserId(modelJson)) {
                    mlChatMessageVO.msgCd = MLChattingManager.MessageType.NORMAL;
                    Log.d("UX-11042 mlChatMessageVOList.add ");
                } else {
                    Log.d("UX-11042 roomMessage return");
                    return;
                }
            }

            if (mlChatMessageVO.msgCd.equals(MessageType.GOLDEN_CROWN)) {
                mlChatMessageVO.grade = MLChattingManager.GradeType.BRONZE_MEDAL;
            }

            if (modelJson.getString("fromId").equals(mMLChattingVO.itntId)) {
                mlChatMessageVO.bSelfCheck = true;
            }

            mlChatMessageVOList.add(mlChatMessageVO);

            if (modelJson.getString("blcwdYn").equals("Y") && modelJson.getString("fromId").equals(mMLChattingVO.itntId)) {
                MLChatMessageVO cautionMessageVO = new MLChatMessageVO();
                cautionMessageVO.msgCd = MLChattingManager.MessageType.CAUTION;
                cautionMessageVO.message = "부적절한 언어 사용 고객은 채팅 참여가 제한될 수 있습니다.";
                mlChatMessageVOList.add(cautionMessageVO);
            }

            mChattingListener.addChatList(mlChatMessageVOList);
        } catch (JSONException e) {
            Log.e(TAG, e);
        }
    }

    /**
     * Returns true for any code not listed, for example "00", "10", "11" or "12", which
     * roomMessage treats as hidden from other users.
     */
    private boolean isNotDeclaredMessage(String msgCd) {
        switch (msgCd) {
            case MessageType.NORMAL:
            case MessageType.MANAGER:
            case MessageType.COMMENT:
            case MessageType.WHISPER:
            case MessageType.PURCHASE_COMPLETED:
            case MessageType.DELETE:
            case MessageType.CAUTION:
            case MessageType.ENTER_OR_EXIT:
            case MessageType.GOLDEN_CROWN:
            case MessageType.UNCONNECTED:
            case MessageType.NORMAL_NOTICE:
            case MessageType.NOTICE:
            case MessageType.STARTED_EVENT:
                return false;
            default:
                return true;
        }
    }

    /**
     * A live reply: nickName and message hold the original's author and text, and commentNickName
     * and commentMessage hold the reply itself, as previousRoomMessageList arranges them.
     */
    private void roomReply(Object... objects) {
        try {
            JSONObject modelJson = (JSONObject) objects[0];
            MLChatMessageVO cautionMessageVO = new MLChatMessageVO();
            cautionMessageVO.msgCd = MLChattingManager.MessageType.COMMENT;
            cautionMessageVO.chatidx = modelJson.getString("messageNo");
            cautionMessageVO.targetId = modelJson.getString("targetId");
            cautionMessageVO.userId = modelJson.getString("fromId");
            cautionMessageVO.nickName = modelJson.getString("targetName");
            cautionMessageVO.message = modelJson.getString("targetMsg");
            cautionMessageVO.targetMsgId = modelJson.getString("targetMsgId");
            cautionMessageVO.commentNickName = modelJson.getString("fromName");
            cautionMessageVO.commentMessage = modelJson.getString("msg");
            mChattingListener.addChat(cautionMessageVO);
        } catch (JSONException e) {
            Log.e(TAG, e);
        }
    }

    /**
     * A whisper keeps only the sender name, text and message number.
     */
    private void roomWhisper(Object... objects) {
        try {
            JSONObject modelJson = (JSONObject) objects[0];
            MLChatMessageVO cautionMessageVO = new MLChatMessageVO();
            cautionMessageVO.msgCd = MLChattingManager.MessageType.WHISPER;
            cautionMessageVO.chatidx = modelJson.getString("messageNo");
            cautionMessageVO.nickName = modelJson.getString("fromName");
            cautionMessageVO.message = modelJson.getString("msg");
            mChattingListener.addChat(cautionMessageVO);
        } catch (JSONException e) {
            Log.e(TAG, e);
        }
    }

    /**
     * A single hide uses messageNo as the key and a hide-all uses targetId, the user whose
     * messages go. Nothing is removed when the stored user id equals the payload's fromId or
     * targetId. A missing fromId reads as "" through optString, but a missing targetId throws and
     * removes nothing.
     */
    private void removeMessage(boolean isAllMessage, Object... objects) {
        try {
            JSONObject modelJson = (JSONObject) objects[0];
            String messageIndex = modelJson.getString(isAllMessage ? "targetId" : "messageNo");
            // 내 ID가 아닌 경우에만 채팅 삭제 처리함.
            Log.d("GHTEST_BLACK", "userId: " + DBManger.getInstance(mApplicationContext).getSqlProperty().getValue(StaticParameter.propertyIdKey));
            Log.d("GHTEST_BLACK", "fromId: " + modelJson.optString("fromId"));
            Log.d("GHTEST_BLACK", "targetId: " + modelJson.getString("targetId"));
            if(!DBManger.getInstance(mApplicationContext).getSqlProperty().getValue(StaticParameter.propertyIdKey).equals(modelJson.optString("fromId"))
                    && !DBManger.getInstance(mApplicationContext).getSqlProperty().getValue(StaticParameter.propertyIdKey).equals(modelJson.getString("targetId"))) {
                mChattingListener.removeMessage(isAllMessage, messageIndex);
            }

        } catch (JSONException e) {
            Log.e(TAG, e);
        }
    }

    /**
     * UX-11042 블랙리스트 채팅 닉네임 비노출처리 체크.
     */
    private boolean checkUserId(JSONObject modelJson) {
        try {
            String userId = DBManger.getInstance(mApplicationContext).getSqlProperty().getValue(StaticParameter.propertyIdKey);
            String fromId = modelJson.getString("fromId");

            Log.d("UX-11042 내부디비로부터 [LOGIN] savedUserId : " + userId);
            Log.d("UX-11042 채팅API로부터 messageVO.userId : " + fromId);

            if(userId.equals(fromId)) {
                return true;
            }

            return false;
        } catch (JSONException e) {
            Log.e(TAG, e);
            return false;
        }
    }

    /**
     * Same comparison as checkUserId, but against the payload's targetId.
     */
    private boolean checkTargetId(JSONObject modelJson) {
        try {
            String userId = DBManger.getInstance(mApplicationContext).getSqlProperty().getValue(StaticParameter.propertyIdKey);
            String fromId = modelJson.getString("targetId");

            Log.d("UX-12209 내부디비로부터 [LOGIN] savedUserId : " + userId);
            Log.d("UX-12209 채팅API로부터 messageVO.targetId : " + fromId);

            if(userId.equals(fromId)) {
                return true;
            }

            return false;
        } catch (JSONException e) {
            Log.e(TAG, e);
            return false;
        }
    }

    /**
     * Acts only for logged-in normal users and only once until onActivityFinish. isForceOut is set
     * first so any later drop is not retried. The payload is echoed back as "roomForceOutOk" and
     * the listener closes after FINISH_DELAY_MILLIS; the socket is not disconnected here.
     */
    private void roomForceOut(Object... objects) {
        if (mMLChattingVO.adminYn.equals(LoginType.NORMAL) && mMLChattingVO.isLogin && isRtrting == false) {
            isRtrting = true;
            isForceOut = true;
            JSONObject modelJson = (JSONObject) objects[0];
            socketEmit("roomForceOutOk", modelJson);
            mChattingListener.onDelayFinish("고객님의 부적절한 언어 사용으로 채팅참여가 불가능 합니다.", FINISH_DELAY_MILLIS);
        }
    }

    /**
     * The count format depends on the action. JOIN ("01") sends it as a comma-formatted string
     * that is parsed, so "2,000" gives 2000; other actions send an int.
     */
    private void customerActionMessage(Object... objects) {
        try {
            JSONObject modelJson = (JSONObject) objects[0];
            MLCustomerActionMessageVO customerActionMessageVO = new MLCustomerActionMessageVO();
            customerActionMessageVO.setActionType(modelJson.getString("actMsgCd"));
            customerActionMessageVO.setUserName(modelJson.getString("actMsgUsername"));
            customerActionMessageVO.setCount(
                    ActionType.JOIN.equals(customerActionMessageVO.getActionType()) ?
                            Integer.parseInt(modelJson.getString("actMsgCnt").replaceAll(",", "")) :
                            modelJson.getInt("actMsgCnt"));

            mChattingListener.updateCustomerActionMessage(customerActionMessageVO);
        } catch (JSONException e) {
            Log.e(TAG, e);
        }
    }

    /**
     * Maps a system message code to a local chat line: "enter" gives ENTER_OR_EXIT, "notice" the
     * fixed HTML notice, "caution" the fixed caution text, "05" and "10" PURCHASE_COMPLETED, and
     * "01" STARTED_EVENT. "09" asks the listener to reload the notice instead, and every other
     * code is ignored.
     */
    private void roomSysMsg(Object... objects) {
        try {
            JSONObject modelJson = (JSONObject) objects[0];
            String type = modelJson.getString("msgCd");


            // An admin receiving "08" only gets a toast and no chat line.
            if (type.equals(MLChattingManager.MessageType.UNCONNECTED) && mMLChattingVO.adminYn.equals(MLChattingManager.LoginType.ADMIN)) {
                showToast("이미 채팅방에 없는 유저입니다.");
                return;
            }

            MLChatMessageVO mlChatMessageVO = new MLChatMessageVO();
            if (type.equals("enter")) {
                mlChatMessageVO.msgCd = MLChattingManager.MessageType.ENTER_OR_EXIT;
                mlChatMessageVO.message = modelJson.getString("msg");
            } else if (type.equals("notice")) {
                mlChatMessageVO.msgCd = MLChattingManager.MessageType.NOTICE;
                mlChatMessageVO.message = getNoticeHtmlString();
            } else if (type.equals("caution")) {
                mlChatMessageVO.msgCd = MLChattingManager.MessageType.CAUTION;
                mlChatMessageVO.message = "부적절한 언어 사용 고객은 채팅 참여가 제한될 수 있습니다.";
            } else if (type.equals("05")) {
                mlChatMessageVO.msgCd = MLChattingManager.MessageType.PURCHASE_COMPLETED;
                mlChatMessageVO.message = modelJson.getString("msg");
            } else if (type.equals(MLChattingManager.MessageType.NORMAL)) {
                mlChatMessageVO.msgCd = MLChattingManager.MessageType.STARTED_EVENT;
                mlChatMessageVO.message = modelJson.getString("msg");
            } else if (type.equals("09")) {
                mChattingListener.requestNoticeInfo(mMLChattingVO.bfmtNo, mMLChattingVO.previewDay);
                return;
            }  else if (type.equals(MLChattingManager.MessageType.PURCHASE_COMPLETED2)) {
                mlChatMessageVO.msgCd = MLChattingManager.MessageType.PURCHASE_COMPLETED;
                mlChatMessageVO.message = modelJson.getString("msg");
            } else {
                return;
            }

            mChattingListener.addChat(mlChatMessageVO);

        } catch (JSONException e) {
            Log.e(TAG, e);
        }
    }

    /**
     * Fixed welcome notice as an HTML fragment with an inline font colour, used for the "notice"
     * system message.
     */
    private String getNoticeHtmlString() {
        return "<b><font color='#ff5340'>S</font>hopline</b> 쇼라에 오신것을 환영합니다. 미풍양속을 해치는 채팅은 통보없이 임의삭제 및 퇴장될 수 있으니 양해 부탁드립니다.";
    }

    private String getRrunNoticeHtmlString() {
        return "<b><font color='#ff5340'>S</font>hopline</b> 본 방송은 재방송으로, 채팅이 불가능하며 라이브 중 혜택과 상이할 수 있습니다.";
    }

    /**
     * Announces a purchase certification once per login for a logged-in normal user whose
     * certification message is still "N", with at least one certified order and template "P1" or
     * "P2". Only "P1" also posts the purchase line to the room; both report "certMsg" to the
     * server through MLRepository, and its result is only logged.
     */
    private void sendPurchaseAuthorizationMCompleteMessage() {
        if (mMLChattingVO.adminYn.equals(MLChattingManager.LoginType.NORMAL) && mMLChattingVO.isLogin && mMLChattingVO.buyCertMsgYn.equals("N") &&
                mMLChattingVO.mlbOrdCertCmptCnt > 0 && (mMLChattingVO.evntTmplGbcd.equals("P1") ||
                mMLChattingVO.evntTmplGbcd.equals("P2"))) {
            if (mMLChattingVO.evntTmplGbcd.equals("P1")) {
                ChatRequestVO socketMessageVO = new ChatRequestVO();
                socketMessageVO.msgCd = MLChattingManager.MessageType.PURCHASE_COMPLETED;
                socketMessageVO.msg = mMLChattingVO.nknm + "님이 구매완료하셨습니다.";
                socketEmit("roomSysMsg", socketMessageVO);
            }

            if (mMLChattingVO.adminYn.equals(MLChattingManager.LoginType.NORMAL)) {
                MLRepository repository = new MLRepository();
                repository.requestMLAjaxUpdate("certMsg", mMLChattingVO.ordEvntNo,
                        mMLChattingVO.bfmtNo, mMLChattingVO.previewDay,
                        hmallApiResponse -> Log.d(TAG, "requestMLAjaxUpdate"),
                        hmallApiError -> Log.e(TAG, hmallApiError.getErrorMessage()));
            }
        }
    }

    /**
     * Serializes msg with Gson and reparses it into a JSONObject, the form the socket.io client
     * sends as a JSON object. Gson leaves out null fields by default. Returns false, after
     * logging, on a parse error or any other exception, such as a null socket.
     */
    private boolean socketEmit(String commend, Object msg) {
        Object[] args = new Object[1];
        String message = new Gson().toJson(msg);
        try {
            args[0] = new JSONObject(message);
            mSocket.emit(commend, args);
            return true;
        } catch (JSONException e) {
            Log.e(TAG, e);
            return false;
        } catch (Exception e) {
            Log.e(TAG, e);
            return false;
        }
    }

    /**
     * Gson fills MLVotingResultVO from the payload's field names.
     */
    private void showVotingResultDialogView(JSONObject modelJson) {
        MLVotingResultVO votingResultVO = new Gson().fromJson(modelJson.toString(), MLVotingResultVO.class);
        mChattingListener.showVotingResultDialogView(votingResultVO);
    }

    private void showToast(String msg) {
        mChattingListener.showToast(msg);
    }

    /**
     * Null until a first, non-reconnect login with the entry message enabled.
     */
    public String getJoinedTime() {
        return joinedTime;
    }

    /**
     * Lets a caller mark the next successful login as a reconnect, so succeedLogin adds no entry
     * lines.
     */
    public void setReConnect(boolean reConnect) {
        isReConnect = reConnect;
    }

    /**
     * Asks for older messages starting from chatIndex, sent in msg; the reply arrives as
     * "previousRoomMessageList". Returns false without emitting when there is no connected socket.
     */
    public boolean requestPreviousMessage(String chatIndex) {
        if (null == mSocket || !mSocket.connected()) {
            return false;
        }

        ChatRequestVO socketMessageVO = new ChatRequestVO();
        socketMessageVO.msg = chatIndex;
        return socketEmit("previousRoomMessageList", socketMessageVO);
    }

    /**
     * A like from the viewer; the server's answer comes back as "likesReply". Returns false without
     * emitting when there is no connected socket.
     */
    public boolean sendLike() {
        if (null == mSocket || !mSocket.connected()) {
            return false;
        }
        return socketEmit("likes", new ChatRequestVO());
    }

    /**
     * Sends a chat line as MANAGER for admins and NORMAL otherwise. A true result means only that
     * the emit succeeded; the list scrolls then, and the message itself comes back through
     * "roomMessage".
     */
    public boolean sendMessage(String message, String grade) {
        if (null == mSocket || !mSocket.connected()) {
            return false;
        }

        ChatRequestVO socketMessageVO = new ChatRequestVO();
        socketMessageVO.msg = message;
        socketMessageVO.grade = grade;
        socketMessageVO.msgCd = mMLChattingVO.adminYn.equals(MLChattingManager.LoginType.ADMIN) ? MLChattingManager.MessageType.MANAGER : MLChattingManager.MessageType.NORMAL;
        boolean result = socketEmit("roomMessage", socketMessageVO);
        if (result) {
            mChattingListener.smoothScrollToLastPosition();
        }
        return result;
    }

    /**
     * Callbacks into the chat screen. The socket handlers call them directly, without switching
     * threads; only the retry runnable runs on the main looper.
     */
    public interface ChattingListener {
        void smoothScrollToLastPosition();

        void onSucceedLogin();

        void updateUserCount(String userCount, String likeServerCount);

        void updateUserCountPerTenSeconds(int count);

        void updateCustomerActionMessage(MLCustomerActionMessageVO customerActionMessageVO);

        void getPreviousChattingButtonVisibility(int length);

        void addChat(MLChatMessageVO mlChatMessageVO);

        void addChatList(List<MLChatMessageVO> mlChatMessageVOList);

        void addPreviousChatList(List<MLChatMessageVO> mlChatMessageVOList);

        void removeMessage(boolean isAllMessage, String messageIndex);

        void showToast(String msg);

        void onFinish(String errorMessage);

        void onDelayFinish(String errorMessage, long stopHandlerTime);

        void showVotingResultDialogView(MLVotingResultVO votingResultVO);

        void requestNoticeInfo(String bfmtNo, String bfmtPvewDt);

        void showQuizDialogView(String roomName, String eventNo, String seq);

        void showQuizWinnerDialogView(String winnerId);
    }

    /**
     * Values of adminYn in MLChattingVO and in the login request.
     */
    public static final class LoginType {
        public static final String NORMAL = "0";
        public static final String ADMIN = "1";

        private LoginType() {
        }
    }

    /**
     * Values of actMsgCd in "actMessage" payloads; only JOIN changes how the count is parsed.
     */
    public static final class ActionType {
        public static final String JOIN = "01";
        public static final String CART = "02";
        public static final String PURCHASE = "03";

        private ActionType() {
        }
    }

    /**
     * Codes in "logInOk" payloads; UNKNOWN is the local default used when the code cannot be read.
     */
    public static final class LoginResult {
        static final int UNKNOWN = 999;
        static final int OK = 100;
        static final int NOT_OPEN_ROOM = 101;
        static final int INVALID_ROOM = 102;
        static final int DUPLICATE_LOGIN = 103;

        private LoginResult() {
        }
    }

    /**
     * Message codes as two-digit strings on the wire. Some handlers compare raw literals that
     * equal these values, such as "05", "11" and "12".
     */
    public static final class MessageType {
        public static final String SHOW_PREVIOUS_MESSAGE = "00";
        public static final String NORMAL = "01";
        public static final String MANAGER = "02";
        public static final String COMMENT = "03";
        public static final String WHISPER = "04";
        public static final String PURCHASE_COMPLETED = "05";
        public static final String GOLDEN_CROWN = "06";
        public static final String DELETE = "07";
        public static final String UNCONNECTED = "08";
        public static final String PURCHASE_COMPLETED2 = "10";
        public static final String NORMAL_NOTICE = "24";
        public static final String NOTICE = "71";
        public static final String CAUTION = "72";
        public static final String ENTER_OR_EXIT = "73";
        public static final String STARTED_EVENT = "74";
        public static final String BLACK_KEYWORD = "11";
        public static final String BLACK_COMMENT = "12";

        private MessageType() {
        }
    }

    /**
     * Grade strings sent with chat messages; the golden-crown code forces BRONZE_MEDAL.
     */
    public static final class GradeType {
        public static final String BRONZE_MEDAL = "bm";
        public static final String SILVER_MEDAL = "sm";
        public static final String GOLD_MEDAL = "gm";

        private GradeType() {
        }
    }

    /**
     * Body of room messages, likes, history requests and system messages; fields left null are not
     * written by socketEmit's Gson.
     */
    public final class ChatRequestVO {
        public String msgCd;
        public String targetId;
        public String msg;
        public String grade;

        private ChatRequestVO() {
        }
    }

    /**
     * Body of "logIn" and "adminLogIn", filled by login() from MLChattingVO; Gson writes the field
     * names exactly as declared.
     */
    public final class LoginRequestVO {
        String userId;
        String roomName;
        String userName;
        String adminYn;
        String startTime;
        String endTime;
        String blackListYn;
        String targetId;

        private LoginRequestVO() {
        }
    }
}
