/*
 * Stand-in for the app's backend server, which is not part of this project. A small HTTP server
 * (JDK com.sun.net.httpserver + Gson) on localhost that does each endpoint's work over in-memory
 * data seeded from seed.json (next to this file, on the test class path). Every reply is the
 * envelope {"code","count","total","msg","data"}; code 0 is success, LOGON_FAILURE an expired or
 * unknown Authorization token. SMS and e-mail codes are generated and kept here; sentCode() reads
 * them as the phone or mailbox would receive them. Uploaded and generated files are kept in memory
 * and served by GET <base>/files/<id>/<name>.
 *
 * Endpoints register through open(path, endpoint) (no token needed) and post(path, endpoint)
 * (a live session needed): AccountEndpoints, SchoolEndpoints and QuestionEndpoints do so.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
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
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

public final class Backend {
    /** The code the client maps to "logon_failure". */
    public static final int LOGON_FAILURE = 401;
    public static final int DEFAULT_PORT = 8765;
    static final long SESSION_MILLIS = 7L * 24 * 3600 * 1000;
    static final long CODE_MILLIS = 5L * 60 * 1000;

    static final Gson gson = new GsonBuilder().serializeNulls().create();
    private static final SecureRandom random = new SecureRandom();

    private static HttpServer server;
    private static int port;
    private static Db db;
    private static final Map<String, Route> routes = new HashMap<>();
    private static final Map<String, Session> sessions = new HashMap<>();
    private static final Map<String, Code> codes = new HashMap<>();
    private static final Map<String, String> lastSent = new HashMap<>();
    private static final Map<String, Stored> files = new HashMap<>();

    private Backend() {
    }

    // ---- life cycle ------------------------------------------------------------------------

    public static String start() {
        return start(Integer.getInteger("backend.port", DEFAULT_PORT));
    }

    /** Starts on [port] with fresh data from seed.json; returns the base URL. */
    public static String start(int port) {
        stop();
        synchronized (Backend.class) {
            try {
                Backend.port = port;
                db = new Db(load("seed.json"));
                // The question bank's and the reports' seed tables stand in files of their own.
                for (String part : new String[] {"questions.json", "reports.json"}) {
                    if (Backend.class.getResource(part) != null) {
                        load(part).entrySet().forEach(e -> db.tables.add(e.getKey(), e.getValue()));
                    }
                }
                AccountEndpoints.register();
                SchoolEndpoints.register();
                QuestionEndpoints.register();
                ReportEndpoints.register();
                PenEndpoints.register();
                server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
                server.createContext("/", Backend::exchange);
                server.start();
                return baseUrl();
            } catch (IOException e) {
                throw new IllegalStateException("backend stand-in can't start on port " + port, e);
            }
        }
    }

    /** Stops serving; waits for a request in progress (outside the lock, which it needs). */
    public static void stop() {
        HttpServer running;
        synchronized (Backend.class) {
            running = server;
            server = null;
            routes.clear();
            sessions.clear();
            codes.clear();
            lastSent.clear();
            files.clear();
        }
        if (running != null) running.stop(0);
    }

    public static void main(String[] args) {
        System.out.println("backend stand-in at " + start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT));
    }

    public static String baseUrl() {
        return "http://localhost:" + port + "/";
    }

    /** The data the endpoints work on (tables of JSON rows), for tests to read or adjust. */
    public static synchronized Db db() {
        return db;
    }

    /** The last SMS or e-mail code sent to [mobileOrEmail], or null. */
    public static synchronized String sentCode(String mobileOrEmail) {
        return lastSent.get(mobileOrEmail);
    }

    /** Lets every session expire, as time would. */
    public static synchronized void expireSessions() {
        for (Session s : sessions.values()) s.expires = 0;
    }

    // ---- registration API ------------------------------------------------------------------

    /** One endpoint's work: returns the data of a success (or a Reply), or throws a Refusal. */
    public interface Endpoint {
        Object handle(Call call) throws Exception;
    }

    /** An endpoint that needs no token (login, codes, password reset). */
    public static void open(String path, Endpoint endpoint) {
        routes.put(path, new Route(false, endpoint));
    }

    /** An endpoint that needs the Authorization token of a live session. */
    public static void post(String path, Endpoint endpoint) {
        routes.put(path, new Route(true, endpoint));
    }

    public static Refusal refuse(String msg) {
        return new Refusal(1, msg);
    }

    public static Refusal refuse(int code, String msg) {
        return new Refusal(code, msg);
    }

    /** A success with count/total (paged lists) or its own message. */
    public static Reply reply(Object data, int count, int total, String msg) {
        return new Reply(data, count, total, msg);
    }

    /** Keeps a file and returns the URL that serves it. */
    public static synchronized String store(byte[] bytes, String name, String contentType) {
        String id = Db.newId();
        files.put(id, new Stored(bytes, contentType));
        return baseUrl() + "files/" + id + "/" + URLEncoder.encode(name, StandardCharsets.UTF_8).replace("+", "%20");
    }

    /** The bytes behind a URL that store() returned, or null. */
    public static synchronized byte[] stored(String url) {
        String[] parts = url.substring(url.indexOf("/files/") + 7).split("/");
        Stored s = files.get(parts[0]);
        return s == null ? null : s.bytes;
    }

    /** Generates a 6-digit code for [purpose] and "sends" it to [target]. */
    static String sendCode(String purpose, String target) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(purpose + ":" + target, new Code(code, System.currentTimeMillis() + CODE_MILLIS));
        lastSent.put(target, code);
        System.out.println("[backend stand-in] code " + code + " sent to " + target);
        return code;
    }

    /** True once if [code] is the unexpired code last sent to [target] for [purpose]. */
    static boolean checkCode(String purpose, String target, String code) {
        Code c = codes.get(purpose + ":" + target);
        if (c == null || c.expires < System.currentTimeMillis() || !c.code.equals(code)) return false;
        codes.remove(purpose + ":" + target);
        return true;
    }

    /** Opens a session for [user] and returns its token. */
    static String login(JsonObject user) {
        String token = "Bearer OemToken:" + Db.str(user, "mobile") + UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, new Session(Db.str(user, "id"), System.currentTimeMillis() + SESSION_MILLIS));
        return token;
    }

    static void logout(String token) {
        sessions.remove(token);
    }

    // ---- requests --------------------------------------------------------------------------

    /** One request: its JSON or form fields, multipart files, and the session's user. */
    public static final class Call {
        public final JsonObject body;
        public final Map<String, List<Upload>> files;
        public final String token;
        public final Session session;
        public final JsonObject user;

        Call(JsonObject body, Map<String, List<Upload>> files, String token, Session session, JsonObject user) {
            this.body = body;
            this.files = files;
            this.token = token;
            this.session = session;
            this.user = user;
        }

        /** A body field as text; null when absent or null. */
        public String str(String field) {
            return Db.str(body, field);
        }

        /** A non-empty body field as text, else a refusal with [msg]. */
        public String need(String field, String msg) {
            String v = str(field);
            if (v == null || v.isEmpty()) throw refuse(msg);
            return v;
        }

        /** A body field that is a list of texts; empty when absent. */
        public List<String> strings(String field) {
            List<String> out = new ArrayList<>();
            JsonElement e = body.get(field);
            if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) if (!x.isJsonNull()) out.add(x.getAsString());
            return out;
        }

        public List<Upload> uploads(String part) {
            return files.getOrDefault(part, new ArrayList<>());
        }
    }

    public static final class Upload {
        public final String fileName;
        public final String contentType;
        public final byte[] bytes;

        Upload(String fileName, String contentType, byte[] bytes) {
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    public static final class Session {
        public final String userId;
        public String organId;
        long expires;

        Session(String userId, long expires) {
            this.userId = userId;
            this.expires = expires;
        }
    }

    public static final class Refusal extends RuntimeException {
        final int code;

        Refusal(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public static final class Reply {
        final Object data;
        final int count, total;
        final String msg;

        Reply(Object data, int count, int total, String msg) {
            this.data = data;
            this.count = count;
            this.total = total;
            this.msg = msg;
        }
    }

    /** A reply sent as it is, outside the envelope: the pen's servers answer in forms of their own. */
    public record Raw(JsonObject body) {
    }

    private record Route(boolean auth, Endpoint endpoint) {
    }

    private record Code(String code, long expires) {
    }

    private record Stored(byte[] bytes, String contentType) {
    }

    private static void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(1);
            synchronized (Backend.class) {
                if (ex.getRequestMethod().equals("GET") && path.startsWith("files/")) {
                    Stored s = files.get(path.split("/")[1]);
                    if (s == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                    else send(ex, 200, s.contentType, s.bytes);
                    return;
                }
                Route route = routes.get(path);
                if (route == null || !ex.getRequestMethod().equals("POST")) {
                    send(ex, 404, "text/plain", ("no endpoint " + path).getBytes(StandardCharsets.UTF_8));
                    return;
                }
                Object result;
                int code = 0;
                String msg = "操作成功";
                try {
                    result = route.endpoint.handle(call(ex, route));
                } catch (Refusal r) {
                    result = null;
                    code = r.code;
                    msg = r.getMessage();
                }
                if (result instanceof Raw r) {
                    send(ex, 200, "application/json;charset=utf-8", gson.toJson(r.body()).getBytes(StandardCharsets.UTF_8));
                    return;
                }
                int count = 0, total = 0;
                if (result instanceof Reply r) {
                    count = r.count;
                    total = r.total;
                    if (r.msg != null) msg = r.msg;
                    result = r.data;
                }
                JsonObject envelope = new JsonObject();
                envelope.addProperty("code", code);
                envelope.addProperty("count", count);
                envelope.addProperty("total", total);
                envelope.addProperty("msg", msg);
                envelope.add("data", gson.toJsonTree(result));
                send(ex, 200, "application/json;charset=utf-8", gson.toJson(envelope).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static Call call(HttpExchange ex, Route route) throws IOException {
        String token = ex.getRequestHeaders().getFirst("Authorization");
        Session session = token == null ? null : sessions.get(token);
        if (session != null && session.expires < System.currentTimeMillis()) {
            sessions.remove(token);
            session = null;
        }
        if (route.auth && session == null) throw refuse(LOGON_FAILURE, "登录失效，请重新登录");
        JsonObject user = session == null ? null : db.find("users", "id", session.userId);
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        byte[] bytes = ex.getRequestBody().readAllBytes();
        JsonObject body = new JsonObject();
        Map<String, List<Upload>> uploads = new HashMap<>();
        if (type.startsWith("multipart/")) {
            multipart(bytes, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), body, uploads);
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            for (String pair : new String(bytes, StandardCharsets.UTF_8).split("&")) {
                if (pair.isEmpty()) continue;
                String[] kv = pair.split("=", 2);
                body.addProperty(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        } else if (bytes.length > 0) {
            JsonElement e = JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8));
            if (e.isJsonObject()) body = e.getAsJsonObject();
        }
        return new Call(body, uploads, token, session, user);
    }

    /** Splits multipart/form-data into text fields and files. */
    private static void multipart(byte[] bytes, String boundary, JsonObject fields, Map<String, List<Upload>> uploads) {
        String text = new String(bytes, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        for (String part : text.split(java.util.regex.Pattern.quote(delimiter))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String headers = new String(part.substring(0, split).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            String content = part.substring(split + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            String name = header(headers, "name=\"");
            String fileName = header(headers, "filename=\"");
            if (name == null) continue;
            byte[] data = content.getBytes(StandardCharsets.ISO_8859_1);
            if (fileName == null) {
                fields.addProperty(name, new String(data, StandardCharsets.UTF_8));
            } else {
                String type = null;
                for (String line : headers.split("\r\n")) if (line.toLowerCase().startsWith("content-type:")) type = line.substring(13).trim();
                uploads.computeIfAbsent(name, k -> new ArrayList<>()).add(new Upload(fileName, type, data));
            }
        }
    }

    private static String header(String headers, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?:^|[;\\s])" + key + "([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        // No keep-alive: a client's pooled connection would outlive a stand-in restarted on the same port.
        ex.getResponseHeaders().set("Connection", "close");
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A resource next to this class (test class path). */
    static JsonObject load(String name) throws IOException {
        try (InputStream in = Backend.class.getResourceAsStream(name)) {
            if (in == null) throw new IOException("missing resource backend/" + name);
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    // ---- data ------------------------------------------------------------------------------

    /** Named tables of JSON rows, shaped as the app's response beans; ids are texts. */
    public static final class Db {
        final JsonObject tables;

        Db(JsonObject tables) {
            this.tables = tables;
        }

        public JsonArray table(String name) {
            if (!tables.has(name)) tables.add(name, new JsonArray());
            return tables.getAsJsonArray(name);
        }

        public List<JsonObject> where(String table, Predicate<JsonObject> test) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : table(table)) if (test.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
            return out;
        }

        public JsonObject find(String table, String field, String value) {
            if (value == null) return null;
            List<JsonObject> rows = where(table, r -> value.equals(str(r, field)));
            return rows.isEmpty() ? null : rows.get(0);
        }

        /** Adds [row] with a new id (unless it has one) and the time; returns it. */
        public JsonObject insert(String table, JsonObject row) {
            if (!row.has("id")) row.addProperty("id", newId());
            table(table).add(row);
            return row;
        }

        public static String newId() {
            return UUID.randomUUID().toString().replace("-", "").substring(0, 18);
        }

        /** A field as text; null when absent or JSON null. */
        public static String str(JsonObject row, String field) {
            JsonElement e = row == null ? null : row.get(field);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        /** A copy of [row] without the named fields. */
        public static JsonObject copy(JsonObject row, String... without) {
            JsonObject out = row.deepCopy();
            for (String f : without) out.remove(f);
            return out;
        }
    }
}
