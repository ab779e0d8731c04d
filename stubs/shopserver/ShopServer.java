/*
 * A stand-in for the shop's real server, which can't be reached here. The app's start class and
 * the tests start it on 127.0.0.1 (free port) and point the app's "base_url" preference at
 * baseUrl(). It answers the app's form POSTs to /api_v8/<endpoint> with JSON computed from the
 * in-memory Store and the Catalogue seeded from seed.json, and GETs of registered page prefixes
 * (e.g. /pay/...) with plain HTML pages. JDK HttpServer + Gson only; no Android classes.
 */
package shopserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public class ShopServer {

    /** A handler for POST /api_v8/<endpoint>; its result is sent as JSON (Gson). */
    public interface Endpoint { Object handle(Request r) throws Exception; }

    /** A handler for GET <prefix>...; its result is sent as text/html. */
    public interface PageHandler { String handle(Request r) throws Exception; }

    /** One file part of a multipart body. */
    public static final class UploadedFile {
        public final String field, filename, contentType;
        public final byte[] bytes;
        UploadedFile(String field, String filename, String contentType, byte[] bytes) {
            this.field = field; this.filename = filename; this.contentType = contentType; this.bytes = bytes;
        }
    }

    /** One call: endpoint name (or page path), form/query fields and uploaded files. */
    public static final class Request {
        public final String endpoint, path;
        private final Map<String, String> params;
        private final List<UploadedFile> files;
        Request(String endpoint, String path, Map<String, String> params, List<UploadedFile> files) {
            this.endpoint = endpoint; this.path = path;
            this.params = Collections.unmodifiableMap(params); this.files = Collections.unmodifiableList(files);
        }
        public String endpoint() { return endpoint; }
        public String path() { return path; }
        /** The field's value, "" when absent. */
        public String param(String name) { String v = params.get(name); return v == null ? "" : v; }
        public Map<String, String> params() { return params; }
        public List<UploadedFile> files() { return files; }
        /** The first uploaded file sent under this field name, or null. */
        public UploadedFile file(String field) {
            for (UploadedFile f : files) if (f.field.equals(field)) return f;
            return null;
        }
    }

    public static final String API = "/api_v8/";
    /** Stands for this server's address in seed.json's picture URLs; answers carry hostUrl() instead. */
    static final String HOST = "{host}";
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    public final Store store = new Store();
    public final Catalogue catalogue = Catalogue.load();
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Map<String, PageHandler> pages = new LinkedHashMap<>();
    private final List<String> calls = new ArrayList<>();
    private final Map<String, Request> last = new HashMap<>();
    private HttpServer http;

    public ShopServer() {
        AccountEndpoints.register(this);
        CatalogueEndpoints.register(this);
        CartEndpoints.register(this);
        CheckoutEndpoints.register(this);
        OrderEndpoints.register(this);
        PrescriptionEndpoints.register(this);
        WalletEndpoints.register(this);
        ContentEndpoints.register(this);
        PaymentEndpoints.register(this);
        HomeEndpoints.register(this);
        AuthEndpoints.register(this);
    }

    public synchronized void register(String endpoint, Endpoint h) { endpoints.put(endpoint, h); }

    /** Serves GET requests whose path starts with prefix (e.g. "/pay/"); longest prefix wins. */
    public synchronized void registerPage(String prefix, PageHandler h) { pages.put(prefix, h); }

    public synchronized ShopServer start() throws IOException {
        if (http != null) return this;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        http.start();
        System.out.println("[shopserver] listening on " + baseUrl());
        return this;
    }

    public synchronized void stop() {
        if (http != null) { http.stop(0); http = null; }
    }

    public synchronized int port() { return http.getAddress().getPort(); }

    /** http://127.0.0.1:<port>/ : the host, for page URLs such as hostUrl() + "pay/...". */
    public String hostUrl() { return "http://127.0.0.1:" + port() + "/"; }

    /** http://127.0.0.1:<port>/api_v8/ : what the app's "base_url" preference is set to. */
    public String baseUrl() { return "http://127.0.0.1:" + port() + API; }

    /** Endpoint names called, in order (page hits are logged as their path, starting with "/"). */
    public synchronized List<String> calls() { return new ArrayList<>(calls); }

    /** The last request to this endpoint (or page path), or null. */
    public synchronized Request lastRequest(String endpoint) { return last.get(endpoint); }

    public synchronized void clearCalls() { calls.clear(); last.clear(); }

    // ---- answer helpers: {"data":{...}} ----

    /** {"data":{k1:v1, k2:v2, ...}} in insertion order. */
    public static Map<String, Object> data(Object... keyValues) {
        Map<String, Object> inner = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) inner.put(String.valueOf(keyValues[i]), keyValues[i + 1]);
        Map<String, Object> outer = new LinkedHashMap<>();
        outer.put("data", inner);
        return outer;
    }

    /** {"data":{"status":"1","msg":msg, ...more}} */
    public static Map<String, Object> ok(String msg, Object... more) { return answer("1", msg, more); }

    /** {"data":{"status":"0","msg":msg, ...more}} */
    public static Map<String, Object> fail(String msg, Object... more) { return answer("0", msg, more); }

    private static Map<String, Object> answer(String status, String msg, Object... more) {
        Object[] kv = new Object[4 + more.length];
        kv[0] = "status"; kv[1] = status; kv[2] = "msg"; kv[3] = msg;
        System.arraycopy(more, 0, kv, 4, more.length);
        return data(kv);
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> params = new LinkedHashMap<>();
            List<UploadedFile> files = new ArrayList<>();
            parseUrlEncoded(ex.getRequestURI().getRawQuery(), params);
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.toLowerCase().startsWith("multipart/form-data")) {
                parseMultipart(body, boundary(type), params, files);
            } else if (body.length > 0) {
                parseUrlEncoded(new String(body, StandardCharsets.UTF_8), params);
            }

            if (path.startsWith(API)) {
                String name = path.substring(API.length());
                Request r = new Request(name, path, params, files);
                Endpoint h;
                synchronized (this) { calls.add(name); last.put(name, r); h = endpoints.get(name); }
                if (h == null) {
                    send(ex, 404, "application/json; charset=utf-8", GSON.toJson(fail("Unknown endpoint")));
                    return;
                }
                Object result;
                synchronized (store) { result = h.handle(r); }   // one call at a time against the state
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(result).replace(HOST, hostUrl()));
                return;
            }

            if (path.startsWith("/img/")) {                          // catalogue pictures: a plain square each
                byte[] png = placeholder(path);
                ex.getResponseHeaders().set("Content-Type", "image/png");
                ex.sendResponseHeaders(200, png.length);
                try (OutputStream o = ex.getResponseBody()) { o.write(png); }
                return;
            }

            UploadedFile upload;
            synchronized (store) { upload = store.uploads.get(path); }
            if (upload != null) {                                   // an uploaded file, served back as it came
                ex.getResponseHeaders().set("Content-Type", upload.contentType == null ? "application/octet-stream" : upload.contentType);
                ex.sendResponseHeaders(200, upload.bytes.length);
                try (OutputStream o = ex.getResponseBody()) { o.write(upload.bytes); }
                return;
            }

            PageHandler page = null;
            String best = null;
            Request r = new Request(path, path, params, files);
            synchronized (this) {
                for (Map.Entry<String, PageHandler> e : pages.entrySet())
                    if (path.startsWith(e.getKey()) && (best == null || e.getKey().length() > best.length())) {
                        best = e.getKey(); page = e.getValue();
                    }
                if (page != null) { calls.add(path); last.put(path, r); }
            }
            if (page == null) {
                send(ex, 404, "text/html; charset=utf-8", "<html><body>Not found</body></html>");
                return;
            }
            String html;
            synchronized (store) { html = page.handle(r); }
            send(ex, 200, "text/html; charset=utf-8", html.replace(HOST, hostUrl()));
        } catch (Exception e) {
            System.out.println("[shopserver] error on " + ex.getRequestURI() + ": " + e);
            e.printStackTrace(System.out);
            send(ex, 500, "application/json; charset=utf-8", GSON.toJson(fail("Server error: " + e)));
        } finally {
            ex.close();
        }
    }

    /** A solid square PNG whose colour follows the picture's name, so that different pictures differ. */
    static byte[] placeholder(String name) throws IOException {
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.45f, 0.85f));
        g.fillRect(0, 0, 96, 96);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, String text) throws IOException {
        byte[] b = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, b.length);
        try (OutputStream o = ex.getResponseBody()) { o.write(b); }
    }

    static void parseUrlEncoded(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static String boundary(String contentType) {
        for (String p : contentType.split(";")) {
            p = p.trim();
            if (p.toLowerCase().startsWith("boundary=")) {
                String b = p.substring(9);
                return b.startsWith("\"") && b.endsWith("\"") ? b.substring(1, b.length() - 1) : b;
            }
        }
        throw new IllegalArgumentException("multipart without boundary");
    }

    /** Text parts become fields; parts with a filename become UploadedFiles. */
    static void parseMultipart(byte[] body, String boundary, Map<String, String> fields, List<UploadedFile> files) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;   // closing delimiter
            start += 2;                                                                          // CRLF
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headersEnd < 0) break;
            int next = indexOf(body, ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1), headersEnd + 4);
            if (next < 0) break;
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headersEnd + 4, next);
            String name = null, filename = null, ctype = null;
            for (String line : headers.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    name = headerParam(line, "name");
                    filename = headerParam(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    ctype = line.substring(13).trim();
                }
            }
            if (name != null) {
                if (filename != null) files.add(new UploadedFile(name, filename, ctype, content));
                else fields.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next + 2;
        }
    }

    private static String headerParam(String line, String key) {
        for (String p : line.split(";")) {
            p = p.trim();
            if (p.startsWith(key + "=")) {
                String v = p.substring(key.length() + 1);
                return v.startsWith("\"") && v.endsWith("\"") && v.length() >= 2 ? v.substring(1, v.length() - 1) : v;
            }
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
