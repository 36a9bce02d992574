// Test/dev stand-in for the app's HTTP server: the in-memory server core (routing, parameters, JSON answers).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Answers every JSON path with {"status":1,"msg":...,"result":...}, or status 0 / -302 with
 * result "" when the handler throws Fail. Handlers run one at a time, holding the store's lock.
 */
public final class StubServer {

    public interface Handler {
        /** Returns the "result" value (serialized by Gson; null becomes ""). */
        Object handle(Req r) throws Exception;
    }

    public interface RawHandler {
        Raw handle(Req r) throws Exception;
    }

    /** A non-JSON answer body. */
    public static final class Raw {
        public final String contentType;
        public final byte[] data;

        public Raw(String contentType, byte[] data) {
            this.contentType = contentType;
            this.data = data;
        }
    }

    public static final List<String> LOG = new CopyOnWriteArrayList<>();
    /** The version answered by api/index/version; higher than the app's own means an update. */
    public static volatile String appVersion = "1.0";

    private static StubServer running;

    public final Store store = new Store();
    private final HttpServer http;
    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private final Map<String, RawHandler> rawRoutes = new ConcurrentHashMap<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
    }

    /** Starts the server on port (0: any free port), or returns the one already running. */
    public static synchronized StubServer start(int port) {
        if (running != null) {
            return running;
        }
        System.setProperty("java.awt.headless", "true");
        try {
            StubServer s = new StubServer(port);
            // Every route group registers here.
            AccountRoutes.register(s);
            AppRoutes.register(s);
            ProfileRoutes.register(s);
            MessageRoutes.register(s);
            FriendRoutes.register(s);
            SettingsRoutes.register(s);
            SearchRoutes.register(s);
            s.http.start();
            running = s;
            log("listening on " + s.url(""));
            return s;
        } catch (IOException e) {
            throw new RuntimeException("stub server could not start on port " + port, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        synchronized (StubServer.class) {
            http.stop(0);
            if (running == this) {
                running = null;
            }
        }
    }

    public void route(String path, Handler h) {
        routes.put(path, h);
    }

    public void rawRoute(String path, RawHandler h) {
        rawRoutes.put(path, h);
    }

    /** The full URL of a path on this server, e.g. url("files/a.png"). */
    public String url(String path) {
        return "http://127.0.0.1:" + port() + "/" + path;
    }

    public static void log(String line) {
        LOG.add(line);
        System.out.println("[stub-server] " + line);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            Req r = readRequest(ex, path);
            RawHandler raw = rawRoutes.get(path);
            if (raw != null) {
                Raw out;
                synchronized (store) {
                    out = raw.handle(r);
                }
                log(r.method + " /" + path + " -> " + out.contentType + ", " + out.data.length + " bytes");
                send(ex, 200, out.contentType, out.data);
            } else if (path.startsWith("files/")) {
                byte[] data = store.file(path.substring("files/".length()));
                log(r.method + " /" + path + " -> " + (data == null ? "404" : data.length + " bytes"));
                if (data == null) {
                    send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, "image/png", data);
                }
            } else {
                answerJson(ex, r, routes.get(path));
            }
        } catch (Exception e) {
            log("error: " + e);
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void answerJson(HttpExchange ex, Req r, Handler h) throws IOException {
        int httpStatus = 200;
        int status;
        String msg;
        Object result = "";
        if (h == null) {
            httpStatus = 404;
            status = 0;
            msg = "接口不存在";
        } else {
            try {
                synchronized (store) {
                    result = h.handle(r);
                }
                if (result == null) {
                    result = "";
                }
                status = 1;
                msg = r.msg;
            } catch (Fail f) {
                status = f.status;
                msg = f.getMessage();
                result = "";
            } catch (Exception e) {
                e.printStackTrace();
                httpStatus = 500;
                status = 0;
                msg = "服务器错误: " + e;
                result = "";
            }
        }
        log(r.method + " /" + r.path + " -> " + status + " " + msg);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", status);
        answer.put("msg", msg);
        answer.put("result", result);
        send(ex, httpStatus, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int httpStatus, String contentType, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(httpStatus, data.length == 0 ? -1 : data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    private Req readRequest(HttpExchange ex, String path) throws IOException {
        byte[] body = readAll(ex.getRequestBody());
        Map<String, String> params = new LinkedHashMap<>();
        List<Upload> files = new ArrayList<>();
        parseUrlEncoded(ex.getRequestURI().getRawQuery(), params);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type;
        if (type.toLowerCase().startsWith("application/x-www-form-urlencoded")) {
            parseUrlEncoded(new String(body, StandardCharsets.UTF_8), params);
        } else if (type.toLowerCase().startsWith("multipart/form-data")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
            if (m.find()) {
                parseMultipart(body, m.group(1), params, files);
            }
        }
        return new Req(this, ex.getRequestMethod(), path, params, files, body,
                ex.getRequestHeaders().getFirst("token"));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) != -1; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseUrlEncoded(String s, Map<String, String> params) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(decode(name), decode(value));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IllegalArgumentException | UnsupportedEncodingException e) {
            return s; // a stray "%" is kept as sent
        }
    }

    private static final Pattern PART_NAME = Pattern.compile(";\\s*name=\"([^\"]*)\"");
    private static final Pattern PART_FILENAME = Pattern.compile(";\\s*filename=\"([^\"]*)\"");

    /** Text parts go to params, parts with a filename to files. */
    private void parseMultipart(byte[] body, String boundary, Map<String, String> params, List<Upload> files) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length + 2; // after the delimiter and its CRLF ("--" ends the body)
            int next = indexOf(body, delimiter, start);
            int dataStart = indexOf(body, headerEnd, start);
            if (next < 0 || dataStart < 0 || dataStart > next) {
                break;
            }
            String headers = new String(body, start, dataStart - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(body, dataStart + 4, next - 2); // without the CRLF before the delimiter
            Matcher name = PART_NAME.matcher(headers);
            Matcher filename = PART_FILENAME.matcher(headers);
            if (name.find()) {
                if (filename.find()) {
                    files.add(new Upload(name.group(1), filename.group(1), data));
                } else {
                    params.put(name.group(1), partText(headers, data));
                }
            }
            pos = next;
        }
    }

    /** A text part's value; Retrofit with a Gson converter sends String parts as JSON strings ("\"abc\""). */
    private String partText(String headers, byte[] data) {
        String text = new String(data, StandardCharsets.UTF_8);
        if (headers.toLowerCase().contains("application/json") && text.startsWith("\"")) {
            return gson.fromJson(text, String.class);
        }
        return text;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** One page (from 1) of size items, in the app's page shape: {"list", "totalPage", "pagecount"}. */
    public static <T> Map<String, Object> page(List<T> list, int pageNo, int size) {
        size = Math.max(size, 1);
        int from = Math.min(list.size(), (pageNo - 1) * size);
        int pages = (list.size() + size - 1) / size;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("list", new ArrayList<>(list.subList(from, Math.min(list.size(), from + size))));
        m.put("totalPage", pages);
        m.put("pagecount", pages);
        return m;
    }
}
