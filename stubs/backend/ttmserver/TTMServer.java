// Backend stand-in (test sources, see the README): stands in for the ThuTaMyay remote service, the carrier billing and its callback socket.
package ttmserver;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOServer;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.function.Function;

/**
 * Stand-in for the ThuTaMyay remote service: one HTTP server answering every path of the app's
 * data/TTMApi.java (content from the JSON files under stubs/backend/data, read from the project
 * directory), the carrier's sign-in and billing paths and web login page, plus a socket.io server
 * (netty-socketio) for the carrier callback event. All on 127.0.0.1.
 */
public final class TTMServer {

    static final Path DATA = Paths.get("stubs", "backend", "data");
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final SocketIOServer socket;
    private final int socketPort;
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "ttm-callback");
        thread.setDaemon(true);
        return thread;
    });
    private final Subscribers subscribers = new Subscribers();
    private final Map<String, Function<Req, Object>> routes = new HashMap<>();
    private final Map<String, Object> settings = new ConcurrentHashMap<>();
    final Content content = new Content(this);
    final Billing billing = new Billing(this);

    /** One request: its path without the leading '/', query and form (or multipart) fields. */
    static final class Req {
        final String path;
        final String base;
        final Map<String, String> fields = new HashMap<>();
        final Map<String, Upload> files = new HashMap<>();

        Req(String path, String base) {
            this.path = path;
            this.base = base;
        }

        String str(String key) {
            String value = fields.get(key);
            return value == null ? "" : value.trim();
        }

        int num(String key) {
            try {
                return Integer.parseInt(str(key));
            } catch (NumberFormatException e) {
                return 0;
            }
        }
    }

    static final class Upload {
        final String fileName;
        final byte[] bytes;

        Upload(String fileName, byte[] bytes) {
            this.fileName = fileName;
            this.bytes = bytes;
        }
    }

    /** A non-JSON answer: a page, a file or a redirect. */
    static final class Resp {
        final int code;
        final String type;
        final byte[] body;
        final String location;

        Resp(int code, String type, byte[] body, String location) {
            this.code = code;
            this.type = type;
            this.body = body;
            this.location = location;
        }

        static Resp html(String html) {
            return new Resp(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8), null);
        }

        static Resp redirect(String url) {
            return new Resp(302, "text/plain", new byte[0], url);
        }
    }

    private TTMServer(int httpPort, int socketPort) throws IOException {
        reset();
        content.routes(routes);
        billing.routes(routes);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", httpPort), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "ttm-http");
            thread.setDaemon(true);
            return thread;
        }));
        this.socketPort = socketPort != 0 ? socketPort : freePort();
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(this.socketPort);
        config.getSocketConfig().setReuseAddress(true);
        socket = new SocketIOServer(config);
        socket.start();
        http.start();
    }

    /** Starts HTTP and socket.io on free ports of 127.0.0.1. */
    public static TTMServer start() {
        return start(0, 0);
    }

    static TTMServer start(int httpPort, int socketPort) {
        try {
            return new TTMServer(httpPort, socketPort);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Runs the stand-in until killed. Optional arguments: httpPort socketPort. */
    public static void main(String[] args) throws InterruptedException {
        TTMServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0,
                args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println("ThuTaMyay backend stand-in: " + server.baseUrl());
        System.out.println("ThuTaMyay callback socket.io: " + server.socketUrl());
        new CountDownLatch(1).await();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public String socketUrl() {
        return "http://127.0.0.1:" + socketPort;
    }

    public Subscribers subscribers() {
        return subscribers;
    }

    /** The live settings read from settings.json; changes apply to the next answers. */
    public Map<String, Object> settings() {
        return settings;
    }

    /** Reloads the data files and forgets subscribers, saved posts, asked questions and plays. */
    public void reset() {
        Map<String, Object> fresh = GSON.fromJson(read("settings.json"), new TypeToken<LinkedHashMap<String, Object>>() {
        }.getType());
        settings.clear();
        settings.putAll(fresh);
        subscribers.clear();
        content.reload();
        billing.reload();
    }

    public void stop() {
        http.stop(0);
        socket.stop();
        timer.shutdownNow();
    }

    static JsonObject json(String file) {
        return GSON.fromJson(read(file), JsonObject.class);
    }

    private static String read(String file) {
        try {
            return new String(Files.readAllBytes(DATA.resolve(file)), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Sends the callback event for the number about 300 ms from now, on the timer thread. */
    void callback(String msisdn, String operationId, String token) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("operationId", operationId);
        data.put("msisdn", msisdn);
        data.put("token", token);
        Map<String, Object> payload = new LinkedHashMap<>();
        payload.put("cb_data", data);
        timer.schedule(() -> socket.getBroadcastOperations()
                        .sendEvent("callback-channel." + msisdn + ":App\\Events\\CallBackEvent", payload),
                300, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            Req req = parse(exchange);
            Function<Req, Object> route = routes.get(req.path);
            Object answer = route != null ? route.apply(req) : file(req.path);
            Resp resp;
            if (answer instanceof Resp) {
                resp = (Resp) answer;
            } else if (answer != null) {
                resp = new Resp(200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8), null);
            } else {
                resp = new Resp(404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8), null);
            }
            exchange.getResponseHeaders().set("Content-Type", resp.type);
            if (resp.location != null) {
                exchange.getResponseHeaders().set("Location", resp.location);
            }
            exchange.sendResponseHeaders(resp.code, resp.body.length == 0 ? -1 : resp.body.length);
            exchange.getResponseBody().write(resp.body);
        } catch (RuntimeException e) {
            e.printStackTrace();
            exchange.sendResponseHeaders(500, -1);
        } finally {
            exchange.close();
        }
    }

    /** img/NAME from the data folder, uploads/NAME from the asked questions, app.apk the update. */
    private Object file(String path) {
        if (path.equals("app.apk")) {
            try {
                return new Resp(200, "application/vnd.android.package-archive", Files.readAllBytes(DATA.resolve(path)), null);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        int slash = path.indexOf('/');
        String name = path.substring(slash + 1);
        if (slash < 0 || !name.matches("[A-Za-z0-9_.-]+") || name.startsWith(".")) {
            return null;
        }
        String dir = path.substring(0, slash);
        byte[] bytes = null;
        if (dir.equals("img")) {
            try {
                bytes = Files.readAllBytes(DATA.resolve("img").resolve(name));
            } catch (IOException e) {
                return null;
            }
        } else if (dir.equals("uploads")) {
            bytes = content.upload(name);
        }
        if (bytes == null) {
            return null;
        }
        String type = name.endsWith(".png") ? "image/png" : name.matches(".*\\.jpe?g") ? "image/jpeg" : "application/octet-stream";
        return new Resp(200, type, bytes, null);
    }

    private Req parse(HttpExchange exchange) throws IOException {
        Req req = new Req(exchange.getRequestURI().getPath().replaceFirst("^/+", ""), baseUrl());
        form(exchange.getRequestURI().getRawQuery(), req.fields);
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            body = in.readAllBytes();
        }
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            multipart(body, type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1"), req);
        } else if (body.length > 0) {
            form(new String(body, StandardCharsets.UTF_8), req.fields);
        }
        return req;
    }

    private static void form(String encoded, Map<String, String> fields) {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /** Splits a multipart/form-data body: parts with a filename go to files, the rest to fields. */
    private static void multipart(byte[] body, String boundary, Req req) {
        byte[] delimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        // The first delimiter has no CRLF before it; index the body as if it had one.
        byte[] data = new byte[body.length + 2];
        data[0] = '\r';
        data[1] = '\n';
        System.arraycopy(body, 0, data, 2, body.length);
        int pos = indexOf(data, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 >= data.length || (data[start] == '-' && data[start + 1] == '-')) {
                return;
            }
            int headersEnd = indexOf(data, headerEnd, start);
            int next = headersEnd < 0 ? -1 : indexOf(data, delimiter, headersEnd + 4);
            if (next < 0) {
                return;
            }
            String headers = new String(data, start, headersEnd - start, StandardCharsets.UTF_8);
            String name = headers.replaceFirst("(?s).*[;\\s]name=\"([^\"]*)\".*", "$1");
            byte[] value = java.util.Arrays.copyOfRange(data, headersEnd + 4, next);
            if (headers.contains("filename=\"")) {
                req.files.put(name, new Upload(headers.replaceFirst("(?s).*filename=\"([^\"]*)\".*", "$1"), value));
            } else {
                req.fields.put(name, new String(value, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static int freePort() throws IOException {
        try (ServerSocket probe = new ServerSocket(0, 0, java.net.InetAddress.getByName("127.0.0.1"))) {
            return probe.getLocalPort();
        }
    }
}
