/*
 * Stand-in for the app's API server, for the Robolectric tests and the start command.
 * This file is the HTTP side: it binds 127.0.0.1, reads the query and the multipart body,
 * hands the request to ApiLogic and writes its JSON reply. It also serves the placeholder image.
 * Content comes from stubs/api-server/api-data.json (relative to the project root).
 */
package by.drarito.life.stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ApiServer {
    static final String DIR = "stubs/api-server/";
    static final String FAKE_HOST = "http://api.local/";

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final ApiLogic logic;
    private final byte[] placeholder;
    private final HttpServer server;
    private final ExecutorService executor;
    private final String url;

    private ApiServer(int port) throws IOException {
        logic = new ApiLogic(new String(Files.readAllBytes(Paths.get(DIR + "api-data.json")), StandardCharsets.UTF_8));
        placeholder = Files.readAllBytes(Paths.get(DIR + "placeholder.png"));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "api-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::serve);
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Starts a fresh server (fresh state) on a free port. */
    public static ApiServer start() {
        try {
            return new ApiServer(0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The app's Retrofit base URL: "http://127.0.0.1:<port>/". */
    public String url() {
        return url;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Player events received so far, in order, e.g. "eventPTR=1&objectId=5&type=2". */
    public List<String> playerEvents() {
        return logic.playerEvents();
    }

    private void serve(HttpExchange ex) throws IOException {
        int code;
        byte[] body;
        String type = "application/json; charset=utf-8";
        try {
            String path = ex.getRequestURI().getPath();
            if (path.equals("/img/placeholder.png")) {
                code = 200;
                body = placeholder;
                type = "image/png";
            } else {
                Map<String, List<String>> params = new LinkedHashMap<>();
                parseQuery(ex.getRequestURI().getRawQuery(), params);
                byte[] in = readAll(ex.getRequestBody());
                String ct = ex.getRequestHeaders().getFirst("Content-Type");
                if (ct != null && ct.toLowerCase().startsWith("multipart/form-data")) {
                    parseMultipart(in, ct, params);
                }
                ApiLogic.Reply r = logic.handle(ex.getRequestMethod(), path, params);
                code = r.code;
                body = r.body == null ? null
                        : gson.toJson(r.body).replace(FAKE_HOST, url).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            code = 500;
            body = ("{\"MSG\":" + gson.toJson(String.valueOf(e)) + "}").getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        if (body == null) {
            ex.sendResponseHeaders(code, -1);
        } else {
            ex.sendResponseHeaders(code, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
        ex.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void parseQuery(String raw, Map<String, List<String>> into) throws IOException {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            into.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    /** multipart/form-data: each part's name (from Content-Disposition) and its body as UTF-8 text. */
    static void parseMultipart(byte[] body, String contentType, Map<String, List<String>> into) {
        String boundary = null;
        for (String p : contentType.split(";")) {
            p = p.trim();
            if (p.toLowerCase().startsWith("boundary=")) boundary = p.substring(9).replace("\"", "");
        }
        if (boundary == null) throw new IllegalArgumentException("multipart without boundary");
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break; // closing delimiter
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int end = next;
            if (end >= 2 && body[end - 2] == '\r' && body[end - 1] == '\n') end -= 2; // CRLF before the delimiter
            else if (end >= 1 && body[end - 1] == '\n') end -= 1;
            String part = new String(body, start, end - start, StandardCharsets.UTF_8);
            part = part.replaceFirst("^\r?\n", "");
            int sep = part.indexOf("\r\n\r\n");
            int skip = 4;
            if (sep < 0) { sep = part.indexOf("\n\n"); skip = 2; }
            if (sep >= 0) {
                String name = null;
                for (String h : part.substring(0, sep).split("\r?\n")) {
                    if (!h.toLowerCase().startsWith("content-disposition")) continue;
                    java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(h);
                    if (m.find()) name = m.group(1);
                }
                if (name != null) into.computeIfAbsent(name, x -> new ArrayList<>()).add(part.substring(sep + skip));
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = from; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
