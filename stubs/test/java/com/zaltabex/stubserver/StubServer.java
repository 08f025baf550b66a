/*
 * Stand-in for the app's back-end server, which can't be had here. A small HTTP server on this
 * machine (port from the setting app.server.port, default 18089), started by the tests and by the
 * start class; the app reaches it through SwitchNetConstants. It serves the switch configuration,
 * video lists and play addresses, the goods list and placeholder media from the data files in
 * stubs/server/, keeps feedback, and answers every payment request "unpaid" (billing stand-in).
 */
package com.zaltabex.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * All state is static. start() parses the three data files into fresh objects and empties the
 * feedback and payment lists, so each start after stop() begins again from the files, while a
 * second start() without stop() changes nothing. Each request's query string and, for POST, its
 * form body are decoded into one map, and body values replace query values of the same name. The
 * video list takes the playlist key from keyword and a size from page; a missing or non-numeric
 * page gives Integer.MAX_VALUE, so the whole playlist comes back, each entry copied with pid and
 * desc added. A path request answers 404 unless some playlist holds that vid, and otherwise always
 * returns the one placeholder video URL.
 */
public class StubServer {
    public static final int PORT = Integer.getInteger("app.server.port", 18089);
    private static HttpServer server;
    private static JsonObject switches;
    private static JsonObject videos;
    private static JsonArray goods;
    private static final List<String> feedbacks = new ArrayList<>();
    private static final List<Map<String, String>> payRequests = new ArrayList<>();

    /** Starts the server with the data files' contents (again, after stop). */
    public static synchronized void start() {
        if (server != null) {
            return;
        }
        switches = new JsonParser().parse(text("switch.json")).getAsJsonObject();
        videos = new JsonParser().parse(text("videos.json")).getAsJsonObject();
        goods = new JsonParser().parse(text("goods.json")).getAsJsonArray();
        feedbacks.clear();
        payRequests.clear();
        try {
            server = HttpServer.create(new InetSocketAddress("localhost", PORT), 0);
        } catch (IOException e) {
            throw new IllegalStateException("stub server cannot listen on port " + PORT, e);
        }
        server.createContext("/", StubServer::handle);
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The switch configuration being served; tests may change it. */
    public static JsonObject switches() {
        return switches;
    }

    public static List<String> feedbacks() {
        return feedbacks;
    }

    public static List<Map<String, String>> payRequests() {
        return payRequests;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> params = form(exchange.getRequestURI().getRawQuery());
        if ("POST".equals(exchange.getRequestMethod())) {
            params.putAll(form(new String(read(exchange.getRequestBody()), StandardCharsets.UTF_8)));
        }
        switch (path) {
            case "/api/switch":
                json(exchange, 200, switches);
                return;
            case "/api/video/list":
            case "/api/video/bsy/list":
                json(exchange, 200, videoList(params.get("keyword"), parseInt(params.get("page"))));
                return;
            case "/api/video/path":
            case "/api/video/bsy/path":
                if (findVideo(params.get("path")) == null) {
                    send(exchange, 404, "视频不存在".getBytes(StandardCharsets.UTF_8), "text/plain; charset=utf-8");
                } else {
                    json(exchange, 200, new Gson().toJsonTree("http://localhost:" + PORT + "/media/video.mp4"));
                }
                return;
            case "/api/goods":
                json(exchange, 200, goods);
                return;
            case "/api/feedback":
                feedbacks.add(params.get("content"));
                json(exchange, 200, new Gson().toJsonTree("ok"));
                return;
            case "/api/pay/subscribe":
                payRequests.add(params);
                JsonObject unpaid = new JsonObject();
                unpaid.addProperty("code", 1);
                unpaid.addProperty("paid", false);
                unpaid.addProperty("msg", "未支付");
                json(exchange, 200, unpaid);
                return;
            default:
                if (path.startsWith("/media/")) {
                    media(exchange, path.substring("/media/".length()));
                } else {
                    send(exchange, 404, "not found".getBytes(StandardCharsets.UTF_8), "text/plain");
                }
        }
    }

    /** The first pageSize videos of a playlist; an unknown playlist is empty. */
    private static JsonObject videoList(String playlistId, int pageSize) {
        JsonArray list = new JsonArray();
        JsonElement entries = playlistId == null ? null : videos.get(playlistId);
        if (entries != null) {
            for (JsonElement e : entries.getAsJsonArray()) {
                if (list.size() >= pageSize) {
                    break;
                }
                JsonObject video = e.getAsJsonObject().deepCopy();
                video.addProperty("pid", playlistId);
                video.addProperty("desc", video.get("title").getAsString());
                list.add(video);
            }
        }
        JsonObject result = new JsonObject();
        result.add("search_lists", list);
        return result;
    }

    private static JsonObject findVideo(String vid) {
        for (Map.Entry<String, JsonElement> playlist : videos.entrySet()) {
            for (JsonElement e : playlist.getValue().getAsJsonArray()) {
                if (e.getAsJsonObject().get("vid").getAsString().equals(vid)) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** Every media name is answered with the placeholder of its kind (audio or video). */
    private static void media(HttpExchange exchange, String name) throws IOException {
        boolean video = name.endsWith(".mp4");
        InputStream in = StubServer.class.getResourceAsStream("/stubs/server/media/" + (video ? "video.mp4" : "tone.wav"));
        send(exchange, 200, read(in), video ? "video/mp4" : "audio/wav");
    }

    private static int parseInt(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return Integer.MAX_VALUE;
        }
    }

    private static Map<String, String> form(String query) {
        Map<String, String> map = new HashMap<>();
        if (query != null && !query.isEmpty()) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return map;
    }

    private static String text(String name) {
        try (InputStream in = StubServer.class.getResourceAsStream("/stubs/server/" + name)) {
            return new String(read(in), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static void json(HttpExchange exchange, int status, JsonElement body) throws IOException {
        send(exchange, status, body.toString().getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    private static void send(HttpExchange exchange, int status, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
