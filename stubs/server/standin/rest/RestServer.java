package standin.rest;

import com.google.gson.Gson;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the app's REST server, on loopback. It answers the envelope {code, data}, checks
 * the request signature (RequestSigner's rule) and the token it issued, and hands each path to the
 * handler that a class implementing {@link Endpoints} registered.
 */
public class RestServer {
    public static final int OK = 200;
    public static final int SIGN_ERROR = 1001;
    public static final int TOKEN_ERROR = 401;
    public static final int UNKNOWN_PATH = 404;
    static final String SIGN_SECRET = "YOUR_SIGN_SECRET";
    /** The upload host's path whose text parts (JSON values) the client signs. */
    static final String SIGNED_PARTS_PATH = "/api/v1/file/uploadLog";

    /** A request as a handler sees it. */
    public static class Call {
        public final String method;
        public final String path;
        public final Map<String, String> params;
        public final Map<String, byte[]> files;
        public final String body;
        public final State state;
        public final State.User user;
        public final Headers headers;

        Call(String method, String path, Map<String, String> params, Map<String, byte[]> files, String body, State state, State.User user, Headers headers) {
            this.method = method;
            this.path = path;
            this.params = params;
            this.files = files;
            this.body = body;
            this.state = state;
            this.user = user;
            this.headers = headers;
        }

        public String param(String name) {
            return params.get(name);
        }

        public long longParam(String name) {
            String value = params.get(name);
            return value == null || value.isEmpty() ? 0 : Long.parseLong(value);
        }

        public int intParam(String name) {
            return (int) longParam(name);
        }
    }

    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    private static class Route {
        final Handler handler;
        final boolean needsToken;

        Route(Handler handler, boolean needsToken) {
            this.handler = handler;
            this.needsToken = needsToken;
        }
    }

    public final State state = new State();
    /** Every request answered, in order: "METHOD path". */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    private final Gson gson = new Gson();
    private HttpServer http;

    /** A path that needs the token the server issued; one ending in "/*" takes any last segment. */
    public void on(String path, Handler handler) {
        routes.put(path, new Route(handler, true));
    }

    /** A path answered without a token (before sign-in). */
    public void open(String path, Handler handler) {
        routes.put(path, new Route(handler, false));
    }

    public RestServer start() throws IOException {
        for (Endpoints endpoints : findEndpoints()) {
            endpoints.register(this);
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::exchange);
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    /** The base URL, ending with "/", for AppPrefs' URL setters. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    private List<Endpoints> findEndpoints() {
        List<Endpoints> list = new ArrayList<>();
        File dir = new File(RestServer.class.getResource("RestServer.class").getPath()).getParentFile();
        String[] names = dir.list();
        if (names == null) {
            return list;
        }
        for (String name : names) {
            if (!name.endsWith(".class") || name.contains("$")) {
                continue;
            }
            try {
                Class<?> type = Class.forName("standin.rest." + name.substring(0, name.length() - 6));
                if (Endpoints.class.isAssignableFrom(type) && !type.isInterface()) {
                    list.add((Endpoints) type.getDeclaredConstructor().newInstance());
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(name, e);
            }
        }
        return list;
    }

    private void exchange(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            requests.add(method + " " + path);
            if (path.startsWith("/files/")) {
                byte[] file = state.files.get(path.substring(7));
                send(exchange, file == null ? 404 : 200, file == null ? new byte[0] : file);
                return;
            }
            send(exchange, 200, gson.toJson(answer(exchange, method, path)).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, new byte[0]);
        }
    }

    private Map<String, Object> answer(HttpExchange exchange, String method, String path) throws IOException {
        String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        byte[] raw = read(exchange.getRequestBody());
        String body = new String(raw, StandardCharsets.UTF_8);
        Map<String, String> params = new LinkedHashMap<>();
        Map<String, byte[]> files = new LinkedHashMap<>();
        Map<String, String> signed = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            parseForm(query, params);
            signed.putAll(nonEmpty(params));
        }
        if (contentType.startsWith("application/x-www-form-urlencoded")) {
            parseForm(body, params);
            signed.putAll(params);
        } else if (contentType.startsWith("multipart/form-data")) {
            parseMultipart(raw, contentType, params, files);
            if (path.equals(SIGNED_PARTS_PATH)) {
                for (Map.Entry<String, String> part : params.entrySet()) {
                    signed.put(part.getKey(), gson.fromJson(part.getValue(), String.class));
                }
            }
        }
        if (!sign(method, signed).equals(exchange.getRequestHeaders().getFirst("Authentication"))) {
            return envelope(SIGN_ERROR, null);
        }
        Route route = routes.get(path);
        if (route == null) {
            route = routes.get(path.substring(0, path.lastIndexOf('/') + 1) + "*");
        }
        if (route == null) {
            return envelope(UNKNOWN_PATH, null);
        }
        State.User user = state.byToken(exchange.getRequestHeaders().getFirst("token"));
        if (route.needsToken && user == null) {
            return envelope(TOKEN_ERROR, null);
        }
        try {
            return envelope(OK, route.handler.handle(new Call(method, path, params, files, body, state, user, exchange.getRequestHeaders())));
        } catch (Reply reply) {
            return envelope(reply.code, reply.data);
        } catch (Exception e) {
            throw new IllegalStateException(path, e);
        }
    }

    private static Map<String, Object> envelope(int code, Object data) {
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("code", code);
        envelope.put("data", data);
        return envelope;
    }

    /**
     * RequestSigner's rule: METHOD, the sorted "key=value" pairs joined by "&" and the secret, one
     * a line; Base64 of the lower-case hex MD5.
     */
    static String sign(String method, Map<String, String> fields) {
        List<String> pairs = new ArrayList<>();
        for (Map.Entry<String, String> field : fields.entrySet()) {
            pairs.add(field.getKey() + "=" + field.getValue());
        }
        Collections.sort(pairs);
        String src = method.toUpperCase() + "\n" + String.join("&", pairs) + "\n" + SIGN_SECRET;
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(src.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return Base64.getEncoder().encodeToString(hex.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The signer leaves query fields without a value out. */
    private static Map<String, String> nonEmpty(Map<String, String> params) {
        Map<String, String> out = new HashMap<>();
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (!param.getValue().isEmpty()) {
                out.put(param.getKey(), param.getValue());
            }
        }
        return out;
    }

    private static void parseForm(String form, Map<String, String> into) throws IOException {
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static void parseMultipart(byte[] raw, String contentType, Map<String, String> params, Map<String, byte[]> files) {
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9);
        String text = new String(raw, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String content = part.substring(split + 4, part.length() - 2);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) {
                continue;
            }
            if (head.contains("filename=")) {
                files.put(name.group(1), content.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                params.put(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
