/*
 * Stand-in for the app's backend, which can't be had: a small HTTP server on 127.0.0.1 that answers
 * the app's API calls (Retrofit, Volley, the push SDK's msg-api, the webhook, attribution) from the
 * data file data.json beside it and from what earlier requests stored. Backend computes each
 * answer; ChatRelay is the live chat's socket.io side. It keeps every request it received, so
 * tests can see what the app sent.
 *
 * Standalone, from the project folder (the live chat then listens on port + 1):
 *   mvn -q test-compile dependency:build-classpath -Dmdep.outputFile=target/cp.txt
 *   java -cp target/test-classes:target/classes:$(cat target/cp.txt) com.obnevan.stubserver.StubServer 18765
 * The app reads the system property obnevan.server (default http://127.0.0.1:18765).
 */
package com.obnevan.stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public final class StubServer {

    /** One request as the server received it. */
    public static final class Received {
        public final String method, path, query, body;
        public final Map<String, String> headers;
        final byte[] raw;

        Received(String method, String path, String query, byte[] raw, Map<String, String> headers) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.raw = raw;
            this.body = new String(raw, StandardCharsets.UTF_8);
            this.headers = headers;
        }

        @Override
        public String toString() {
            return method + " " + path + (query == null ? "" : "?" + query) + (body.isEmpty() ? "" : " " + body);
        }
    }

    /** An answer: status, content type, body, and an optional redirect target. */
    static final class Answer {
        final int status;
        final String type, location;
        final byte[] body;

        Answer(int status, String type, byte[] body, String location) {
            this.status = status;
            this.type = type;
            this.body = body;
            this.location = location;
        }

        Answer(int status, String type, String body, String location) {
            this(status, type, body.getBytes(StandardCharsets.UTF_8), location);
        }
    }

    private final HttpServer http;
    private final Backend backend;
    private final ChatRelay chat;
    private final List<Received> received = Collections.synchronizedList(new ArrayList<>());

    private StubServer(HttpServer http, Backend backend, ChatRelay chat) {
        this.http = http;
        this.backend = backend;
        this.chat = chat;
    }

    /** Starts on 127.0.0.1:port (0 = any free port), the chat relay on port + 1 (or any free port). */
    public static StubServer start(int port) throws Exception {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        Store store = Store.load();
        StubServer server = new StubServer(http, new Backend(store), ChatRelay.start(port == 0 ? 0 : port + 1, store));
        http.createContext("/", server::handle);
        http.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        return server;
    }

    private static StubServer shared;

    /**
     * One server for the whole test run (per Robolectric sandbox), its addresses set in the system
     * properties obnevan.server and obnevan.chat before the app's classes read them. Tests that
     * run the app's code use this one and leave it running, since StaticParameter reads the address
     * only once.
     */
    public static synchronized StubServer shared() throws Exception {
        if (shared == null) {
            // The address StaticParameter may already hold (the property's, else its default),
            // else any free port.
            String url = System.getProperty("obnevan.server", "http://127.0.0.1:18765");
            try {
                shared = start(Integer.parseInt(url.substring(url.lastIndexOf(':') + 1).replace("/", "")));
            } catch (java.net.BindException | NumberFormatException e) {
                shared = start(0);
            }
        }
        // set on every call: the properties are the JVM's, shared with the other sandboxes' servers
        System.setProperty("obnevan.server", shared.url());
        System.setProperty("obnevan.chat", shared.chatUrl());
        return shared;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    /** The socket.io address of the live chat relay. */
    public String chatUrl() {
        return chat.url();
    }

    /** How many chat messages the relay has kept for a room (e.g. "mlb501"). */
    public int chatMessages(String room) {
        return chat.logs.getOrDefault(room, List.of()).size();
    }

    /** How many clients are in a chat room now (a test waits for its sockets to leave). */
    public int chatViewers(String room) {
        return chat.viewers(room);
    }

    /** What the server has received so far, oldest first. */
    public List<Received> received() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    /** What the server holds: the data file's content and what requests stored since. */
    public Store store() {
        return backend.store;
    }

    public void stop() {
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
        chat.stop();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            Map<String, String> headers = new LinkedHashMap<>();
            ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), String.join(",", v)));
            // The path as the request line sent it, repeated slashes merged as a web server does ("//md/event" is /md/event, not host md)
            String path = java.net.URI.create(ex.getRequestURI().getRawSchemeSpecificPart().replaceAll("/{2,}", "/")).getPath();
            String query = ex.getRequestURI().getRawQuery();
            Received req = new Received(ex.getRequestMethod(), path, query, body, headers);
            received.add(req);
            Answer a = backend.answer(req, params(query), headers.getOrDefault("host", "127.0.0.1:" + port()));
            byte[] out = a.body;
            ex.getResponseHeaders().set("Content-Type", a.type);
            if (a.location != null) ex.getResponseHeaders().set("Location", a.location);
            ex.sendResponseHeaders(a.status, out.length == 0 ? -1 : out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            ex.sendResponseHeaders(500, -1);
        } finally {
            ex.close();
        }
    }

    /** Decodes a query or form body (a=1&b=2); a key without a value maps to "". */
    static Map<String, String> params(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return map;
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18765;
        StubServer s = start(port);
        System.out.println("stub server on " + s.url() + ", live chat on " + s.chatUrl());
        Thread.currentThread().join();
    }
}
