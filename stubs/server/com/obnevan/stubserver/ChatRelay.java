/*
 * The live chat's server side, on netty-socketio: a socket.io relay for the mobile live chat
 * (MLChattingManager). A client logs in to the room "mlb" + bfmtNo of a broadcast in the data
 * file that is on air; chat and system messages go to everyone in the room, numbered, and are kept
 * so that a client can ask for the earlier ones; quiz questions, winners and vote results are passed on.
 */
package com.obnevan.stubserver;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;

import java.io.IOException;
import java.net.ServerSocket;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

final class ChatRelay {
    static final int OK = 100, NOT_OPEN_ROOM = 101, INVALID_ROOM = 102, DUPLICATE_LOGIN = 103;

    private final SocketIOServer server;
    private final int port;
    private final Store store;
    /** room -> messages in order. */
    final Map<String, List<Map<String, Object>>> logs = new ConcurrentHashMap<>();
    /** room -> likes given in it. */
    final Map<String, Integer> likes = new ConcurrentHashMap<>();

    private ChatRelay(SocketIOServer server, int port, Store store) {
        this.server = server;
        this.port = port;
        this.store = store;
    }

    /** Starts on the port, or on any free port when it is 0 or taken. */
    static ChatRelay start(int port, Store store) throws IOException {
        try (ServerSocket s = new ServerSocket(port, 50, java.net.InetAddress.getByName("127.0.0.1"))) {
            port = s.getLocalPort();
        } catch (IOException taken) {
            try (ServerSocket s = new ServerSocket(0)) {
                port = s.getLocalPort();
            }
        }
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(port);
        SocketIOServer server = new SocketIOServer(config);
        ChatRelay relay = new ChatRelay(server, port, store);
        server.addEventListener("logIn", Map.class, (c, data, ack) -> relay.logIn(c, data));
        server.addEventListener("adminLogIn", Map.class, (c, data, ack) -> relay.logIn(c, data));
        server.addEventListener("roomMessage", Map.class, (c, data, ack) -> relay.say(c, "roomMessage", data));
        server.addEventListener("roomSysMsg", Map.class, (c, data, ack) -> relay.say(c, "roomSysMsg", data));
        server.addEventListener("previousRoomMessageList", Map.class, (c, data, ack) -> relay.previous(c, data));
        server.addEventListener("roomListInfo", Map.class, (c, data, ack) -> relay.roomList(c));
        server.addEventListener("likes", Map.class, (c, data, ack) -> relay.like(c));
        for (String event : new String[] {"eventQuestion", "eventWinnerList", "commonBroad"}) { // quizzes, winners and vote results
            server.addEventListener(event, Map.class, (c, data, ack) -> relay.pass(c, event, data));
        }
        server.start();
        return relay;
    }

    String url() {
        return "http://127.0.0.1:" + port;
    }

    int viewers(String room) {
        return server.getRoomOperations(room).getClients().size();
    }

    void stop() {
        server.stop();
    }

    private void logIn(SocketIOClient client, Map<?, ?> data) {
        String room = String.valueOf(data.get("roomName"));
        String userId = String.valueOf(data.get("userId"));
        int code = OK;
        com.google.gson.JsonObject b = null;
        for (com.google.gson.JsonObject x : store.list("broadcasts")) if (room.equals("mlb" + x.get("bfmtNo").getAsString())) b = x;
        String now = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(new java.util.Date());
        if (b == null) code = INVALID_ROOM;
        else if (b.get("brodStrtDtm").getAsString().compareTo(now) > 0 || b.get("brodEndDtm").getAsString().compareTo(now) < 0) code = NOT_OPEN_ROOM;
        else for (SocketIOClient other : server.getRoomOperations(room).getClients()) if (userId.equals(other.get("userId"))) code = DUPLICATE_LOGIN;
        if (code == OK) {
            client.set("userId", userId);
            client.set("userName", String.valueOf(data.get("userName")));
            client.set("room", room);
            client.joinRoom(room);
        }
        Map<String, Object> ok = new LinkedHashMap<>();
        ok.put("code", code);
        ok.put("reconnectYn", 0);
        client.sendEvent("logInOk", ok);
        if (code != OK) return;
        Map<String, Object> join = new LinkedHashMap<>();
        join.put("totalUserCnt", String.valueOf(server.getRoomOperations(room).getClients().size()));
        join.put("totalLikeCnt", String.valueOf(likes.getOrDefault(room, 0)));
        join.put("chatLogLength", logs.getOrDefault(room, List.of()).size());
        client.sendEvent("roomJoin", join);
        server.getRoomOperations(room).sendEvent("totalUserCnt", Map.of("totalUserCnt", join.get("totalUserCnt")));
    }

    /** Numbers the message, keeps it and sends it to everyone in the sender's room. */
    private void say(SocketIOClient client, String event, Map<?, ?> data) {
        String room = client.get("room");
        if (room == null) return;
        List<Map<String, Object>> log = logs.computeIfAbsent(room, r -> new CopyOnWriteArrayList<>());
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("msgCd", String.valueOf(data.get("msgCd")));
        m.put("messageNo", String.valueOf(log.size() + 1));
        m.put("fromId", client.get("userId"));
        m.put("fromName", client.get("userName"));
        m.put("msg", String.valueOf(data.get("msg")));
        m.put("grade", data.get("grade") == null ? "" : String.valueOf(data.get("grade")));
        m.put("targetId", data.get("targetId") == null ? "" : String.valueOf(data.get("targetId")));
        m.put("targetName", "");
        m.put("targetMsgId", "");
        m.put("blcwdYn", "N");
        log.add(m);
        server.getRoomOperations(room).sendEvent(event, m);
    }

    /** Sends the event's data as it is to everyone in the sender's room. */
    private void pass(SocketIOClient client, String event, Map<?, ?> data) {
        String room = client.get("room");
        if (room != null) server.getRoomOperations(room).sendEvent(event, data);
    }

    /** Counts a like in the sender's room and tells the room the new total. */
    private void like(SocketIOClient client) {
        String room = client.get("room");
        if (room == null) return;
        server.getRoomOperations(room).sendEvent("likesReply", Map.of("totalLikeCnt", String.valueOf(likes.merge(room, 1, Integer::sum))));
    }

    /** Up to 20 messages before the message number in msg (all, when msg is not a number). */
    private void previous(SocketIOClient client, Map<?, ?> data) {
        List<Map<String, Object>> log = logs.getOrDefault(String.valueOf(client.<String>get("room")), List.of());
        int before;
        try {
            before = Integer.parseInt(String.valueOf(data.get("msg")));
        } catch (NumberFormatException e) {
            before = Integer.MAX_VALUE;
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : log) if (Integer.parseInt((String) m.get("messageNo")) < before) out.add(m);
        client.sendEvent("previousRoomMessageList", out.subList(Math.max(0, out.size() - 20), out.size()));
    }

    private void roomList(SocketIOClient client) {
        List<Map<String, Object>> rooms = new ArrayList<>();
        for (com.google.gson.JsonObject b : store.list("broadcasts")) {
            String room = "mlb" + b.get("bfmtNo").getAsString();
            rooms.add(Map.of("roomName", room, "totalUserCnt", String.valueOf(server.getRoomOperations(room).getClients().size())));
        }
        client.sendEvent("roomListInfo", Map.of("roomList", rooms));
    }
}
