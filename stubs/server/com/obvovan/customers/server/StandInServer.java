/*
 * Stand-in for the app's backend (hosts api.example, api.service.example, api.shop.example and
 * 203.0.113.10) and for AMap's web API (restapi.amap.com): one in-memory server on the JDK's
 * com.sun.net.httpserver, seeded from the class-path resource server-data.json (stubs/data).
 * The app reaches it through the address setting (system property customers.server).
 */
package com.obvovan.customers.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StandInServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");

    /** Who may call a route: no token header, an optional one (public data; an ended token is refused), a valid one. */
    enum Auth { NONE, OPTIONAL, USER }

    interface Handler {
        Answer handle(Call call) throws Exception;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final Auth auth;
        final Handler handler;

        Route(String method, String regex, Auth auth, Handler handler) {
            this.method = method;
            this.pattern = Pattern.compile(regex);
            this.auth = auth;
            this.handler = handler;
        }
    }

    /** One HTTP answer: status, content type and body. */
    static final class Answer {
        final int status;
        final String type;
        final byte[] body;

        Answer(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    // ---- state (all access under the server's lock) ----
    final JsonObject data;
    final Map<String, JsonObject> users = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, JsonObject> orders = new LinkedHashMap<>();
    final List<JsonObject> coupons = new ArrayList<>();
    final List<JsonObject> comments = new ArrayList<>();
    final List<JsonObject> complaints = new ArrayList<>();
    final List<JsonObject> feedback = new ArrayList<>();
    final List<JsonObject> invoices = new ArrayList<>();
    final List<JsonObject> messages = new ArrayList<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, String> lastCodes = new HashMap<>();
    final Map<String, JsonObject> smsCodes = new HashMap<>();
    private long nextId = 10000;

    private final List<Route> routes = new ArrayList<>();
    final AccountRoutes account;
    final OrderRoutes orderArea;
    private HttpServer http;
    private final AtomicInteger served = new AtomicInteger();
    private final AtomicInteger busy = new AtomicInteger();
    private ExecutorService executor;

    StandInServer() {
        InputStream in = StandInServer.class.getResourceAsStream("/server-data.json");
        if (in == null) {
            throw new IllegalStateException("server-data.json is not on the class path");
        }
        data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        account = new AccountRoutes(this);
        orderArea = new OrderRoutes(this);
        account.register();
        new HomeRoutes(this).register();
        orderArea.register();
        new MeRoutes(this).register();
        account.seedUsers();
    }

    // ---- public API for the tests and the start ----

    /** Starts a server on 127.0.0.1 at the given port (0: a free one). */
    public static StandInServer start(int port) throws IOException {
        StandInServer server = new StandInServer();
        server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        });
        server.http.setExecutor(server.executor);
        server.http.createContext("/", server::serve);
        server.http.start();
        return server;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** Requests answered so far and requests being answered now: tests wait until the app is quiet. */
    public int requestsServed() {
        return served.get();
    }

    public int requestsBusy() {
        return busy.get();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** Registers the phone if new and opens a session for it, as a code login does; answers the token. */
    public synchronized String loginAs(String phone) {
        return account.openSession(phone);
    }

    /** Ends a session, as if the token had expired or been ended elsewhere. */
    public synchronized void endSession(String token) {
        tokens.remove(token);
    }

    public synchronized String lastSmsCode(String phone) {
        return lastCodes.get(phone);
    }

    public synchronized boolean passwordIs(String phone, String password) {
        JsonObject user = users.get(phone);
        return user != null && user.has("passwordHash") && sha256(password).equals(str(user, "passwordHash"));
    }

    public synchronized JsonObject user(String phone) {
        JsonObject user = users.get(phone);
        return user == null ? null : user.deepCopy();
    }

    public synchronized List<JsonObject> orders(String phone) {
        return copies(orders.values(), phone);
    }

    public synchronized List<JsonObject> coupons(String phone) {
        return copies(coupons, phone);
    }

    public synchronized List<JsonObject> invoices(String phone) {
        return copies(invoices, phone);
    }

    public synchronized List<JsonObject> comments() {
        return copies(comments, null);
    }

    public synchronized List<JsonObject> complaints() {
        return copies(complaints, null);
    }

    public synchronized List<JsonObject> feedback() {
        return copies(feedback, null);
    }

    /** Names of the files uploaded so far (served at fileBase + "files/" + name). */
    public synchronized List<String> uploads() {
        return new ArrayList<>(files.keySet());
    }

    /** The driver side: a driver of the order's city takes the order (status 3). */
    public synchronized void acceptOrder(String orderNo) {
        orderArea.accept(orders.get(orderNo));
    }

    /** The driver side: the move is done (status 6, or 5 while the rest is unpaid). */
    public synchronized void completeOrder(String orderNo) {
        JsonObject order = orders.get(orderNo);
        orderArea.accept(order);
        orderArea.complete(order);
        order.addProperty("completeTime", now());
    }

    /** The payment provider's notice: the order's open stage (deposit, then the rest) is paid. */
    public synchronized void markPaid(String orderNo) {
        orderArea.markPaid(orders.get(orderNo));
    }

    /** The billing side: issues the invoice (status 3, with its number) or refuses it (status 2, with the reason; its orders may be invoiced again). */
    public synchronized void settleInvoice(String id, boolean issued, String note) {
        for (JsonObject invoice : invoices) {
            if (id.equals(str(invoice, "id"))) {
                invoice.addProperty("status", issued ? 3 : 2);
                invoice.addProperty(issued ? "invoiceNum" : "reason", note);
                invoice.addProperty("billTime", now());
                for (String orderNo : str(invoice, "orderNo").split(",")) {
                    orders.get(orderNo).addProperty("billStatus", issued ? 1 : 0);
                }
            }
        }
    }

    public synchronized void setAppVersion(String versionNumber, int updateType) {
        JsonObject version = data.getAsJsonObject("appVersion");
        version.addProperty("versionNumber", versionNumber);
        version.addProperty("updateType", updateType);
    }

    // ---- routing ----

    void route(String method, String regex, Auth auth, Handler handler) {
        routes.add(new Route(method, regex, auth, handler));
    }

    private void serve(HttpExchange exchange) throws IOException {
        busy.incrementAndGet();
        try {
            answer(exchange);
        } finally {
            served.incrementAndGet();
            busy.decrementAndGet();
        }
    }

    private void answer(HttpExchange exchange) throws IOException {
        Answer answer;
        try {
            Call call = new Call(exchange);
            answer = dispatch(call);
        } catch (Exception e) {
            e.printStackTrace();
            answer = fail(500, "服务器错误: " + e);
        }
        exchange.getResponseHeaders().set("Content-Type", answer.type);
        exchange.sendResponseHeaders(answer.status, answer.body.length == 0 ? -1 : answer.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer.body);
        }
    }

    private synchronized Answer dispatch(Call call) throws Exception {
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(call.path);
            if (!m.matches() || !(route.method.equals(call.method) || route.method.equals("*"))) {
                continue;
            }
            call.groups = new String[m.groupCount() + 1];
            for (int i = 0; i <= m.groupCount(); i++) {
                call.groups[i] = m.group(i);
            }
            String token = call.header("Authorization");
            call.phone = token == null ? null : tokens.get(token);
            if (route.auth == Auth.USER && call.phone == null
                    || route.auth == Auth.OPTIONAL && token != null && !token.isEmpty() && call.phone == null) {
                return unauthorized();
            }
            call.token = token;
            return route.handler.handle(call);
        }
        System.err.println("stand-in server: no route for " + call.method + " /" + call.path);
        return new Answer(404, "application/json;charset=utf-8", json(o("code", 404, "msg", "接口不存在")));
    }

    // ---- answers ----

    static Answer ok(Object data) {
        return ok("操作成功", data);
    }

    static Answer ok(String msg, Object data) {
        JsonObject body = o("code", 200, "msg", msg);
        if (data != null) {
            body.add("data", toJson(data));
        }
        return raw(body);
    }

    static Answer fail(int code, String msg) {
        return raw(o("code", code, "msg", msg));
    }

    /** The envelope carries the 401, as the app's OkGo callers read it from the body of an HTTP 200. */
    static Answer unauthorized() {
        return fail(401, "登录状态已失效，请重新登录");
    }

    static Answer raw(JsonElement body) {
        return new Answer(200, "application/json;charset=utf-8", json(body));
    }

    static byte[] json(JsonElement body) {
        return GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
    }

    // ---- small JSON helpers ----

    /** Builds an object from key, value pairs; null values are left out. */
    static JsonObject o(Object... keyValues) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            if (keyValues[i + 1] != null) {
                object.add((String) keyValues[i], toJson(keyValues[i + 1]));
            }
        }
        return object;
    }

    static JsonElement toJson(Object value) {
        if (value == null) {
            return JsonNull.INSTANCE;
        } else if (value instanceof JsonElement) {
            return (JsonElement) value;
        } else if (value instanceof Number) {
            return new JsonPrimitive((Number) value);
        } else if (value instanceof Boolean) {
            return new JsonPrimitive((Boolean) value);
        } else if (value instanceof String) {
            return new JsonPrimitive((String) value);
        } else if (value instanceof Iterable) {
            JsonArray array = new JsonArray();
            for (Object item : (Iterable<?>) value) {
                array.add(toJson(item));
            }
            return array;
        }
        return GSON.toJsonTree(value);
    }

    static String str(JsonObject object, String key) {
        JsonElement e = object == null ? null : object.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double num(JsonObject object, String key) {
        String s = str(object, key);
        try {
            return s == null || s.isEmpty() ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static int integer(JsonObject object, String key) {
        return (int) num(object, key);
    }

    static boolean flag(JsonObject object, String key) {
        JsonElement e = object.get(key);
        return e != null && e.isJsonPrimitive() && e.getAsBoolean();
    }

    static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    static List<JsonObject> list(JsonArray array) {
        List<JsonObject> out = new ArrayList<>();
        if (array != null) {
            for (JsonElement e : array) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** Page pageNum (from 1) of pageSize rows; no paging asked for gives every row. */
    static <T> List<T> page(List<T> rows, Call call) {
        int size = (int) call.number("pageSize", 0);
        if (size <= 0) {
            return rows;
        }
        int from = Math.max(0, ((int) call.number("pageNum", 1) - 1) * size);
        return from >= rows.size() ? new ArrayList<>() : new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    private static List<JsonObject> copies(Iterable<JsonObject> rows, String phone) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows) {
            if (phone == null || phone.equals(str(row, "phone"))) {
                out.add(row.deepCopy());
            }
        }
        return out;
    }

    synchronized long nextId() {
        return ++nextId;
    }

    static String now() {
        return java.time.LocalDateTime.now(ZONE).format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    static String hex(String algorithm, String text, boolean upper) {
        try {
            StringBuilder out = new StringBuilder();
            for (byte b : MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8))) {
                out.append(String.format(upper ? "%02X" : "%02x", b));
            }
            return out.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static String sha256(String text) {
        return hex("SHA-256", text, false);
    }

    JsonObject city(String cityCode) {
        for (JsonObject city : list(data.getAsJsonArray("cities"))) {
            if (str(city, "cityCode").equals(cityCode)) {
                return city;
            }
        }
        return null;
    }

    JsonObject openCity(String cityCode) {
        JsonObject city = city(cityCode);
        return city != null && flag(city, "open") ? city : null;
    }

    /** A reminder in the user's message centre (msgType 2). */
    void remind(String phone, String content) {
        messages.add(o("id", nextId(), "phone", phone, "msgType", 2, "addTime", now(), "msgContent", content));
    }
}
