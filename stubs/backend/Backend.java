/*
 * Stand-in for the app's own server, which can't be had: a small HTTP server started in-process on a
 * free local port. It routes by path (every host the app names stands for it), answers the
 * {status, msg, info} envelope the app's models read, keeps the shared records in memory (seeded from
 * stubs/backend/seed.json, where "{backend}/" stands for its own address) and serves uploaded files and
 * the seed's placeholder pictures (stubs/backend/pictures) back at absolute URLs of its own.
 * Each area's paths are registered by a *Routes class; paths under /admin/ are acts the app lacks.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class Backend {

    /** One path's work: returns the object to send as JSON (usually {@link #ok} or {@link #fail}), or a String sent as is. */
    public interface Route {
        Object handle(Req req) throws Exception;
    }

    /** A request: its path, its query and form fields, and its uploaded files (already stored and served). */
    public static class Req {
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, List<String>> files = new LinkedHashMap<>();

        Req(String path) {
            this.path = path;
        }

        public String param(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }

        public int intParam(String name, int def) {
            try {
                return Integer.parseInt(param(name).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    private static Backend running;

    public final Gson gson = new Gson();
    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final Map<String, Route> prefixRoutes = new LinkedHashMap<>();
    private final java.util.Set<String> listsById = new java.util.HashSet<>();
    private final Map<String, List<Map<String, Object>>> tables = new LinkedHashMap<>();
    private final AtomicInteger ids = new AtomicInteger(1000);
    private final File uploads;
    private final File seed;
    private HttpServer server;

    public Backend(File seed) throws IOException {
        uploads = Files.createTempDirectory("backend-uploads").toFile();
        this.seed = seed;
    }

    /** The backend of this process, started on first use from the seed file that the property "backend.seed" names. */
    public static synchronized Backend get() throws IOException {
        if (running == null) {
            running = new Backend(new File(System.getProperty("backend.seed", "stubs/backend/seed.json")));
            running.start();
            CommonRoutes.register(running);
            NewsRoutes.register(running);
            WalletRoutes.register(running);
            MineRoutes.register(running);
            HomeRoutes.register(running);
            AdRoutes.register(running);
            RedPacketRoutes.register(running);
        }
        return running;
    }

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.createContext("/", this::serve);
        server.start();
        String data = new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8).replace("{backend}/", url());
        tables.putAll(gson.<Map<String, List<Map<String, Object>>>>fromJson(data,
                new TypeToken<LinkedHashMap<String, List<LinkedHashMap<String, Object>>>>() {}.getType()));
    }

    /** The base address, as the app's setting "api.server.url" takes it. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void route(Route route, String... paths) {
        for (String p : paths) {
            if (p.endsWith("*")) {
                prefixRoutes.put(p.substring(0, p.length() - 1), route);
            } else {
                routes.put(p, route);
            }
        }
    }

    // ---- records ----

    public synchronized List<Map<String, Object>> table(String name) {
        List<Map<String, Object>> t = tables.get(name);
        if (t == null) {
            t = new ArrayList<>();
            tables.put(name, t);
        }
        return t;
    }

    public int nextId() {
        return ids.incrementAndGet();
    }

    /** The first record of the table whose field equals the value (compared as text), or null. */
    public synchronized Map<String, Object> find(String table, String field, Object value) {
        for (Map<String, Object> r : table(table)) {
            if (same(r.get(field), value)) {
                return r;
            }
        }
        return null;
    }

    public synchronized List<Map<String, Object>> where(String table, String field, Object value) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : table(table)) {
            if (same(r.get(field), value)) {
                out.add(r);
            }
        }
        return out;
    }

    /** The user with this userId, or null: a path asked about an unknown user is answered before its route runs. */
    public synchronized Map<String, Object> user(String userId) {
        return find("users", "userId", userId);
    }

    /** Signs up a user with the defaults of the "userDefaults" record. */
    public synchronized Map<String, Object> signUp(String userId) {
        Map<String, Object> u = new LinkedHashMap<>(table("userDefaults").get(0));
        u.put("userId", userId);
        u.put("id", nextId());
        table("users").add(u);
        return u;
    }

    /** These paths list records by the userId they are given, known or not (the app's fixed ids among them). */
    public void listsById(String... paths) {
        listsById.addAll(java.util.Arrays.asList(paths));
    }

    public static boolean same(Object a, Object b) {
        return a != null && b != null && text(a).equals(text(b));
    }

    /** A value as text: whole numbers without ".0", as Gson reads them back from the seed. */
    public static String text(Object v) {
        if (v instanceof Double && ((Double) v) == Math.rint((Double) v) && !Double.isInfinite((Double) v)) {
            return String.valueOf(((Double) v).longValue());
        }
        return v == null ? "" : String.valueOf(v);
    }

    public static double num(Object v) {
        try {
            return Double.parseDouble(text(v));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            m.put((String) keyValues[i], keyValues[i + 1]);
        }
        return m;
    }

    public static Map<String, Object> ok(Object info) {
        return map("status", 1, "msg", "成功", "info", info);
    }

    public static Map<String, Object> fail(String msg) {
        return map("status", 0, "msg", msg);
    }

    /** Items [offset, offset+size) of a list. */
    public static <T> List<T> page(List<T> list, int offset, int size) {
        int from = Math.max(0, Math.min(offset, list.size()));
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            if (path.startsWith("/files/")) {
                File f = new File(uploads, new File(path.substring(7)).getName());
                f = f.isFile() ? f : new File(seed.getParentFile(), "pictures/" + f.getName());
                send(ex, f.isFile() ? 200 : 404, f.isFile() ? Files.readAllBytes(f.toPath()) : new byte[0], "application/octet-stream");
                return;
            }
            Route route = routes.get(path);
            for (Map.Entry<String, Route> e : prefixRoutes.entrySet()) {
                if (route == null && path.startsWith(e.getKey())) {
                    route = e.getValue();
                }
            }
            if (route == null) {
                send(ex, 404, ("no such path: " + path).getBytes(StandardCharsets.UTF_8), "text/plain");
                return;
            }
            Req req = new Req(path);
            parseQuery(ex.getRequestURI().getRawQuery(), req.params);
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), req);
            } else if (body.length > 0) {
                parseQuery(new String(body, StandardCharsets.UTF_8), req.params);
            }
            Object result;
            synchronized (this) {
                boolean unknown = req.params.containsKey("userId") && !listsById.contains(path) && user(req.param("userId")) == null;
                result = unknown ? fail("用户不存在") : route.handle(req);
            }
            boolean plain = result instanceof String;
            send(ex, 200, (plain ? (String) result : gson.toJson(result)).getBytes(StandardCharsets.UTF_8),
                    plain ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8), "text/plain");
        }
    }

    private static void send(HttpExchange ex, int code, byte[] body, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) != -1; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseQuery(String query, Map<String, String> into) throws IOException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            into.put(URLDecoder.decode(k, "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** Text parts become fields; file parts are stored under uploads and their URLs kept under the part name. */
    private void parseMultipart(byte[] body, String boundary, Req req) throws IOException {
        String s = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary.replace("\"", "");
        for (String part : s.split(java.util.regex.Pattern.quote(delimiter))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) {
                continue;
            }
            String head = part.substring(0, headEnd);
            String content = part.substring(headEnd + 4, Math.max(headEnd + 4, part.length() - 2));
            String name = attr(head, "name");
            String filename = attr(head, "filename");
            if (filename == null) {
                req.params.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            } else {
                String stored = nextId() + "_" + new File(filename).getName().replaceAll("[^A-Za-z0-9._-]", "_");
                Files.write(new File(uploads, stored).toPath(), content.getBytes(StandardCharsets.ISO_8859_1));
                List<String> urls = req.files.get(name);
                if (urls == null) {
                    urls = new ArrayList<>();
                    req.files.put(name, urls);
                }
                urls.add(url() + "files/" + stored);
            }
        }
    }

    private static String attr(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }
}
