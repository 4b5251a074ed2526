// Stand-in for the company's backend (the server behind MyUrl.baseUrl and the fixed hosts such as
// https://api.shop.example), which cannot be reached here. A JDK HttpServer on 127.0.0.1 that
// answers the paths the app calls, in the envelope http/MyGenericsCallback parses
// ({"code","msg","data","hasRoleMap"}), from records kept in memory (Store), loaded from a seed
// file (seed.json beside this class, or another one given to the constructor). Which path does
// what is the table routes.txt beside this class (see Api). Every request is logged (log()).
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {

    /** One request as the app sent it: method, path, parameters (query, form, multipart text, JSON fields) and body. */
    public static class Req {
        public final String method;
        public final String path;
        public final Map<String, String> params;
        /** The JSON body, or null. */
        public final JsonElement json;
        /** Uploaded files (multipart parts with a file name): part name -> the file's URL on this server. */
        public final Map<String, String> files;

        Req(String method, String path, Map<String, String> params, JsonElement json, Map<String, String> files) {
            this.method = method;
            this.path = path;
            this.params = params;
            this.json = json;
            this.files = files;
        }

        public String param(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }

        @Override
        public String toString() {
            return method + " " + path + " " + params + (json == null ? "" : " " + json);
        }
    }

    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Store store;
    private final Api api;
    private final List<Req> log = Collections.synchronizedList(new ArrayList<>());
    /** Files kept on the server (uploads, the APK), name -> bytes, served under /files/. */
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();

    /** A server on the given port (0 = any free port) with the seed beside this class. */
    public StubServer(int port) throws IOException {
        this(port, StubServer.class.getResourceAsStream("seed.json"));
    }

    /** A server on the given port with the records of another seed file. */
    public StubServer(int port, Path seed) throws IOException {
        this(port, Files.newInputStream(seed));
    }

    public StubServer(int port, InputStream seed) throws IOException {
        try (Reader r = new InputStreamReader(seed, StandardCharsets.UTF_8)) {
            store = new Store(JsonParser.parseReader(r).getAsJsonObject());
        }
        api = new Api(this, store);
        for (JsonObject o : store.all("reportOrders")) {
            Reports.totals(store, Store.str(o, "id"));
        }
        files.put("app-release.apk", "APK".getBytes(StandardCharsets.UTF_8));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(executor);
        server.createContext("/", this::handle);
    }

    public StubServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    /** The requests received so far, oldest first. */
    public List<Req> log() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    /** The requests received so far on one path. */
    public List<Req> log(String path) {
        List<Req> out = new ArrayList<>();
        for (Req r : log()) {
            if (r.path.equals(path)) {
                out.add(r);
            }
        }
        return out;
    }

    public Store store() {
        return store;
    }

    /** Keeps a file on the server and answers its URL. */
    public String keepFile(String name, byte[] bytes) {
        String stored = System.currentTimeMillis() + "_" + name.replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(stored, bytes);
        return url() + "/files/" + stored;
    }

    public byte[] file(String name) {
        return files.get(name);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            Req req = read(ex, path);
            log.add(req);
            if (path.startsWith("/files/")) {
                byte[] b = files.get(path.substring("/files/".length()));
                send(ex, b == null ? 404 : 200, "application/octet-stream", b == null ? new byte[0] : b);
                return;
            }
            JsonObject answer = api.answer(req);
            if (answer.size() == 1 && answer.has("html")) {
                send(ex, 200, "text/html; charset=utf-8", answer.get("html").getAsString().getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (answer.size() == 1 && answer.has("file")) {
                send(ex, 200, "application/octet-stream", files.get(answer.get("file").getAsString()));
                return;
            }
            send(ex, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            JsonObject o = Api.envelope(1, "stub server error: " + e, null);
            send(ex, 200, "application/json; charset=utf-8", o.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private Req read(HttpExchange ex, String path) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        Map<String, String> upl = new LinkedHashMap<>();
        parseQuery(ex.getRequestURI().getRawQuery(), params);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type.toLowerCase();
        JsonElement json = null;
        if (type.startsWith("multipart/")) {
            parseMultipart(body, type, params, upl);
        } else if (body.length > 0) {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (type.contains("json") || text.startsWith("{") || text.startsWith("[")) {
                json = JsonParser.parseString(text);
                if (json.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                        JsonElement v = e.getValue();
                        params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                    }
                }
            } else {
                parseQuery(text, params);
            }
        }
        return new Req(ex.getRequestMethod(), path, params, json, upl);
    }

    private static void parseQuery(String q, Map<String, String> into) {
        if (q == null || q.isEmpty()) {
            return;
        }
        for (String pair : q.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private void parseMultipart(byte[] body, String type, Map<String, String> params, Map<String, String> upl) {
        int b = type.indexOf("boundary=");
        String boundary = "--" + type.substring(b + 9).replace("\"", "").split(";")[0].trim();
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(Pattern.quote(boundary))) {
            int sep = part.indexOf("\r\n\r\n");
            if (sep < 0) {
                continue;
            }
            String head = part.substring(0, sep);
            String content = part.substring(sep + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            String name = headerValue(head, "name");
            String fileName = headerValue(head, "filename");
            if (name == null) {
                continue;
            }
            if (fileName == null) {
                params.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            } else {
                String url = keepFile(new String(fileName.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8),
                        content.getBytes(StandardCharsets.ISO_8859_1));
                upl.put(name, url);
            }
        }
    }

    private static String headerValue(String head, String key) {
        Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().add("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** Runs the server alone: java stubs.server.StubServer [port] [seed.json]. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        StubServer s = args.length > 1 ? new StubServer(port, Path.of(args[1])) : new StubServer(port);
        s.start();
        System.out.println("stub server at " + s.url());
    }
}
