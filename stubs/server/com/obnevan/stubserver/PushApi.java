/*
 * The push SDKs' message server (msg-api, the PMS_API_SERVER_URL of com.drataro and com.tms): each
 * "<api>.m" call posts the form field d. For deviceCert, d is the request JSON encoded with the
 * default key; for the others it is {"id": appUserId, "data": JSON encoded with the device's
 * encKey} encoded with the default key. newMsg lists the stored messages of the device's customer
 * with their read marks. The encoding is AES-128/ECB/PKCS5Padding of UTF-8 text,
 * Base64 (the SA2Enc/SA2Dec that the SDK uses). An answer goes back encoded the same way, or plain
 * when the request came plain. Devices, tokens, flags and read marks are kept in the Store.
 */
package com.obnevan.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

final class PushApi {
    static final String DEFAULT_KEY = "ENC_KEY_16_CHARS";
    private static final String[] FLAGS = {"notiFlag", "mktFlag", "msgFlag", "nightFlag"};

    private final Store store;
    private final SecureRandom random = new SecureRandom();

    PushApi(Store store) {
        this.store = store;
    }

    StubServer.Answer answer(String api, String body) {
        String d = StubServer.params(body).getOrDefault("d", body);
        String outer = decrypt(d, DEFAULT_KEY);
        boolean encoded = outer != null;
        JsonObject in, device = null;
        JsonObject out = new JsonObject();
        try {
            JsonObject o = JsonParser.parseString(encoded ? outer : d).getAsJsonObject();
            if (api.equals("deviceCert.m")) {
                in = o;
            } else {
                device = store.pushDevices.get(Backend.str(o, "id", ""));
                if (device == null) return reply(error("105", "unknown appUserId, deviceCert first"), encoded, DEFAULT_KEY);
                String data = Backend.str(o, "data", "{}");
                String inner = encoded ? decrypt(data, device.get("encKey").getAsString()) : data;
                if (inner == null) return reply(error("103", "decrypt fail"), encoded, DEFAULT_KEY);
                in = JsonParser.parseString(inner).getAsJsonObject();
            }
        } catch (RuntimeException e) {
            return reply(error("104", "parsing json error: " + e.getMessage()), encoded, DEFAULT_KEY);
        }
        switch (api) {
            case "deviceCert.m":
                device = deviceCert(in);
                out.add("appUserId", device.get("appUserId"));
                out.add("encKey", device.get("encKey"));
                out.addProperty("collectApiLogFlag", "N");
                out.addProperty("collectPrivateLogFlag", "N");
                out.addProperty("privateFlag", "N");
                out.addProperty("privateProtocol", "");
                out.addProperty("newMsgCnt", String.valueOf(unread(Backend.str(device, "custId", ""))));
                out.addProperty("code", "000");
                out.addProperty("msg", "success");
                return reply(flags(out, device), encoded, DEFAULT_KEY);
            case "login.m":
            case "loginPms.m":
                device.addProperty("custId", Backend.str(in, "custId", ""));
                flags(out, device);
                break;
            case "logout.m":
            case "logoutPms.m":
                device.addProperty("custId", "");
                flags(out, device);
                break;
            case "setConfig.m":
                for (String f : FLAGS) if (in.has(f)) device.add(f, in.get(f));
                flags(out, device);
                break;
            case "getFlag.m":
                flags(out, device);
                break;
            case "readMsg.m":
            case "clickMsg.m":
                out.addProperty("marked", mark(in.has("clicks") ? in.get("clicks") : in.has("reads") ? in.get("reads") : in.get("userMsgIds")));
                break;
            case "setMsgKind.m":
                if (in.has("Kind") && in.has("Flag")) device.getAsJsonObject("kinds").add(Backend.str(in, "Kind", ""), in.get("Flag"));
                out.add("kinds", device.get("kinds"));
                JsonArray data = new JsonArray();   // the same settings as the list the settings screen reads: [{kind: flag}]
                for (Map.Entry<String, JsonElement> k : device.getAsJsonObject("kinds").entrySet()) {
                    JsonObject one = new JsonObject();
                    one.add(k.getKey(), k.getValue());
                    data.add(one);
                }
                out.add("data", data);
                break;
            case "getMsgKind.m":
                out.add("kinds", device.get("kinds"));
                break;
            case "newMsg.m":
                out.add("msgs", newMsgs(Backend.str(device, "custId", ""), in));
                break;
            case "getSignKey.m":
                out.addProperty("signKey", device.get("appUserId").getAsString() + ":" + Backend.str(in, "pUrl", ""));
                out.addProperty("signPw", key());
                break;
            case "collectLog.m":
                device.addProperty("logs", device.get("logs").getAsInt() + 1);
                break;
            default:
                return reply(error("109", "api invalid: " + api), encoded, device.get("encKey").getAsString());
        }
        out.addProperty("code", "000");
        out.addProperty("msg", "success");
        return reply(out, encoded, device.get("encKey").getAsString());
    }

    /** Registers the device under its uuid, keeping its appUserId and flags when it comes again. */
    private JsonObject deviceCert(JsonObject in) {
        String uuid = Backend.str(in, "uuid", "");
        JsonObject device = null;
        for (JsonObject d : store.pushDevices.values()) if (uuid.equals(Backend.str(d, "uuid", null))) device = d;
        if (device == null) {
            device = new JsonObject();
            device.addProperty("appUserId", UUID.randomUUID().toString());
            for (String f : FLAGS) device.addProperty(f, "Y");
            device.add("kinds", new JsonObject());   // every kind of message the service sends is on at first
            for (JsonElement k : store.data.getAsJsonArray("pushKinds")) device.getAsJsonObject("kinds").addProperty(k.getAsString(), "Y");
            device.addProperty("logs", 0);
        }
        for (Map.Entry<String, JsonElement> e : in.entrySet()) device.add(e.getKey(), e.getValue());
        device.addProperty("encKey", key());
        store.pushDevices.put(device.get("appUserId").getAsString(), device);
        return device;
    }

    private JsonObject flags(JsonObject out, JsonObject device) {
        for (String f : FLAGS) out.add(f, device.get(f));
        return out;
    }

    /** Stores read marks: msgIds as strings or objects with msgId. */
    private int mark(JsonElement list) {
        int n = 0;
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : (JsonArray) list) {
                store.readMsgIds.add(e.isJsonObject() ? e.getAsJsonObject().get("msgId").getAsString() : e.getAsString());
                n++;
            }
        }
        return n;
    }

    /**
     * The customer's stored messages, newest first, a page (pageInfo page from 1, row per page) at a
     * time: type "N" those newer than reqUserMsgId, else ("P") those older (all when it is not
     * positive); exUserMsgId is left out. A message's userMsgId is its place in the store, from 1.
     */
    private JsonArray newMsgs(String custId, JsonObject in) {
        long req = number(Backend.str(in, "reqUserMsgId", "-1")), ex = number(Backend.str(in, "exUserMsgId", "-1"));
        JsonObject page = in.has("pageInfo") ? in.getAsJsonObject("pageInfo") : new JsonObject();
        long from = (Math.max(1, number(Backend.str(page, "page", "1"))) - 1) * Math.max(1, number(Backend.str(page, "row", "20")));
        long rows = Math.max(1, number(Backend.str(page, "row", "20")));
        boolean newer = "N".equals(Backend.str(in, "type", "P"));
        JsonArray out = new JsonArray();
        for (int i = store.pushMessages.size(); i >= 1 && out.size() < rows; i--) {
            JsonObject m = store.pushMessages.get(i - 1);
            if (!m.get("custNo").getAsString().equals(custId) || i == ex) continue;
            if (newer ? i <= req : req > 0 && i >= req) continue;
            if (from-- > 0) continue;
            JsonObject o = new JsonObject();
            o.addProperty("userMsgId", String.valueOf(i));
            o.add("msgId", m.get("msgId"));
            o.addProperty("msgGrpCd", Backend.str(m, "msgGrpCd", "00001"));
            o.add("pushTitle", m.get("title"));
            o.add("pushMsg", m.get("msg"));
            o.addProperty("pushImg", Backend.str(m, "img", ""));
            o.add("appLink", m.get("url"));
            o.add("regDate", m.get("date"));
            o.addProperty("readYn", store.readMsgIds.contains(m.get("msgId").getAsString()) ? "Y" : "N");
            out.add(o);
        }
        return out;
    }

    private static long number(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private int unread(String custId) {
        int n = 0;
        for (JsonObject m : store.pushMessages) {
            if (m.get("custNo").getAsString().equals(custId) && !store.readMsgIds.contains(m.get("msgId").getAsString())) n++;
        }
        return n;
    }

    private String key() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 16; i++) sb.append("ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789".charAt(random.nextInt(36)));
        return sb.toString();
    }

    private static JsonObject error(String code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    private static StubServer.Answer reply(JsonObject o, boolean encoded, String key) {
        return new StubServer.Answer(200, "text/plain; charset=utf-8", encoded ? encrypt(o.toString(), key) : o.toString(), null);
    }

    static String encrypt(String text, String key) {
        try {
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            return Base64.getEncoder().encodeToString(c.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The decoded text, or null when the text is not encoded with this key. */
    static String decrypt(String text, String key) {
        try {
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            return new String(c.doFinal(Base64.getDecoder().decode(text.trim())), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
