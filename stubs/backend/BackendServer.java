// Server stand-in for the app's backend (api.example), its settings service, the public prayer
// calendar (api.aladhan.com) and the Places search, which can't be reached here. A small working
// server in the caller's process on a free loopback port: the JDK's HTTP server with Gson, data in
// memory seeded from seed.json beside this file, each endpoint (Endpoints) doing its work on the
// request. Start it with BackendServer.start() and point the app at the returned base URL with
// -Dalharamain.server=<url> (GPHAPIBuilder reads that property).
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer {
    static final Gson GSON = new Gson();
    private static HttpServer server;
    private static String base;
    static Store store;
    /** Access tokens to the account objects they sign in. */
    static final Map<String, JsonObject> tokens = new ConcurrentHashMap<>();
    /** Two-factor and password-reset codes by user name or email. */
    static final Map<String, String> codes = new ConcurrentHashMap<>();
    private static final List<Route> routes = new ArrayList<>();

    private BackendServer() {}

    /** Starts a fresh server (seed data, no tokens) and returns its base URL, e.g. http://127.0.0.1:41234/ */
    public static synchronized String start() {
        stop();
        try {
            store = new Store();
            tokens.clear();
            codes.clear();
            routes.clear();
            Endpoints.register();
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", BackendServer::handle);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "backend-stand-in");
                t.setDaemon(true);
                return t;
            }));
            server.start();
            return base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    /** The code the server "sent" to this employee (by SMS in the real service) at login. */
    public static String twoFactorCode(String username) {
        return codes.get("2fa:" + username);
    }

    /** The reset code "mailed" to this email or user name by forget_password. */
    public static String resetCode(String emailOrUsername) {
        return codes.get("reset:" + emailOrUsername);
    }

    // ---- routing ----

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final boolean bodyErrors;
        final Handler handler;

        Route(String method, String path, boolean bodyErrors, Handler handler) {
            this.method = method;
            this.bodyErrors = bodyErrors;
            this.handler = handler;
            Matcher m = Pattern.compile("\\{(\\w+)}").matcher(path);
            while (m.find()) names.add(m.group(1));
            pattern = Pattern.compile("/" + path.replaceAll("\\{\\w+}", "([^/]+)"));
        }
    }

    /**
     * Registers an endpoint. bodyErrors: the caller reads the plain body (not Retrofit's
     * Response), so errors go out as HTTP 200 with an "error" object the screen shows; otherwise
     * with their HTTP status.
     */
    static void on(String method, String path, boolean bodyErrors, Handler handler) {
        routes.add(new Route(method, path, bodyErrors, handler));
    }

    /** An error answered as {"error":{"statusCode","name","message","details"},"message"}. */
    static final class ApiError extends RuntimeException {
        final int status;
        final String details;

        ApiError(int status, String message) {
            this(status, message, message);
        }

        ApiError(int status, String message, String details) {
            super(message);
            this.status = status;
            this.details = details;
        }
    }

    /** Bytes with a content type, for downloads. */
    static final class Blob {
        final byte[] bytes;
        final String type;

        Blob(byte[] bytes, String type) {
            this.bytes = bytes;
            this.type = type;
        }
    }

    /** One request: path parameters, query, form fields or JSON body, headers. */
    static final class Req {
        final HttpExchange ex;
        final Map<String, String> path = new HashMap<>();
        final Map<String, String> query;
        final Map<String, String> form;
        final JsonObject body;

        Req(HttpExchange ex, String raw) {
            this.ex = ex;
            query = decode(ex.getRequestURI().getRawQuery(), true);
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            form = type.startsWith("application/x-www-form-urlencoded") ? decode(raw, false) : new HashMap<>();
            JsonElement json = type.contains("json") && !raw.isEmpty() ? JsonParser.parseString(raw) : null;
            body = json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        /** The accept-language header as a lower-case code, or null. */
        String lang() {
            String l = header("accept-language");
            return l == null || l.isEmpty() ? null : l.substring(0, Math.min(2, l.length())).toLowerCase();
        }

        /** The "filter" query parsed, or an empty filter. */
        JsonObject filter() {
            String f = query.get("filter");
            try {
                return f == null || f.isEmpty() ? new JsonObject() : JsonParser.parseString(f).getAsJsonObject();
            } catch (RuntimeException e) {
                throw new ApiError(400, "The filter is not valid JSON", f);
            }
        }

        /** A form field or JSON body field, required. */
        String need(String name) {
            String v = form.containsKey(name) ? form.get(name) : Store.text(body.get(name));
            if (v == null || v.trim().isEmpty()) throw new ApiError(422, "The request is not valid", name + " can't be blank");
            return v;
        }

        /** The account signed in by the authorization header, of one of the given kinds. */
        JsonObject account(String... kinds) {
            String token = header("authorization");
            if (token != null && token.startsWith("Bearer ")) token = token.substring(7);
            JsonObject a = token == null ? null : tokens.get(token);
            if (a != null) for (String k : kinds) if (k.equals(Store.text(a.get("kind")))) return a;
            throw new ApiError(401, "Authorization Required", "A valid access token is required");
        }

        String token() {
            return header("authorization");
        }
    }

    private static Map<String, String> decode(String raw, boolean query) {
        Map<String, String> m = new HashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
            // OkHttp leaves '+' literal in query strings; only forms use it for a space
            if (query) v = v.replace("+", "%2B");
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    private static void handle(HttpExchange ex) throws IOException {
        boolean bodyErrors = false;
        try {
            String raw = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String path = ex.getRequestURI().getPath();
            for (Route route : routes) {
                Matcher m = route.pattern.matcher(path);
                if (!m.matches()) continue;
                if (!route.method.equals(ex.getRequestMethod())) continue;
                bodyErrors = route.bodyErrors;
                Req req = new Req(ex, raw);
                for (int i = 0; i < route.names.size(); i++) {
                    req.path.put(route.names.get(i), URLDecoder.decode(m.group(i + 1), StandardCharsets.UTF_8));
                }
                Object out = route.handler.handle(req);
                if (out instanceof Blob) send(ex, 200, ((Blob) out).type, ((Blob) out).bytes);
                else sendJson(ex, 200, (JsonElement) out);
                return;
            }
            throw new ApiError(404, "There is no method to handle " + ex.getRequestMethod() + " " + path);
        } catch (ApiError e) {
            JsonObject error = new JsonObject();
            error.addProperty("statusCode", e.status);
            error.addProperty("name", "Error");
            error.addProperty("message", e.getMessage());
            error.addProperty("details", e.details);
            JsonObject body = new JsonObject();
            body.add("error", error);
            body.addProperty("message", e.getMessage());
            sendJson(ex, bodyErrors ? 200 : e.status, body);
        } catch (Exception e) {
            e.printStackTrace();
            JsonObject body = new JsonObject();
            body.add("error", GSON.toJsonTree(Map.of("statusCode", 500, "message", String.valueOf(e))));
            sendJson(ex, 500, body);
        }
    }

    /** JSON out; media and file URLs on the *.example hosts are pointed at this server. */
    private static void sendJson(HttpExchange ex, int status, JsonElement json) throws IOException {
        String text = GSON.toJson(json).replaceAll("https?://[A-Za-z0-9.-]+\\.example/", base);
        send(ex, status, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }
}
