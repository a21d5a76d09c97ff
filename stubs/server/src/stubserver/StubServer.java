// Stand-in for the servers the app calls, which can't be had here: the app's own backend
// (/dialogwidget/android/..., see Backend), the app-union service (/v1/...) and the public APIs the
// widgets read: hitokoto, the Bing picture of the day, the iciba daily sentence (with the pictures
// and audio they name), yiketianqi weather and the miHoYo game records (see PublicApis). One HTTP server on the JDK's
// com.sun.net.httpserver answers them all on one port, so the app is pointed at it with
// -Dserver.url=http://127.0.0.1:PORT (unnamed.ApiFactory). Answers are computed from the request,
// the state the server keeps (State; saved as JSON when a state directory is given) and the data
// files in stubs/server/data. Not part of the app build.
//
// Usage: java stubserver.StubServer <port> [state-dir]; -Dstub.data=<dir> names the data folder
// (default stubs/server/data, relative to the working directory).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final File stateFile;
    private final State state;
    private final Backend backend;
    private final PublicApis publicApis;

    private StubServer(int port, File dataDir, File stateDir) throws IOException {
        stateFile = stateDir == null ? null : new File(stateDir, "state.json");
        state = stateFile != null && stateFile.exists() ? read(stateFile, State.class) : new State();
        JsonObject weather = read(new File(dataDir, "weather.json"), JsonObject.class);
        backend = new Backend(state, weather, read(new File(dataDir, "backend.json"), JsonObject.class));
        publicApis = new PublicApis(state, weather, read(new File(dataDir, "public.json"), JsonObject.class));
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        http.start();
    }

    /**
     * Starts the server on the port (0 picks a free one), reading the data files from dataDir and
     * keeping its state in stateDir (null: in memory only).
     */
    public static StubServer start(int port, File dataDir, File stateDir) throws IOException {
        return new StubServer(port, dataDir, stateDir);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        backend.closeStreams();
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        File stateDir = args.length > 1 ? new File(args[1]) : null;
        if (stateDir != null) {
            stateDir.mkdirs();
        }
        StubServer server = start(Integer.parseInt(args[0]),
                new File(System.getProperty("stub.data", "stubs/server/data")), stateDir);
        String url = "http://" + server.http.getAddress().getHostString() + ":" + server.port();
        System.out.println("stub server on " + url + " — start the app with -Dserver.url=" + url);
    }

    static <T> T read(File file, Class<T> type) throws IOException {
        // Gson reads leniently, so the data files may start with // comments.
        try (Reader in = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
            return GSON.fromJson(in, type);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Req req = new Req(exchange);
        Object answer;
        try {
            synchronized (state) {
                answer = req.path.startsWith(Backend.PREFIX) ? backend.answer(req) : publicApis.answer(req);
                if (stateFile != null && answer != null) {
                    try (Writer out = Files.newBufferedWriter(stateFile.toPath(), StandardCharsets.UTF_8)) {
                        GSON.toJson(state, out);
                    }
                }
            }
        } catch (RuntimeException e) {
            answer = new Reply(400, Backend.resp(1, "请求有误：" + e.getMessage(), null));
        }
        if (answer == Backend.STREAM) {
            return; // an event stream: Backend keeps the exchange open
        }
        if (answer instanceof Media) {
            Media media = (Media) answer;
            exchange.getResponseHeaders().set("Content-Type", media.type);
            exchange.sendResponseHeaders(200, media.bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(media.bytes);
            }
            return;
        }
        Reply reply = answer == null ? new Reply(404, Backend.resp(404, "没有这个接口：" + req.method + " " + req.path, null))
                : answer instanceof Reply ? (Reply) answer : new Reply(200, answer);
        byte[] body = GSON.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply.status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * An answer with an HTTP status other than 200.
     */
    static final class Reply {
        final int status;
        final Object body;

        Reply(int status, Object body) {
            this.status = status;
            this.body = body;
        }
    }

    /**
     * An answer that is a file (a picture, a sound) rather than JSON.
     */
    static final class Media {
        final String type;
        final byte[] bytes;

        Media(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    /**
     * One request: method, decoded path and its segments, query parameters and body text.
     */
    static final class Req {
        final HttpExchange exchange;
        final String method;
        final String path;
        final Map<String, String> query = new HashMap<>();
        final String body;

        Req(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().getPath();
            String raw = exchange.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    int eq = pair.indexOf('=');
                    query.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
                }
            }
            try (InputStream in = exchange.getRequestBody()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }

        String q(String name) {
            return query.getOrDefault(name, "");
        }

        int q(String name, int fallback) {
            String value = query.get(name);
            return value == null || value.isEmpty() ? fallback : Integer.parseInt(value);
        }

        <T> T body(Class<T> type) {
            T value = GSON.fromJson(body, type);
            if (value == null) {
                throw new IllegalArgumentException("缺少请求体");
            }
            return value;
        }

        /**
         * The decoded segments of the raw path below the prefix, e.g. "check_in/click/1/2".
         */
        List<String> segments(String prefix) {
            List<String> segments = new ArrayList<>();
            for (String s : exchange.getRequestURI().getRawPath().substring(prefix.length()).split("/")) {
                if (!s.isEmpty()) {
                    segments.add(decode(s));
                }
            }
            return segments;
        }

        private static String decode(String s) {
            return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
        }
    }

    /**
     * A JSON object from alternating keys and values, in that order.
     */
    static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }
}
