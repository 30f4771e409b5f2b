/*
 * The stand-in backend's state: the data file data.json (products, display zones and banners,
 * popups, customers with passwords, push messages, live broadcasts) and what requests stored since
 * (sessions, carts, consents, push devices and read marks, nicknames, answers, webhook cards,
 * attribution events, deferred deep links given, SDK posts). Tests read it to see what the app stored.
 */
package com.obnevan.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Store {
    static final String DATA = "stubs/server/com/obnevan/stubserver/data.json";

    public final JsonObject data;
    /** access token -> custNo, for the sessions that are logged in. */
    public final Map<String, String> sessions = new ConcurrentHashMap<>();
    /** custNo, or basktKey for a guest -> the product codes in the cart. */
    public final Map<String, List<String>> carts = new ConcurrentHashMap<>();
    /** custNo or device id -> the consent flags last sent (mktgAgrYn, nghtNotfYn, ...). */
    public final Map<String, JsonObject> consents = new ConcurrentHashMap<>();
    /** push SDK appUserId -> the device as registered (uuid, pushToken, custId, encKey, flags). */
    public final Map<String, JsonObject> pushDevices = new ConcurrentHashMap<>();
    /** Push messages, from the data file and those added since. */
    public final List<JsonObject> pushMessages = new CopyOnWriteArrayList<>();
    /** msgIds marked read or clicked. */
    public final Set<String> readMsgIds = ConcurrentHashMap.newKeySet();
    /** custNo -> nickname. */
    public final Map<String, String> nicknames = new ConcurrentHashMap<>();
    /** encrypted customer number -> custNo. */
    public final Map<String, String> encCustNos = new ConcurrentHashMap<>();
    /** "evntNo/seq/custNo" -> the answer given. */
    public final Map<String, String> quizAnswers = new ConcurrentHashMap<>();
    /** "evntNo/custNo" -> participation count. */
    public final Map<String, Integer> eventEntries = new ConcurrentHashMap<>();
    /** randomNumber of an app login -> custNo that authorised it. */
    public final Map<String, String> appLogins = new ConcurrentHashMap<>();
    /** id -> an uploaded chat image: {name, type, bytes}. */
    public final Map<String, Object[]> uploads = new ConcurrentHashMap<>();
    public final List<String> webhookCards = new CopyOnWriteArrayList<>();
    public final List<JsonObject> attributionEvents = new CopyOnWriteArrayList<>();
    /** "package/installId" of the installs that were given their deferred deep link. */
    public final Set<String> deferredDeeplinksGiven = ConcurrentHashMap.newKeySet();
    /** path (/ixvotor/events, /cyviro/transaction, /rat/tag, /pririra/payment-log) -> the bodies the SDKs posted there. */
    public final Map<String, List<String>> sdkPosts = new ConcurrentHashMap<>();

    Store(JsonObject data) {
        this.data = data;
        for (JsonObject c : list("customers")) {
            carts.put(c.get("custNo").getAsString(), strings(c.getAsJsonArray("cart")));
            nicknames.put(c.get("custNo").getAsString(), c.get("nknm").getAsString());
        }
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("guestCarts").entrySet()) {
            carts.put(e.getKey(), strings(e.getValue().getAsJsonArray()));
        }
        pushMessages.addAll(list("pushMessages"));
    }

    /**
     * Reads the data file: the path in -Dobnevan.stubdata, else data.json in the project that holds
     * the working folder or these classes.
     */
    static Store load() throws Exception {
        Path p = Paths.get(System.getProperty("obnevan.stubdata", DATA)).toAbsolutePath();
        for (Path dir = Paths.get("").toAbsolutePath(); !Files.exists(p) && dir != null; dir = dir.getParent()) {
            p = dir.resolve(DATA);
        }
        java.security.CodeSource code = Store.class.getProtectionDomain().getCodeSource();
        for (Path dir = code == null || code.getLocation() == null ? null : Paths.get(code.getLocation().toURI()); !Files.exists(p) && dir != null; dir = dir.getParent()) {
            p = dir.resolve(DATA);
        }
        return new Store(JsonParser.parseString(Files.readString(p, StandardCharsets.UTF_8)).getAsJsonObject());
    }

    /** The objects of a top-level array of the data file. */
    public List<JsonObject> list(String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(name)) out.add(e.getAsJsonObject());
        return out;
    }

    /** The first object of a top-level array whose field has the value, or null. */
    public JsonObject find(String name, String field, String value) {
        for (JsonObject o : list(name)) {
            if (o.has(field) && o.get(field).getAsString().equals(value)) return o;
        }
        return null;
    }

    public JsonObject product(String slitmCd) {
        return find("products", "slitmCd", slitmCd);
    }

    static List<String> strings(JsonArray a) {
        List<String> out = new CopyOnWriteArrayList<>();
        if (a != null) for (JsonElement e : a) out.add(e.getAsString());
        return out;
    }
}
