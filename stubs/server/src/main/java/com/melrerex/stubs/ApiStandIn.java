package com.melrerex.stubs;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stands in for the app's API servers, which cannot be had here: the main API (RemoteApi, at
 * api.realty.example and api.homes-portal.example), the live-events API (LiveEventApi under v2/),
 * the token refresh (TokenRefresher, user/refreshkey), Foursquare's venues API (v2/venues/),
 * ParcelStream and the ad SDK's server (adserver/ssp/v4/). The app reaches it through the system property
 * {@code api.host} (com.melrerex.data.remote.ApiHost), which points every one of those hosts at this one;
 * the ad SDK through {@code ads.config.host} (ElvizaInternal, MediationManager), set to the same base.
 *
 * <p>It listens on a port of 127.0.0.1 and answers from a small data set of its own (data.json:
 * listings with photos and details, agents, brokers, schools, users, notifications, live events), computes what
 * each request asks (search filtered, sorted and paged by its parameters; details by id), serves the pages its
 * answers link to (a school's, a building's, a neighborhood's, the agent tools' calculators, MOP and MLS pages), and keeps
 * what the app posts (sign-in, favorites and folders, notes, not-interested, saved searches, chat
 * messages, contacts) in memory, so a later read shows it. A request it does not serve gets 404.
 * For tests, {@link #setDown(String)} makes the main API answer 503 "down" and
 * {@link #setRejectTokenRefresh(boolean)} makes the token refresh answer 400, and
 * {@link #setAdQuality(boolean)} turns ad quality on in the ad server's init config.
 */
public final class ApiStandIn {

    static final Gson GSON = new Gson();

    private final Endpoints endpoints = new Endpoints(DataSet.load());
    private HttpServer server;
    private ExecutorService executor;
    private volatile String downMessage;
    private volatile boolean rejectTokenRefresh;

    /** Starts listening on 127.0.0.1:port (0 picks a free port) and returns the bound port. */
    public synchronized int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "api-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    /** The base URL to give the app as api.host, e.g. http://127.0.0.1:8089/ */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** A message makes every main-API request answer 503 {"status":"down",...}; null ends it. */
    public void setDown(String message) {
        downMessage = message;
    }

    /** true makes user/refreshkey answer 400, which signs the app's user out. */
    public void setRejectTokenRefresh(boolean reject) {
        rejectTokenRefresh = reject;
    }

    /** true makes the ad server's init config turn ad quality on (off unless set). */
    public void setAdQuality(boolean on) {
        endpoints.setAdQuality(on);
    }

    private void handle(HttpExchange exchange) throws IOException {
        if (endpoints.aws.handled(exchange)) return;
        Reply reply;
        try {
            Request request = Request.read(exchange);
            if (downMessage != null && !request.path.startsWith("/photos/")) {
                JsonObject down = new JsonObject();
                down.addProperty("status", "down");
                down.addProperty("code", 503);
                down.addProperty("message", downMessage);
                down.addProperty("matrix_url", "");
                reply = new Reply(503, down);
            } else if (rejectTokenRefresh && request.path.equals("/user/refreshkey")) {
                reply = Reply.error(400, "Invalid key");
            } else {
                reply = endpoints.dispatch(request);
            }
        } catch (RuntimeException e) {
            reply = Reply.error(500, String.valueOf(e));
        }
        byte[] body = reply.bytes != null ? reply.bytes : GSON.toJson(reply.json).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        if (reply.location != null) exchange.getResponseHeaders().set("Location", reply.location);
        exchange.sendResponseHeaders(reply.status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Runs it on its own: port from the first argument or -Dstandin.port, default 8089. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("standin.port", 8089);
        ApiStandIn standIn = new ApiStandIn();
        standIn.start(port);
        System.out.println("API stand-in at " + standIn.url() + " (run the app with -Dapi.host=" + standIn.url() + ")");
        Thread.currentThread().join();
    }

    /** One request: method, path, its query and form parameters together, JSON body, headers. */
    static final class Request {
        final String method;
        final String path;
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, String> vars = new LinkedHashMap<>();
        JsonElement json;
        final String base;
        final String userId;
        /** The caller's session key (X-UKEY), so a call can tell this device's session from the user's others. */
        String userKey = "";

        private Request(String method, String path, String base, String userId) {
            this.method = method;
            this.path = path;
            this.base = base;
            this.userId = userId;
        }

        static Request read(HttpExchange exchange) throws IOException {
            String host = exchange.getRequestHeaders().getFirst("Host");
            if (host == null) host = "127.0.0.1:" + exchange.getLocalAddress().getPort();
            String user = exchange.getRequestHeaders().getFirst("X-Userid");
            Request r = new Request(exchange.getRequestMethod().toUpperCase(Locale.US),
                    exchange.getRequestURI().getRawPath(), "http://" + host, user == null || user.isEmpty() ? "0" : user);
            String key = exchange.getRequestHeaders().getFirst("X-UKEY");
            if (key != null) r.userKey = key;
            parseForm(exchange.getRequestURI().getRawQuery(), r.params);
            byte[] body = readAll(exchange.getRequestBody());
            if (body.length > 0) {
                String text = new String(body, StandardCharsets.UTF_8);
                String type = exchange.getRequestHeaders().getFirst("Content-Type");
                if (type != null && type.startsWith("application/json")) {
                    r.json = JsonParser.parseString(text);
                } else {
                    parseForm(text, r.params);
                }
            }
            return r;
        }

        String param(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }

        String var(String name) {
            return vars.get(name);
        }

        /** A JSON body's members as strings (the app posts Map bodies). */
        Map<String, String> body() {
            Map<String, String> out = new LinkedHashMap<>();
            if (json != null && json.isJsonObject()) {
                json.getAsJsonObject().entrySet().forEach(e ->
                        out.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString()));
            }
            return out;
        }

        private static void parseForm(String raw, Map<String, String> into) {
            if (raw == null || raw.isEmpty()) return;
            for (String pair : raw.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String key = decode(eq < 0 ? pair : pair.substring(0, eq));
                into.put(key, eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }

        static String decode(String s) {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toByteArray();
        }
    }

    /** A status with a JSON body (or raw bytes, for photos and plain text). */
    static final class Reply {
        final int status;
        final JsonElement json;
        final byte[] bytes;
        final String contentType;
        final String location;

        Reply(int status, JsonElement json) {
            this(status, json, null, "application/json; charset=utf-8");
        }

        Reply(int status, JsonElement json, byte[] bytes, String contentType) {
            this(status, json, bytes, contentType, null);
        }

        Reply(int status, JsonElement json, byte[] bytes, String contentType, String location) {
            this.status = status;
            this.json = json;
            this.bytes = bytes;
            this.contentType = contentType;
            this.location = location;
        }

        static Reply ok(JsonElement json) {
            return new Reply(200, json);
        }

        static Reply error(int status, String message) {
            JsonObject o = new JsonObject();
            o.addProperty("status", "error");
            o.addProperty("code", status);
            o.addProperty("message", message);
            return new Reply(status, o);
        }
    }

    /** Path templates such as /bookmarks/folder/{folder_id}, matched segment by segment. */
    static final class Route {
        interface Handler {
            Reply handle(Request request);
        }

        final String method;
        final String[] segments;
        final Handler handler;

        Route(String method, String template, Handler handler) {
            this.method = method;
            this.segments = template.substring(1).split("/");
            this.handler = handler;
        }

        boolean matches(Request request) {
            if (!method.equals(request.method)) return false;
            String[] parts = request.path.substring(1).split("/");
            if (parts.length != segments.length) return false;
            Map<String, String> vars = new LinkedHashMap<>();
            for (int i = 0; i < parts.length; i++) {
                String seg = segments[i];
                String part = Request.decode(parts[i]);
                if (seg.startsWith("{")) {
                    vars.put(seg.substring(1, seg.length() - 1), part);
                } else if (!seg.equals(part)) {
                    return false;
                }
            }
            request.vars.clear();
            request.vars.putAll(vars);
            return true;
        }
    }
}
