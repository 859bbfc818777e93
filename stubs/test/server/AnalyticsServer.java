package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the analytics servers, which cannot be had here: user register, tracking config,
 * install, layer and A/B-test features, AppsFlyer and Firebase ids, the event log, the online
 * config (the ad config of ad-config.json) and the Calmenex telemetry's client_logging, on one
 * HTTP server on 127.0.0.1 (the JDK's com.sun.net.httpserver). It keeps what it receives and
 * answers from what it holds. The system property analytics.server points the app at it; a free
 * port is taken when none is given.
 */
public class AnalyticsServer {
    private final HttpServer server;
    private final Map<String, String> users = new ConcurrentHashMap<>();
    private final Map<String, String> features = new ConcurrentHashMap<>();
    private final Map<String, String> abGroups = new ConcurrentHashMap<>();
    private final Map<String, String> eventSwitches = new ConcurrentHashMap<>();
    private final List<JSONObject> events = Collections.synchronizedList(new ArrayList<>());
    private final List<Map<String, String>> installs = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, String> attributionIds = new ConcurrentHashMap<>();
    private final List<Map<String, String>> clientLogs = Collections.synchronizedList(new ArrayList<>());
    private volatile boolean acceptingLogs = true;
    private volatile String onlineConfig = adConfig();
    private volatile Map<String, String> logParams = new HashMap<>();

    public AnalyticsServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    /**
     * Starts the server and points analytics.server at it.
     */
    public static AnalyticsServer start() throws IOException {
        AnalyticsServer analytics = new AnalyticsServer(0);
        analytics.server.start();
        System.setProperty("analytics.server", analytics.url());
        return analytics;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The value of a user feature (PAY_USER_LAYER_OUT_V1, AD_USER_LAYER_OUT_V1, DL_PARAMS, ...). */
    public void setFeature(String feature, String value) {
        features.put(feature, value);
    }

    /** Turns an event on or off in the tracking config; null gives its entry no switch field. */
    public void setEventSwitch(String event, Boolean on) {
        eventSwitches.put(event, on == null ? "" : on ? "1" : "0");
    }

    /** The ad config of the data file ad-config.json beside this class. */
    public static String adConfig() {
        try {
            return Files.readString(Paths.get("stubs/test/server/ad-config.json"));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The online config the server hands out; null hands out none. */
    public void setOnlineConfig(String config) {
        onlineConfig = config;
    }

    /** While false, the event log and client_logging answer that they did not take the upload. */
    public void setAcceptingLogs(boolean accepting) {
        acceptingLogs = accepting;
    }

    public List<JSONObject> events() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }

    /** The keys of the events received, in the order they came. */
    public List<String> eventKeys() {
        List<String> keys = new ArrayList<>();
        for (JSONObject event : events()) {
            keys.add(event.optString("key"));
        }
        return keys;
    }

    public List<Map<String, String>> installs() {
        synchronized (installs) {
            return new ArrayList<>(installs);
        }
    }

    /** The query of the last event batch: the app, device and extra parameters. */
    public Map<String, String> logParams() {
        return logParams;
    }

    /** The telemetry uploads: their encrypted data and the md5 of the plain event. */
    public List<Map<String, String>> clientLogs() {
        synchronized (clientLogs) {
            return new ArrayList<>(clientLogs);
        }
    }

    /** The AppsFlyer ("afid") and Firebase ("firebase_id") ids received, by kind. */
    public Map<String, String> attributionIds() {
        return attributionIds;
    }

    /** The user ids the register handed out, by device id. */
    public Map<String, String> users() {
        return users;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String body = read(exchange.getRequestBody());
        Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
        if (String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type")).startsWith("application/x-www-form-urlencoded")) {
            params.putAll(parse(body));
        }
        if (exchange.getRequestURI().getPath().equals("/client_logging") && !acceptingLogs) {
            send(exchange, 503, "");
            return;
        }
        try {
            String answer = answer(exchange.getRequestURI().getPath(), params, body);
            send(exchange, answer == null ? 404 : 200, answer == null ? "" : answer);
        } catch (JSONException e) {
            send(exchange, 400, e.getMessage());
        }
    }

    private String answer(String path, Map<String, String> params, String body) throws JSONException {
        switch (path) {
            case "/userRegister": {
                String device = String.valueOf(params.get("did"));
                String userId = users.computeIfAbsent(device, d -> "U" + (users.size() + 1));
                return new JSONObject().put("success", true).put("userid", userId).put("code", 200).toString();
            }
            case "/tracking_sdk_conf.lua": {
                JSONObject config = new JSONObject();
                for (Map.Entry<String, String> entry : eventSwitches.entrySet()) {
                    config.put(entry.getKey(), entry.getValue().isEmpty() ? new JSONObject()
                            : new JSONObject().put("switch", entry.getValue()));
                }
                return new JSONObject().put("values", "").put("config", config)
                        .put("tools", new JSONObject().put("debug", false)).toString();
            }
            case "/install":
                installs.add(params);
                return new JSONObject().put("code", 200).toString();
            case "/pub/secureFetchFeatures":
            case "/pub/fetchUbtFeatures": {
                String feature = params.containsKey("ubt_keys") ? params.get("ubt_keys") : "AD_USER_LAYER_OUT_V1";
                JSONObject data = new JSONObject();
                if (features.containsKey(feature)) {
                    data.put(feature, new JSONObject().put("val", features.get(feature)));
                }
                return new JSONObject().put("code", 200).put("data", data).toString();
            }
            case "/":
            case "": {
                String group = abGroups.computeIfAbsent(String.valueOf(params.get("uuid")), u -> abGroups.size() % 2 == 0 ? "A" : "B");
                return new JSONObject().put("code", 200).put("data", new JSONObject().put("ab", group)).toString();
            }
            case "/user/afId":
                attributionIds.put("afid", params.get("afid"));
                return new JSONObject().put("code", 200).toString();
            case "/user/firebaseId":
                attributionIds.put("firebase_id", params.get("firebase_id"));
                return new JSONObject().put("code", 200).toString();
            case "/log": {
                if (!acceptingLogs) {
                    return new JSONObject().put("content", "busy").toString();
                }
                logParams = params;
                JSONArray batch = new JSONArray(body);
                for (int i = 0; i < batch.length(); i++) {
                    events.add(batch.getJSONObject(i));
                }
                return new JSONObject().put("content", "ok").toString();
            }
            case "/client_logging":
                clientLogs.add(params);
                return new JSONObject().put("code", 0).toString();
            case "/onlineConfig":
                return onlineConfig;
            default:
                return null;
        }
    }

    private static Map<String, String> parse(String query) {
        Map<String, String> params = new HashMap<>();
        if (query == null || query.isEmpty()) {
            return params;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toString(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int code, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
