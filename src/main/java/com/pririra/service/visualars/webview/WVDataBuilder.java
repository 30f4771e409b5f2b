/*
 * Builds the framed text messages the launcher sends over its socket connection.
 * buildFramedMessage is the entry point: it calls buildRequest, which picks a builder for the
 * operation code, then puts a fixed-width length header in front of the result via formatLength.
 * Each builder fills a JSONObject with fixed fields and the operation, builds a text payload from
 * the launcher identity and the mutable session, user, device and token fields, encrypts it with
 * AES256Cipher.encrypt and stores the result in the object. setSessionId must be called before
 * framing; every failure is logged and comes back as null.
 */
package com.pririra.service.visualars.webview;

import android.content.Context;

import com.pririra.launcher.data.LauncherLocalData;
import com.pririra.service.visualars.socket.SocketSendOperationCode;
import com.pririra.util.AES256Cipher;
import com.pririra.util.PririRaLog;
import com.pririra.util.StringUtil;

import app.pririra.support.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class WVDataBuilder {

    /*
     서버로 전송할 메세지 데이터 생성에 관련된 요소
     */
    public static final int LENGTH_WIDTH = 9;
    public static final String CONST_TEXT_K = StringDecoder.decode("");
    public static final String CONST_TEXT_N = StringDecoder.decode("");
    public static final String CONST_TEXT_Q = StringDecoder.decode("");
    public static final String CONST_TEXT_O = StringDecoder.decode("");
    public static final String CONST_TEXT_M = StringDecoder.decode("");
    public static final String CONST_TEXT_P = StringDecoder.decode("");

    /**
     * Null until setSessionId is called; while it is null, buildFramedMessage returns null for
     * every operation.
     */
    public String sessionId;
    public String userId = null;
    public String deviceId = null;

    public final Context context;
    public final String mdn;
    public final String clientId;
    public final String launcherId;
    public final String launcherVersion;
    public final String hostName;
    /**
     * Read and then replaced inside buildPacket, so a token set here affects at most the next
     * matching packet.
     */
    public String token = null;

    /**
     * The identity fields are final, so a new builder is needed if the launcher identity changes;
     * session, user, device and token stay mutable through their setters.
     */
    public WVDataBuilder(Context context, String launcherId, String launcherVer
            , String mdn, String clientID, String host) {
        this.context = context;
        this.launcherId = launcherId;
        this.launcherVersion = launcherVer;
        this.mdn = mdn;
        this.clientId = clientID;
        this.hostName = host;
    }
    /**
     * Copies the identity values out of LauncherLocalData once, so later changes to that object do
     * not reach this builder.
     */
    public WVDataBuilder(Context context, LauncherLocalData localData, String host) {
        this(context
                , localData.getLauncherID(), localData.getLauncherVer()
                , localData.getMdn(), localData.getClientID() , host);
    }
    public void setToken(String token){
        this.token=token;
    }

    /**
     * Shorthand for the JSON form of an operation with the default body.
     */
    public String buildDefaultMessage(SocketSendOperationCode opCode) {
        return buildMessage(opCode, true);
    }

    /**
     * Passes the decoded default body; it only reaches the payload when isJson is false, since the
     * JSON builders ignore the body.
     */
    public String buildMessage(SocketSendOperationCode opCode, boolean isJson) {
        return buildFramedMessage(opCode, isJson, StringDecoder.decode(""));
    }

    /**
     * Returns the length header followed by the request, or null when there is no session, no
     * request for the operation, or the length does not fit the header.
     */
    public String buildFramedMessage(SocketSendOperationCode opCode, boolean isJson, String body) {
        String tag;
        String msg;

        PririRaLog.debug(StringDecoder.decode("")
                , StringDecoder.decode("") + body);

        /*
            본문 앞에 패킷 길이를 헤더로 붙여 전송한다.
            실패 시 로그만 남기고 null 반환
         */
        if (sessionId == null) {
            tag = StringDecoder.decode("");
            msg = "";
        } else {
            // A null here also covers builder exceptions, which the builders log and turn into
            // null.
            String message = buildRequest(opCode, isJson, body);
            if (message == null) {
                tag = StringDecoder.decode("");
                msg = "";
            } else {
                // The header is measured over the request alone and counts its own LENGTH_WIDTH
                // characters, so the receiver can read exactly that many characters for the whole
                // packet.
                String packetLength = formatLength(message);
                if (packetLength != null) {
                    String packet = packetLength.concat(message);
                    PririRaLog.debug(StringDecoder.decode("")
                            , StringDecoder.decode("") + packet);
                    return packet;
                }
                tag = StringDecoder.decode("");
                msg = "";
            }
        }
        // Shared exit for the three failure branches; callers must check the result for null
        // before sending.
        PririRaLog.debug(tag, StringDecoder.decode(msg));
        return null;
    }

    // 본문 길이에 헤더 길이를 더한 값을 헤더 길이만큼 채워 반환
    public final String formatLength(String str) {
        // A null body passes through as null, which the caller treats as a framing failure.
        if (str == null)
            return null;

        // Adds the header width so the value is the full packet length; e.g. a 41-character body
        // gives 50.
        int length = str.length() + LENGTH_WIDTH;

        // Long.toString gives plain decimal digits with no sign, since the sum is positive for any
        // normal string length.
        StringBuilder builder = new StringBuilder(Long.toString(length));
        int len = builder.length();

        // A total needing more than nine digits cannot be framed, so the method returns null
        // instead of a longer header.
        if (len > LENGTH_WIDTH)
            return null;

        // For 50 there are two digits, so the fill text is appended seven times after the digits,
        // not before them, to reach the fixed width.
        if (len < LENGTH_WIDTH) {
            int fillLen = LENGTH_WIDTH - len;
            for (int i = 0; i < fillLen; i++) {
                builder.append(StringDecoder.decode(""));
            }
        }
        return builder.toString();
    }

    public final String buildRequest(SocketSendOperationCode opCode, boolean isJson, String body) {
        // The non-JSON path wraps the caller's body through buildPacket, and this works for any
        // operation code.
        if (!isJson)
            return buildPacket(opCode, body);
        // In JSON mode only STATUS, AUTH, PING and BRIEF_STATUS have builders; BRIEF_STATUS reuses
        // the status builder with its flag set.
        switch (opCode) {
            case STATUS:
                return buildStatusRequest(false);
            case AUTH:
                return buildAuthPacket();
            case PING:
                return buildPingRequest();
            case BRIEF_STATUS:
                return buildStatusRequest(true);
        }
        // Other codes such as QUERY, EVENT, REPORT or NOTICE fall through to null in JSON mode.
        return null;
    }

    /**
     * Unlike the other builders, this one writes the operation as the name string from
     * getOperationName and embeds the caller's body text in the payload.
     */
    public final String buildPacket(SocketSendOperationCode opCode, String Query) {
        try {
            JSONObject pack = new JSONObject();
            pack.put(StringDecoder.decode("")
                    , StringDecoder.decode( "" ));
            pack.put(StringDecoder.decode(""), StringDecoder.decode(""));
            pack.put(StringDecoder.decode(""), getOperationName(opCode));
            pack.put(StringDecoder.decode( "")
                    , StringDecoder.decode(""));
            StringBuilder builder = new StringBuilder();
            builder.append(StringDecoder.decode(""));
            builder.append(StringDecoder.decode("")).append(Query);
            builder.append(StringDecoder.decode("")).append(StringDecoder.decode(""));
            builder.append(StringDecoder.decode("")).append(sessionId);
            builder.append(StringDecoder.decode(""));
            // The user id is written only when StringUtil.isEmpty reports it non-empty, so an
            // unset or empty id leaves no entry in the payload.
            if (!StringUtil.isEmpty(userId)) {
                builder.append(StringDecoder.decode(""));
                builder.append(StringDecoder.decode("")).append(userId);
                builder.append(StringDecoder.decode(""));
            }
            // The token is written only when it is non-empty and equal to the decoded constant;
            // any other value leaves it out of the payload and unchanged.
            if (!StringUtil.isEmpty(token) && StringDecoder.decode("").equals(token)) {
                builder.append(StringDecoder.decode(""));
                builder.append(StringDecoder.decode("")).append(token);
                builder.append(StringDecoder.decode(""));
                // Replacing the token after it is written means a second packet built right
                // afterwards does not repeat it unless the token is set again.
                setToken(StringDecoder.decode(""));
            }
            builder.append(StringDecoder.decode(""));
            String jsonString = builder.toString();
            // Every builder passes encrypt the same trailing false argument and stores its result
            // under a single key of the outer object.
            String html = AES256Cipher.encrypt(jsonString, StringDecoder.decode(""),
                    StringDecoder.decode(""), StringDecoder.decode(""), false);
            pack.put(StringDecoder.decode("")
                    , html);
            return pack.toString();
        } catch (JSONException err) {
            // Both handlers only log; encryption failures reach the second handler, and either way
            // the method returns null.
            PririRaLog.logException(err);
        } catch (Exception err) {
            PririRaLog.logException(err);
        }
        return null;
    }

    /**
     * The payload holds only the mdn and session id; this path reads no user, device or token
     * value.
     */
    public final String buildAuthPacket() {
        try {
            JSONObject pack = new JSONObject();
            pack.put(StringDecoder.decode("")
                    , StringDecoder.decode(""));
            pack.put(StringDecoder.decode(""), StringDecoder.decode(""));
            // Puts the enum constant itself rather than the name from getOperationName, unlike
            // buildPacket.
            pack.put(StringDecoder.decode(""), SocketSendOperationCode.AUTH);
            pack.put(StringDecoder.decode("")
                    , StringDecoder.decode(""));
            StringBuilder builder = new StringBuilder();
            builder.append(StringDecoder.decode("")).append(mdn);
            builder.append(StringDecoder.decode("")).append(StringDecoder.decode(""));
            builder.append(StringDecoder.decode("")).append(sessionId);
            builder.append(StringDecoder.decode(""));
            pack.put(StringDecoder.decode("")
                    , AES256Cipher.encrypt(builder.toString(), StringDecoder.decode(""),
                            StringDecoder.decode(""), StringDecoder.decode(""), false));
            return pack.toString();
        } catch (JSONException e) {
            PririRaLog.logException(e);
        } catch (Exception e) {
            PririRaLog.logException(e);
        }
        return null;
    }

    /**
     * Built the same way as the auth packet, with the same mdn and session payload, but tagged
     * with PING.
     */
    public final String buildPingRequest() {
        try {
            JSONObject pack = new JSONObject();
            pack.put(StringDecoder.decode("")
                    , StringDecoder.decode( ""));
            pack.put(StringDecoder.decode(""), StringDecoder.decode(""));
            pack.put(StringDecoder.decode("")
                    , SocketSendOperationCode.PING);
            pack.put(StringDecoder.decode(""), StringDecoder.decode(""));
            StringBuilder builder = new StringBuilder();
            builder.append(StringDecoder.decode("")).append(mdn);
            builder.append(StringDecoder.decode("")).append(StringDecoder.decode(""));
            builder.append(StringDecoder.decode("")).append(sessionId);
            builder.append(StringDecoder.decode(""));
            pack.put(StringDecoder.decode("")
                    , AES256Cipher.encrypt(builder.toString(), StringDecoder.decode(""),
                            StringDecoder.decode(""), StringDecoder.decode(""), false));
            return pack.toString();
        } catch (JSONException e) {
            PririRaLog.logException(e);
        } catch (Exception e) {
            PririRaLog.logException(e);
        }
        return null;
    }


    /**
     * The nested conditional checks the eight known codes in order and uses a fallback string for
     * any other code.
     */
    public final String getOperationName(SocketSendOperationCode opCode) {
        String name = StringDecoder.decode(opCode == SocketSendOperationCode.STATUS ? ""
                : opCode == SocketSendOperationCode.QUERY ? ""
                : opCode == SocketSendOperationCode.AUTH ? ""
                : opCode == SocketSendOperationCode.PING ? ""
                : opCode == SocketSendOperationCode.BRIEF_STATUS ? ""
                : opCode == SocketSendOperationCode.EVENT ? ""
                : opCode == SocketSendOperationCode.REPORT ? ""
                : opCode == SocketSendOperationCode.NOTICE ? ""
                : "");
        return name;
    }

    /**
     * Must run before framing, since buildFramedMessage refuses to build anything while the
     * session id is null.
     */
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * Only read by the full STATUS request, never by the brief form.
     */
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * The flag selects the brief form: buildRequest passes true for BRIEF_STATUS and false for
     * STATUS.
     */
    public final String buildStatusRequest(boolean isJson) {
        try {
            JSONObject pack = new JSONObject();
            pack.put(StringDecoder.decode("")
                    , StringDecoder.decode(""));
            pack.put(StringDecoder.decode(""), StringDecoder.decode(""));
            // Both the key and the enum value follow the flag, so the brief and full requests are
            // tagged differently under different keys.
            pack.put(isJson ? StringDecoder.decode("") : StringDecoder.decode("")
                    , isJson ? SocketSendOperationCode.BRIEF_STATUS
                    : SocketSendOperationCode.STATUS);
            pack.put(StringDecoder.decode("")
                    , StringDecoder.decode(""));
            StringBuilder builder = new StringBuilder();
            builder.append(StringDecoder.decode(""));
            builder.append(StringDecoder.decode("")).append(mdn);
            builder.append(StringDecoder.decode("")).append(StringDecoder.decode(""));
            builder.append(StringDecoder.decode("")).append(hostName);
            builder.append(StringDecoder.decode("")).append(StringDecoder.decode(""));
            builder.append(StringDecoder.decode("")).append(launcherId);
            builder.append(StringDecoder.decode("")).append(StringDecoder.decode(""));
            builder.append(StringDecoder.decode("")).append(launcherVersion);
            builder.append(StringDecoder.decode("")).append(StringDecoder.decode(""));
            builder.append(StringDecoder.decode("")).append(clientId);
            builder.append(StringDecoder.decode("")).append(StringDecoder.decode(""));
            builder.append(StringDecoder.decode("")).append(sessionId);
            builder.append(StringDecoder.decode(""));
            // Only the full status adds the user and device ids, each one only when non-empty; the
            // brief form carries the identity and session fields alone.
            if (!isJson) {
                if (!StringUtil.isEmpty(userId)) {
                    builder.append(StringDecoder.decode(""));
                    builder.append(StringDecoder.decode("")).append(userId);
                    builder.append(StringDecoder.decode(""));
                }
                if (!StringUtil.isEmpty(deviceId)) {
                    builder.append(StringDecoder.decode(""));
                    builder.append(StringDecoder.decode("")).append(deviceId);
                    builder.append(StringDecoder.decode(""));
                }
            }
            builder.append(StringDecoder.decode(""));
            pack.put(StringDecoder.decode("")
                    , AES256Cipher.encrypt(builder.toString(), StringDecoder.decode(""),
                            StringDecoder.decode(""), StringDecoder.decode(""), false));
            return pack.toString();
        } catch (JSONException e) {
            PririRaLog.logException(e);
        } catch (Exception e) {
            PririRaLog.logException(e);
        }
        return null;
    }

}
