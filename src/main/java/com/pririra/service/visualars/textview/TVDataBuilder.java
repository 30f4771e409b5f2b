/*
 * Builds the JSON request packets a socket client sends, from identity values fixed at
 * construction plus a session token and optional secondary and tertiary ids set later through
 * setters. buildFramedRequest is the entry point: it refuses to run without a session token, asks
 * buildPacketBody for a body, prefixes a fixed-width length field from buildLengthPrefix, and
 * returns the joined string, or null if any step fails. buildPacketBody chooses between message
 * and control packets by the isControl flag, and between an encrypted and a plain variant of each
 * by testing channelPrefix. Encrypted variants keep some fields in the outer JSON and join the
 * rest into one string encrypted by AES256Cipher, while plain variants put every field directly
 * into the JSON.
 */
package com.pririra.service.visualars.textview;

import android.content.Context;

import com.pririra.launcher.data.LauncherLocalData;
import com.pririra.service.visualars.socket.SocketSendOperationCode;
import com.pririra.util.AES256Cipher;
import com.pririra.util.PririRaLog;
import com.pririra.util.StringUtil;

import app.pririra.support.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class TVDataBuilder {
    public static final String CIPHER_KEY = StringDecoder.decode("");
    public static final String CIPHER_IV = StringDecoder.decode("");
    public static final String CIPHER_SALT = StringDecoder.decode("");

    // 패킷길이 헤더
    public static final int LENGTH_PREFIX_WIDTH = 9;

    public static final String LOG_TAG = StringDecoder.decode("");

    public static final String PREFIX_TAG = StringDecoder.decode("");

    public static final String DEFAULT_TEXT = StringDecoder.decode("");

    public final Context appContext;
    public final String launcherId;
    public final String launcherVersion;
    public final String mdn;
    public final String clientId;
    public final String serviceTag;
    /**
     * buildPacketBody tests how this value starts to pick the encrypted or plain builders; a value
     * that StringUtil.isEmpty reports empty always selects the plain ones.
     */
    public final String channelPrefix;
    /**
     * Both start null and stay out of every packet until a setter gives them a non-empty value;
     * each builder checks them again on every build.
     */
    public String secondaryId = null;
    public String tertiaryId = null;
    /**
     * Has no initial value; buildFramedRequest returns null until setSessionToken supplies one,
     * and setting it back to null blocks building again.
     */
    public String sessionToken;

    /**
     * Puts fixed fields and the enum constant l itself, not encodeOperation's string, into the
     * outer JSON, then joins mdn and sessionToken between fixed pieces and stores the encrypted
     * result under one key. A null mdn or token is appended by StringBuilder as the text "null"
     * rather than failing.
     */
    public final String buildEncryptedHello() {
        try {
            JSONObject requestJson = new JSONObject();
            requestJson.put(StringDecoder.decode(""), StringDecoder.decode(""));
            requestJson.put(StringDecoder.decode(""), StringDecoder.decode(""));
            requestJson.put(StringDecoder.decode(""), SocketSendOperationCode.l);
            requestJson.put(StringDecoder.decode(""), StringDecoder.decode(""));
            StringBuilder plainPayload = new StringBuilder();
            plainPayload.append(StringDecoder.decode(""));
            plainPayload.append(mdn);
            plainPayload.append(StringDecoder.decode(""));
            plainPayload.append(StringDecoder.decode(""));
            plainPayload.append(StringDecoder.decode(""));
            plainPayload.append(sessionToken);
            plainPayload.append(StringDecoder.decode(""));

            // Any exception thrown here lands in the general catch below, so the caller gets null,
            // which buildFramedRequest turns into a logged null return.
            String encryptedPayload = AES256Cipher.encrypt(plainPayload.toString(), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), false);
            requestJson.put(StringDecoder.decode(""), encryptedPayload);

            return requestJson.toString();
        } catch (JSONException e) {
            PririRaLog.logException(e);
            return null;
        } catch (Exception e) {
            PririRaLog.logException(e);
            return null;
        }
    }

    /**
     * Compares opcode by reference against eight specific constants, each mapped to its own
     * decoded string; every other constant, and a null opcode, falls through to the final default
     * string without throwing.
     */
    public final String encodeOperation(SocketSendOperationCode opcode) {
        String encoded = opcode == SocketSendOperationCode.h ? StringDecoder.decode("")
                : opcode == SocketSendOperationCode.f ? StringDecoder.decode("")
                : opcode == SocketSendOperationCode.l ? StringDecoder.decode("")
                : opcode == SocketSendOperationCode.d ? StringDecoder.decode("")
                : opcode == SocketSendOperationCode.e ? StringDecoder.decode("")
                : opcode == SocketSendOperationCode.q ? StringDecoder.decode("")
                : opcode == SocketSendOperationCode.m ? StringDecoder.decode("")
                : opcode == SocketSendOperationCode.p ? StringDecoder.decode("")
                : StringDecoder.decode("");

        return encoded;
    }

    /**
     * Builds the encrypted form of a non-control packet for any opcode. Unlike the hello, session
     * and goodbye builders, the outer JSON carries the string from encodeOperation rather than the
     * enum constant.
     */
    public final String buildEncryptedMessage(SocketSendOperationCode opcode, String text) {
        try {
            JSONObject requestJson = new JSONObject();
            requestJson.put(StringDecoder.decode(""), StringDecoder.decode(""));
            String taggedValue;
            String versionTag;
            // Opcodes m and p get a different key and value from every other opcode;
            // buildPlainMessage makes the same split, so the two variants must change together.
            if (opcode == SocketSendOperationCode.m || opcode == SocketSendOperationCode.p) {
                versionTag = StringDecoder.decode("");
                taggedValue = StringDecoder.decode("");
            } else {
                versionTag = StringDecoder.decode("");
                taggedValue = StringDecoder.decode("");
            }

            requestJson.put(versionTag, taggedValue);
            requestJson.put(StringDecoder.decode(""), encodeOperation(opcode));
            requestJson.put(StringDecoder.decode(""), StringDecoder.decode(""));

            StringBuilder payloadBuilder = new StringBuilder();
            payloadBuilder.append(StringDecoder.decode(""));
            payloadBuilder.append(StringDecoder.decode(""));
            // A null text is appended as the four characters "null"; with the default content from
            // buildRequestWithFlag it is the decoded default string.
            payloadBuilder.append(text);
            payloadBuilder.append(StringDecoder.decode(""));
            payloadBuilder.append(StringDecoder.decode(""));
            payloadBuilder.append(StringDecoder.decode(""));
            payloadBuilder.append(sessionToken);
            payloadBuilder.append(StringDecoder.decode(""));

            // secondaryId joins the encrypted text only when non-empty, so the same builder yields
            // a shorter payload before setSecondaryId is called.
            if (!StringUtil.isEmpty(secondaryId)) {
                payloadBuilder.append(StringDecoder.decode(""));
                payloadBuilder.append(StringDecoder.decode(""));
                payloadBuilder.append(secondaryId);
                payloadBuilder.append(StringDecoder.decode(""));
            }

            // The closing piece is appended after the optional block, so it ends the payload
            // whether or not secondaryId was included.
            payloadBuilder.append(StringDecoder.decode(""));

            String encPayload = AES256Cipher.encrypt(payloadBuilder.toString(), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), false);
            requestJson.put(StringDecoder.decode(""), encPayload);

            return requestJson.toString();
        } catch (JSONException e) {
            PririRaLog.logException(e);
            return null;
        } catch (Exception e) {
            PririRaLog.logException(e);
            return null;
        }
    }

    /**
     * With isControl false, any opcode is sent as a message carrying content. With isControl true,
     * content is ignored and only h, l, e and d have builders; any other opcode returns null,
     * which buildFramedRequest logs. A null opcode reaches the switch only on the control path,
     * where it throws NullPointerException that nothing here catches.
     */
    public final String buildPacketBody(SocketSendOperationCode opcode, boolean isControl, String content) {
        if (!isControl) {
            if (!StringUtil.isEmpty(channelPrefix) && channelPrefix.startsWith(StringDecoder.decode(""))) {
                return buildEncryptedMessage(opcode, content);
            } else {
                return buildPlainMessage(opcode, content);
            }
        } else {
            switch (opcode) {
                case h:
                    // Cases h and e share one session builder: h passes false and e passes true,
                    // which decides the opcode written and whether the secondary and tertiary ids
                    // are included.
                    if (!StringUtil.isEmpty(channelPrefix) && channelPrefix.startsWith(StringDecoder.decode(""))) {
                        return buildEncryptedSession(false);
                    } else {
                        return buildPlainSession(false);
                    }
                case l:
                    if (!StringUtil.isEmpty(channelPrefix) && channelPrefix.startsWith(StringDecoder.decode(""))) {
                        return buildEncryptedHello();
                    } else {
                        return buildPlainHello();
                    }
                case e:
                    if (!StringUtil.isEmpty(channelPrefix) && channelPrefix.startsWith(StringDecoder.decode(""))) {
                        return buildEncryptedSession(true);
                    } else {
                        return buildPlainSession(true);
                    }
                case d:
                    if (!StringUtil.isEmpty(channelPrefix) && channelPrefix.startsWith(StringDecoder.decode(""))) {
                        return buildEncryptedGoodbye();
                    } else {
                        return buildPlainGoodbye();
                    }
                default:
                    return null;
            }
        }
    }

    // Total length (payload plus prefix width), padded to the prefix width; null if it does not fit
    public final String buildLengthPrefix(String payload) {
        // The total counts the nine prefix characters as well as the body, so the number describes
        // the whole packet; a 91-character body gives 100. The count is String.length, which is
        // UTF-16 code units, not bytes.
        int totalLength = payload.length() + LENGTH_PREFIX_WIDTH;
        StringBuilder prefixBuilder = new StringBuilder(Long.toString(totalLength));
        // Despite its name, missing holds the digit count of the total, for example 3 for 100.
        int missing = prefixBuilder.length();
        // Ten digits would only be needed for a total of at least 1,000,000,000, and such a prefix
        // could not fit the fixed width.
        if (missing > LENGTH_PREFIX_WIDTH) {
            return null;
        }

        // Padding goes after the digits: for 100 the loop appends the pad string six times, so the
        // digits lead. TVPacketData.parsePayloadLength strips a pattern from the header before
        // parsing the number.
        if (missing < LENGTH_PREFIX_WIDTH) {
            int need = LENGTH_PREFIX_WIDTH - missing;
            for (int i = 0; i < need; ++i) {
                prefixBuilder.append(StringDecoder.decode(""));
            }
        }

        return prefixBuilder.toString();
    }

    /**
     * isStart picks both the outer key and the opcode stored there, e for true and h for false.
     * The encrypted text joins mdn, serviceTag, launcherId, launcherVersion, clientId and
     * sessionToken in that fixed order, each between fixed pieces.
     */
    public final String buildEncryptedSession(boolean isStart) {
        try {
            JSONObject requestJson = new JSONObject();
            requestJson.put(StringDecoder.decode(""), StringDecoder.decode(""));
            requestJson.put(StringDecoder.decode(""), StringDecoder.decode(""));
            String opField = isStart ? StringDecoder.decode("") : StringDecoder.decode("");
            SocketSendOperationCode opCode = isStart ? SocketSendOperationCode.e : SocketSendOperationCode.h;
            requestJson.put(opField, opCode);
            requestJson.put(StringDecoder.decode(""), StringDecoder.decode(""));
            StringBuilder payloadBuilder = new StringBuilder();
            payloadBuilder.append(StringDecoder.decode(""));
            payloadBuilder.append(StringDecoder.decode(""));
            payloadBuilder.append(mdn);
            payloadBuilder.append(StringDecoder.decode(""));
            payloadBuilder.append(StringDecoder.decode(""));
            payloadBuilder.append(StringDecoder.decode(""));
            payloadBuilder.append(serviceTag);
            payloadBuilder.append(StringDecoder.decode(""));
            payloadBuilder.append(StringDecoder.decode(""));
            payloadBuilder.append(StringDecoder.decode(""));
            payloadBuilder.append(launcherId);
            payloadBuilder.append(StringDecoder.decode(""));
            payloadBuilder.append(StringDecoder.decode(""));
            payloadBuilder.append(StringDecoder.decode(""));
            payloadBuilder.append(launcherVersion);
            payloadBuilder.append(StringDecoder.decode(""));
            payloadBuilder.append(StringDecoder.decode(""));
            payloadBuilder.append(StringDecoder.decode(""));
            payloadBuilder.append(clientId);
            payloadBuilder.append(StringDecoder.decode(""));
            payloadBuilder.append(StringDecoder.decode(""));
            payloadBuilder.append(StringDecoder.decode(""));
            payloadBuilder.append(sessionToken);
            payloadBuilder.append(StringDecoder.decode(""));
            // Only the h form carries secondaryId and tertiaryId, and each is added only when
            // non-empty, which matches buildPlainSession.
            if (!isStart) {
                if (!StringUtil.isEmpty(secondaryId)) {
                    payloadBuilder.append(StringDecoder.decode(""));
                    payloadBuilder.append(StringDecoder.decode(""));
                    payloadBuilder.append(secondaryId);
                    payloadBuilder.append(StringDecoder.decode(""));
                }

                if (!StringUtil.isEmpty(tertiaryId)) {
                    payloadBuilder.append(StringDecoder.decode(""));
                    payloadBuilder.append(StringDecoder.decode(""));
                    payloadBuilder.append(tertiaryId);
                    payloadBuilder.append(StringDecoder.decode(""));
                }
            }

            payloadBuilder.append(StringDecoder.decode(""));
            String encPayload = AES256Cipher.encrypt(payloadBuilder.toString(), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), false);
            requestJson.put(StringDecoder.decode(""), encPayload);
            return requestJson.toString();
        } catch (JSONException e) {
            PririRaLog.logException(e);
            return null;
        } catch (Exception e) {
            PririRaLog.logException(e);
            return null;
        }
    }

    /**
     * Has the same shape as buildEncryptedHello, with d as the opcode and the same mdn and
     * sessionToken in the encrypted text.
     */
    public final String buildEncryptedGoodbye() {
        try {
            JSONObject requestJson = new JSONObject();
            requestJson.put(StringDecoder.decode(""), StringDecoder.decode(""));
            requestJson.put(StringDecoder.decode(""), StringDecoder.decode(""));
            requestJson.put(StringDecoder.decode(""), SocketSendOperationCode.d);
            requestJson.put(StringDecoder.decode(""), StringDecoder.decode(""));
            StringBuilder plainPayload = new StringBuilder();
            plainPayload.append(StringDecoder.decode(""));
            plainPayload.append(mdn);
            plainPayload.append(StringDecoder.decode(""));
            plainPayload.append(StringDecoder.decode(""));
            plainPayload.append(StringDecoder.decode(""));
            plainPayload.append(sessionToken);
            plainPayload.append(StringDecoder.decode(""));
            String encryptedPayload = AES256Cipher.encrypt(plainPayload.toString(), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), false);
            requestJson.put(StringDecoder.decode(""), encryptedPayload);

            return requestJson.toString();
        } catch (JSONException e) {
            PririRaLog.logException(e);
            return null;
        } catch (Exception e) {
            PririRaLog.logException(e);
            return null;
        }
    }

    /**
     * Always builds a control packet; the content argument passed on is ignored by every control
     * builder.
     */
    public String buildRequest(SocketSendOperationCode opcode) {
        return buildRequestWithFlag(opcode, true);
    }

    /**
     * Passes the decoded default string as content, which becomes the message text only when
     * isControl is false.
     */
    public String buildRequestWithFlag(SocketSendOperationCode opcode, boolean isControl) {
        return buildFramedRequest(opcode, isControl, StringDecoder.decode(""));
    }

    /**
     * The token check comes first because every builder embeds sessionToken. Each failing step
     * logs and returns null, so callers must treat null as a packet that was not built.
     */
    public String buildFramedRequest(SocketSendOperationCode opcode, boolean isControl, String content) {
        if (sessionToken == null) {
            PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode(""));
            return null;
        }

        String bodyPayload = buildPacketBody(opcode, isControl, content);
        if (bodyPayload == null) {
            PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode(""));
            return null;
        }

        String packetLength = buildLengthPrefix(bodyPayload);
        if (packetLength == null) {
            PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode(""));
            return null;
        }

        // Inserting at index 0 of an empty builder is the same as appending, so the length prefix
        // comes first, followed by the body it measures.
        String finalPacket = (new StringBuilder()).insert(0, packetLength).append(bodyPayload).toString();
        PririRaLog.debug(StringDecoder.decode(""), (new StringBuilder()).insert(0, StringDecoder.decode("")).append(finalPacket).toString());
        return finalPacket;
    }

    /**
     * Carries the same data as buildEncryptedHello, but mdn and sessionToken are separate JSON
     * fields. Because JSONObject.put with a null value removes the key, a null mdn or token leaves
     * that field out instead of writing "null".
     */
    public final String buildPlainHello() {
        try {
            JSONObject requestJson = new JSONObject();
            requestJson.put(StringDecoder.decode(""), StringDecoder.decode(""));
            requestJson.put(StringDecoder.decode(""), StringDecoder.decode(""));
            requestJson.put(StringDecoder.decode(""), SocketSendOperationCode.l);
            requestJson.put(StringDecoder.decode(""), StringDecoder.decode(""));
            requestJson.put(StringDecoder.decode(""), mdn);
            requestJson.put(StringDecoder.decode(""), sessionToken);
            return requestJson.toString();
        } catch (Exception e) {
            PririRaLog.logException(e);
            return null;
        }
    }

    /**
     * Mirrors buildEncryptedMessage with every field in plain JSON. A null text removes its key
     * rather than failing, and secondaryId appears only when non-empty.
     */
    public final String buildPlainMessage(SocketSendOperationCode opcode, String text) {
        try {
            JSONObject requestJson = new JSONObject();
            requestJson.put(StringDecoder.decode(""), StringDecoder.decode(""));
            String cidTag;
            String cidValue;
            if (opcode == SocketSendOperationCode.m || opcode == SocketSendOperationCode.p) {
                cidTag = StringDecoder.decode("");
                cidValue = StringDecoder.decode("");
            } else {
                cidTag = StringDecoder.decode("");
                cidValue = StringDecoder.decode("");
            }
            requestJson.put(cidTag, cidValue);
            requestJson.put(StringDecoder.decode(""), encodeOperation(opcode));
            requestJson.put(StringDecoder.decode(""), StringDecoder.decode(""));
            requestJson.put(StringDecoder.decode(""), text);
            requestJson.put(StringDecoder.decode(""), sessionToken);

            if (!StringUtil.isEmpty(secondaryId)) {
                requestJson.put(StringDecoder.decode(""), secondaryId);
            }

            return requestJson.toString();
        } catch (Exception e) {
            PririRaLog.logException(e);
            return null;
        }
    }

    /**
     * Mirrors buildEncryptedSession: only the non-start form writes secondaryId and tertiaryId.
     * The shared identity fields follow the opcode, and any null among them leaves its key out of
     * the JSON.
     */
    public final String buildPlainSession(boolean isStart) {
        try {
            JSONObject requestJson = new JSONObject();
            requestJson.put(StringDecoder.decode(""), StringDecoder.decode(""));
            requestJson.put(StringDecoder.decode(""), StringDecoder.decode(""));
            if (isStart) {
                requestJson.put(StringDecoder.decode(""), SocketSendOperationCode.e);
            } else {
                requestJson.put(StringDecoder.decode(""), SocketSendOperationCode.h);
                if (!StringUtil.isEmpty(secondaryId)) {
                    requestJson.put(StringDecoder.decode(""), secondaryId);
                }

                if (!StringUtil.isEmpty(tertiaryId)) {
                    requestJson.put(StringDecoder.decode(""), tertiaryId);
                }
            }

            requestJson.put(StringDecoder.decode(""), StringDecoder.decode(""));
            requestJson.put(StringDecoder.decode(""), mdn);
            requestJson.put(StringDecoder.decode(""), serviceTag);
            requestJson.put(StringDecoder.decode(""), launcherId);
            requestJson.put(StringDecoder.decode(""), launcherVersion);
            requestJson.put(StringDecoder.decode(""), clientId);
            requestJson.put(StringDecoder.decode(""), sessionToken);
            return requestJson.toString();
        } catch (Exception e) {
            PririRaLog.logException(e);
            return null;
        }
    }

    /**
     * Mirrors buildEncryptedGoodbye, with mdn and sessionToken stored as their own JSON fields.
     */
    public final String buildPlainGoodbye() {
        try {
            JSONObject requestJson = new JSONObject();
            requestJson.put(StringDecoder.decode(""), StringDecoder.decode(""));
            requestJson.put(StringDecoder.decode(""), StringDecoder.decode(""));
            requestJson.put(StringDecoder.decode(""), SocketSendOperationCode.d);
            requestJson.put(StringDecoder.decode(""), StringDecoder.decode(""));
            requestJson.put(StringDecoder.decode(""), mdn);
            requestJson.put(StringDecoder.decode(""), sessionToken);
            return requestJson.toString();
        } catch (Exception e) {
            PririRaLog.logException(e);
            return null;
        }
    }

    public void setSessionToken(String token) {
        sessionToken = token;
    }

    public void setTertiaryId(String id) {
        tertiaryId = id;
    }

    /**
     * Reads launcher ID, version, mdn and client ID from launcherData once; since the fields are
     * final, later changes to launcherData are not seen. serviceId becomes serviceTag and
     * channelTag becomes channelPrefix.
     */
    public TVDataBuilder(Context ctx, LauncherLocalData launcherData, String serviceId, String channelTag) {
        this(ctx, launcherData.getLauncherID(), launcherData.getLauncherVer(), launcherData.getMdn(), launcherData.getClientID(), serviceId, channelTag);
    }

    public void setSecondaryId(String id) {
        secondaryId = id;
    }

    /**
     * Stores every argument as given, with no null or empty checks; the builders deal with such
     * values when a packet is built.
     */
    public TVDataBuilder(Context ctx, String launcherId, String launcherVersion, String mdn, String clientId, String serviceTag, String channelPrefix) {
        appContext = ctx;
        this.launcherId = launcherId;
        this.launcherVersion = launcherVersion;
        this.mdn = mdn;
        this.clientId = clientId;
        this.serviceTag = serviceTag;
        this.channelPrefix = channelPrefix;
    }
}
