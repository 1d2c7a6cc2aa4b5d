// Backend stand-in: the app's server cannot be had, so this small HTTP server on 127.0.0.1 serves every ApiClient
// call from an in-memory store seeded from backend-data.json. Its address, routes and cipher key come from the
// settings table (native-settings.properties). Encrypted queries are read as ApiClient writes them: Base64 of
// the d.a.a cipher text, which is itself Base64 of AES/CBC/PKCS5Padding with the table's key as key and IV.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Binds an HttpServer to the host and port of the table's x2 address and passes every request to
 * one synchronized handler, so requests are served one at a time against a single store. Paths
 * under /page/ get a small HTML page that names the rest of the path. The x8 route, and GET
 * requests on x59, answer plain feed and history lists. All other routes decrypt their parameters
 * from the path and go to serve, which changes the public in-memory maps and lists that tests
 * read. Each start() builds a fresh store from the seed file, so no state carries over between
 * servers. stop() is needed before the next start(), because both bind the same address. Any
 * RuntimeException or GeneralSecurityException raised while handling a request becomes a 400
 * answer with the exception text in its message.
 */
public final class BackendServer {
    public final Map<String, JsonObject> users = new LinkedHashMap<>();
    public final List<JsonObject> orders = new ArrayList<>();
    public final Map<String, JsonObject> coupons = new LinkedHashMap<>();
    public final List<Map<String, String>> reactions = new ArrayList<>();
    public final List<Map<String, String>> reports = new ArrayList<>();
    public final List<Map<String, String>> signedParams = new ArrayList<>();
    public final Map<String, String> pushTokens = new LinkedHashMap<>();
    private final Properties table = new Properties();
    private final JsonObject seed;
    public final JsonObject settings;
    private final HttpServer server;
    private final String tokensKey;

    private BackendServer() throws IOException {
        ClassLoader loader = BackendServer.class.getClassLoader();
        try (InputStream in = loader.getResourceAsStream("native-settings.properties")) {
            table.load(in);
        }
        try (InputStream in = loader.getResourceAsStream(table.getProperty("seed_data"))) {
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        for (JsonElement user : seed.getAsJsonArray("users")) {
            users.put(user.getAsJsonObject().get("id").getAsString(), user.getAsJsonObject());
        }
        for (JsonElement order : seed.getAsJsonArray("orders")) {
            orders.add(order.getAsJsonObject());
        }
        for (JsonElement coupon : seed.getAsJsonArray("coupons")) {
            coupons.put(coupon.getAsJsonObject().get("code").getAsString(), coupon.getAsJsonObject());
        }
        settings = seed.getAsJsonObject("settings");
        tokensKey = table.getProperty("x7");
        URI base = URI.create(table.getProperty("x2"));
        server = HttpServer.create(new InetSocketAddress(base.getHost(), base.getPort()), 0);
        server.createContext("/", this::handle);
    }

    /** Starts a server with a fresh store on the table's address. */
    public static BackendServer start() throws IOException {
        BackendServer backend = new BackendServer();
        backend.server.start();
        return backend;
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        BackendServer backend = start();
        System.out.println("Backend stand-in listening on " + backend.table.getProperty("x2"));
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        // loopj decodes the URL once before sending it, so a '+' of the Base64 arrives as a space
        String path = exchange.getRequestURI().getPath().replace(' ', '+');
        boolean post = exchange.getRequestMethod().equals("POST");
        int status = 200;
        JsonObject answer = new JsonObject();
        try {
            if (path.startsWith("/page/")) {
                byte[] page = ("<html><body><h1>" + path.substring(6) + "</h1></body></html>").getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().add("Content-Type", "text/html");
                exchange.sendResponseHeaders(200, page.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(page);
                }
                return;
            } else if (path.startsWith(route("x8"))) {
                String[] asker = rest(path, "x8").split("&");
                int counter = Integer.parseInt(query(exchange.getRequestURI().getRawQuery()).getOrDefault("feed_counter", "0"));
                answer.add("data", feed(asker[0], asker[1], counter));
            } else if (path.startsWith(route("x59")) && !post) {
                answer.add("data", history(rest(path, "x59")));
            } else {
                Map<String, String> params = decrypt(path.startsWith(route("x4")) ? rest(path, "x4") : encrypted(path));
                status = serve(path, params, answer);
            }
        } catch (RuntimeException | java.security.GeneralSecurityException e) {
            status = 400;
            answer.addProperty("message", "Bad request: " + e);
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private int serve(String path, Map<String, String> params, JsonObject answer) {
        if (path.startsWith(route("x4"))) {
            String id = params.getOrDefault("id", "");
            if (id.isEmpty()) {
                answer.addProperty("message", "No user id");
                return 400;
            }
            JsonObject user = users.computeIfAbsent(id, key -> {
                JsonObject created = new JsonObject();
                created.addProperty("id", key);
                created.addProperty("tokens", seed.get("new_user_tokens").getAsInt());
                return created;
            });
            JsonObject data = new JsonObject();
            data.addProperty("id", id);
            data.addProperty(tokensKey, user.get("tokens").getAsInt());
            answer.add("data", data);
        } else if (path.startsWith(route("x10"))) {
            answer.addProperty("data", settings.toString());
        } else if (path.startsWith(route("x55")) || path.startsWith(route("x56"))) {
            boolean success = path.startsWith(route("x55"));
            params.put("result", success ? "success" : "failure");
            reactions.add(params);
            if (success) {
                JsonObject order = order(params.get("id"));
                order.addProperty("reactions_left", Math.max(0, order.get("reactions_left").getAsInt() - 1));
                JsonObject user = user(params.get("user_id"));
                user.addProperty("tokens", user.get("tokens").getAsInt() + Integer.parseInt(params.get("prize")));
                answer.addProperty(tokensKey, user.get("tokens").getAsInt());
            }
        } else if (path.startsWith(route("x59"))) {
            JsonObject user = user(params.get("user_id"));
            int bill = Integer.parseInt(params.get("bill"));
            if (bill > user.get("tokens").getAsInt()) {
                answer.addProperty("message", "Not enough tokens");
                return 402;
            }
            user.addProperty("tokens", user.get("tokens").getAsInt() - bill);
            JsonObject order = new JsonObject();
            order.addProperty("id", String.valueOf(orders.size() + 1));
            for (String key : new String[]{"user_id", "type", "url", "resource_id", "media_url"}) {
                order.addProperty(key, params.get(key));
            }
            int amount = Integer.parseInt(params.get(table.getProperty("x60")));
            order.addProperty("reactions_desired", amount);
            order.addProperty("reactions_left", amount);
            order.addProperty("date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            orders.add(order);
            answer.addProperty(tokensKey, user.get("tokens").getAsInt());
        } else if (path.startsWith(route("x62"))) {
            JsonObject coupon = coupons.get(params.get("coupon"));
            if (coupon == null || coupon.has("used_by")) {
                answer.addProperty("message", coupon == null ? "Unknown coupon" : "This coupon is already used");
                return coupon == null ? 404 : 409;
            }
            JsonObject user = user(params.get("user_id"));
            coupon.addProperty("used_by", params.get("user_id"));
            user.addProperty("tokens", user.get("tokens").getAsInt() + coupon.get("tokens").getAsInt());
            answer.addProperty("message", coupon.get("message").getAsString());
        } else if (path.startsWith(route("x9")) || path.startsWith(route("x64"))) {
            reports.add(params);
        } else if (path.startsWith(route("x63"))) {
            signedParams.add(params);
        } else if (path.startsWith(route("token_route"))) {
            pushTokens.put(params.get("user_id"), params.get("token"));
        } else {
            answer.addProperty("message", "No such route");
            return 404;
        }
        return 200;
    }

    /** Open orders of the feed's types that are not the asker's, from the feed counter on. */
    private JsonArray feed(String askerId, String type, int counter) {
        List<JsonObject> open = new ArrayList<>();
        for (JsonObject order : orders) {
            boolean ofFeed = seed.getAsJsonObject("feeds").getAsJsonArray(type).contains(order.get("type"));
            if (ofFeed && !order.get("user_id").getAsString().equals(askerId) && order.get("reactions_left").getAsInt() > 0) {
                open.add(order);
            }
        }
        JsonArray page = new JsonArray();
        int size = seed.get("feed_page_size").getAsInt();
        for (int i = counter; i < open.size() && i < counter + size; i++) {
            page.add(open.get(i));
        }
        return page;
    }

    private JsonArray history(String userId) {
        JsonArray list = new JsonArray();
        for (JsonObject order : orders) {
            if (order.get("user_id").getAsString().equals(userId)) {
                JsonObject row = order.deepCopy();
                row.add(table.getProperty("x60"), order.get("reactions_desired"));
                list.add(row);
            }
        }
        return list;
    }

    private JsonObject user(String id) {
        JsonObject user = users.get(id);
        if (user == null) {
            throw new IllegalArgumentException("unknown user " + id);
        }
        return user;
    }

    private JsonObject order(String id) {
        for (JsonObject order : orders) {
            if (order.get("id").getAsString().equals(id)) {
                return order;
            }
        }
        throw new IllegalArgumentException("unknown order " + id);
    }

    private String route(String name) {
        return table.getProperty(name);
    }

    private String rest(String path, String name) {
        String rest = path.substring(route(name).length());
        return rest.endsWith("/") ? rest.substring(0, rest.length() - 1) : rest;
    }

    /** The encrypted part of "<route><encrypted>/": everything after the route's own segments. */
    private String encrypted(String path) {
        for (String name : new String[]{"x9", "x10", "x55", "x56", "x59", "x62", "x63", "x64", "token_route"}) {
            if (path.startsWith(route(name))) {
                return rest(path, name);
            }
        }
        throw new IllegalArgumentException("No such route");
    }

    private Map<String, String> decrypt(String text) throws java.security.GeneralSecurityException {
        String hex = table.getProperty("x3");
        byte[] key = new byte[hex.length() / 2];
        for (int i = 0; i < key.length; i++) {
            key[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        byte[] cipherText = Base64.getDecoder().decode(new String(Base64.getDecoder().decode(text), StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(key));
        String query = new String(cipher.doFinal(cipherText), StandardCharsets.UTF_8);
        return query(query.startsWith("?") ? query.substring(1) : query);
    }

    private static Map<String, String> query(String query) {
        Map<String, String> params = new LinkedHashMap<>();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    try {
                        params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                    } catch (java.io.UnsupportedEncodingException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        return params;
    }
}
