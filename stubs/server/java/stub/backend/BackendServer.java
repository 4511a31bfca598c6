/*
 * Stand-in for the app's backend API (app.api.ApiEndpoint), which can't be had here: a small HTTP
 * server on this machine, with an in-memory store seeded from stubs/server/seed.json. It does the
 * real work of each endpoint the app's jobs call and answers in the app's envelope
 * {"statusCode", "error", "message", "data"}; data is never null.
 *
 * Run on its own:  mvn -q test-compile exec:java -Dexec.classpathScope=test
 *                      -Dexec.mainClass=stub.backend.BackendServer -Dexec.args=8080
 * and point the app at it with the system property ssoldot.backend=http://127.0.0.1:8080/ .
 */
package stub.backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {

    /** What a handler reads of one request. */
    public static final class Request {
        public final String method;
        public final Map<String, String> vars = new LinkedHashMap<>();
        public final Map<String, List<String>> query = new LinkedHashMap<>();
        public JsonNode body = JsonNodeFactory.instance.objectNode();
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        public ObjectNode user;

        Request(String method) {
            this.method = method;
        }

        public String param(String name) {
            List<String> values = query.get(name);
            if (values != null && !values.isEmpty()) return values.get(0);
            JsonNode v = body.get(name);
            return v == null || v.isNull() ? null : v.asText();
        }

        public int intParam(String name, int fallback) {
            String v = param(name);
            try {
                return v == null || v.isEmpty() ? fallback : Integer.parseInt(v);
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        public long var(String name) {
            return Long.parseLong(vars.get(name));
        }
    }

    /** A handler's answer: HTTP status plus the envelope's error flag, message and data. */
    public static final class Reply {
        final int status;
        final boolean error;
        final String message;
        final JsonNode data;
        final byte[] raw;

        Reply(int status, boolean error, String message, JsonNode data, byte[] raw) {
            this.status = status;
            this.error = error;
            this.message = message;
            this.data = data;
            this.raw = raw;
        }

        public static Reply ok(JsonNode data) {
            return new Reply(200, false, "", data, null);
        }

        public static Reply fail(int status, String message, JsonNode data) {
            return new Reply(status, true, message, data, null);
        }

        static Reply bytes(byte[] raw) {
            return new Reply(200, false, "", null, raw);
        }
    }

    public interface Handler {
        Reply handle(Request request);
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names;
        final Handler handler;

        Route(String method, Pattern pattern, List<String> names, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.names = names;
            this.handler = handler;
        }
    }

    static final ObjectMapper JSON = new ObjectMapper();
    private final List<Route> routes = new ArrayList<>();
    private final Store store;
    private HttpServer http;

    public BackendServer(Store store) {
        this.store = store;
        Api.register(this, store);
    }

    /** Registers a handler for METHOD and a path such as "v3/articles/news/:{id}". */
    public void on(String method, String path, Handler handler) {
        List<String> names = new ArrayList<>();
        Matcher m = Pattern.compile(":\\{(\\w+)}").matcher(path);
        StringBuilder regex = new StringBuilder();
        int last = 0;
        while (m.find()) {
            regex.append(Pattern.quote(path.substring(last, m.start()))).append("([^/]+)");
            names.add(m.group(1));
            last = m.end();
        }
        regex.append(Pattern.quote(path.substring(last)));
        routes.add(new Route(method, Pattern.compile("/" + regex), names, handler));
    }

    public static BackendServer start(int port, Path seed) throws IOException {
        BackendServer server = new BackendServer(Store.load(seed));
        server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.http.createContext("/", server::serve);
        server.http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The value for the app's ssoldot.backend setting. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public Store store() {
        return store;
    }

    public void stop() {
        http.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            reply = dispatch(exchange);
        } catch (RuntimeException e) {
            reply = Reply.fail(500, String.valueOf(e.getMessage()), JsonNodeFactory.instance.objectNode());
        }
        byte[] out;
        if (reply.raw != null) {
            out = reply.raw;
            exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
        } else {
            ObjectNode envelope = JSON.createObjectNode();
            envelope.put("statusCode", reply.status);
            envelope.put("error", reply.error);
            envelope.put("message", reply.message);
            envelope.set("data", reply.data == null ? JSON.createObjectNode() : reply.data);
            out = envelope.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        exchange.sendResponseHeaders(reply.status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private Reply dispatch(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getRawPath();
        if (path.startsWith("/media/")) {
            byte[] file = store.media(path.substring("/media/".length()));
            return file == null ? Reply.fail(404, "not found", JSON.createObjectNode()) : Reply.bytes(file);
        }
        Request request = new Request(method);
        parseQuery(exchange.getRequestURI().getRawQuery(), request.query);
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        for (String value : exchange.getRequestHeaders().getOrDefault("Content-Type", List.of())) {
            if (value.startsWith("multipart/form-data")) type = value;
        }
        if (type != null && type.startsWith("multipart/form-data")) {
            Multipart.parse(type, body, request);
        } else if (body.length > 0) {
            try {
                request.body = JSON.readTree(body);
            } catch (IOException e) {
                return Reply.fail(400, "unreadable body: " + e.getMessage(), JSON.createObjectNode());
            }
        }
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        if (auth != null && auth.startsWith("Bearer ")) {
            request.user = store.userByToken(auth.substring("Bearer ".length()).trim());
        }
        for (Route route : routes) {
            if (!route.method.equals(method)) continue;
            Matcher m = route.pattern.matcher(path);
            if (!m.matches()) continue;
            for (int i = 0; i < route.names.size(); i++) {
                request.vars.put(route.names.get(i), URLDecoder.decode(m.group(i + 1), StandardCharsets.UTF_8));
            }
            synchronized (store) {
                return route.handler.handle(request);
            }
        }
        return Reply.fail(404, "no such endpoint: " + method + " " + path, JSON.createObjectNode());
    }

    private static void parseQuery(String raw, Map<String, List<String>> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path seed = args.length > 1 ? Paths.get(args[1]) : Store.DEFAULT_SEED;
        BackendServer server = start(port, seed);
        System.out.println("backend stand-in on " + server.baseUrl() + " (seed " + seed + "); Ctrl-C stops it");
    }
}
