// Stands in for the app's backends, which can't be had: the config server, the encrypted app API, the
// account/coin/share server, upgrade, push, offline map, the ad library's config server, the native ad network,
// promote, defender, boost ball and fast scan configs, news, games and search, and the public hosts whose replies
// the app reads (captive-portal page, geocoding and walking directions, IP to country). One small HTTP server on
// loopback with only the endpoints the client code calls; it keeps what is posted and answers from that state and
// from the data files beside it (stubs/server/data), and frames, encrypts and signs its replies the way the client
// code reads them. Point the app at it with -Dapp.server=<its base URL>.
package server;

import android.content.Context;
import android.content.ContextWrapper;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import mobi.zennora.abc.tools.jni.ApiKeyProvider;
import mobi.zennora.abc.tools.jni.KeyType;

import org.dragonboy.alog.ALog;
import org.json.JSONObject;

/**
 * The server: start and stop, routing, and the framing every backend shares. Routes are exact paths, or path
 * prefixes ending in '/'. Biz routes answer the {code, msg, data} envelope; a call that carries the signed headers
 * (the app's BaseBizHandler.postJson) is checked, its "content=" body decrypted, and the envelope sent back
 * encrypted; any other call (postJsonObject) gets the plain JSON envelope.
 */
public final class AppServer {

    /** Where the data files live on disk (edits take effect on the next request); the class path is the fallback. */
    static final String DATA_DIR = "stubs/server/data";

    private static AppServer running;

    private final HttpServer http;
    private final ExecutorService executor;
    final String baseUrl;
    private final Map<String, Route> routes = new HashMap<String, Route>();
    /** What was posted and kept, by kind (feedback, complaints, statistics, tokens, reports, ...). */
    private final Map<String, List<JSONObject>> kept = new LinkedHashMap<String, List<JSONObject>>();

    interface Route {
        Reply serve(Call call) throws Exception;
    }

    /** A route that answers the {code, msg, data} envelope from the request's JSON text (decrypted when sealed). */
    interface Biz {
        JSONObject answer(Call call, String request) throws Exception;
    }

    private AppServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread thread = new Thread(r, "app-server");
                thread.setDaemon(true);
                return thread;
            }
        });
        http.setExecutor(executor);
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                dispatch(exchange);
            }
        });
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort();
        Files files = new Files();
        Accounts accounts = new Accounts(this);
        new Configs(this, files).register();
        new Api(this, files, accounts).register();
        accounts.register();
        new Outside(this).register();
        files.register(this);
    }

    /** Starts the server on the port (0: a free one) unless it runs, and returns its base URL. */
    public static synchronized String start(int port) throws IOException {
        if (running == null) {
            running = new AppServer(port);
            running.http.start();
        }
        return running.baseUrl;
    }

    /** Starts the server on a free port unless it runs, and returns its base URL. */
    public static String start() throws IOException {
        return start(0);
    }

    /** Stops the server; what it kept is gone with it. */
    public static synchronized void stop() {
        if (running != null) {
            running.http.stop(0);
            running.executor.shutdownNow();
            running = null;
        }
    }

    /** The records of one kind the running server kept, oldest first (a copy). */
    public static synchronized List<JSONObject> kept(String kind) {
        if (running == null) {
            return new ArrayList<JSONObject>();
        }
        synchronized (running.kept) {
            List<JSONObject> list = running.kept.get(kind);
            return list == null ? new ArrayList<JSONObject>() : new ArrayList<JSONObject>(list);
        }
    }

    /** Usage: AppServer [port]. Prints the base URL, then serves until the process ends. */
    public static void main(String[] args) throws IOException {
        // a plain JVM has no Android log: the key provider's loader logs at the development level only
        ALog.setRelease(true);
        String url = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(url);
        System.out.flush();
    }

    // ------------------------------------------------------------------ routes and state

    void route(String path, Route route) {
        routes.put(path, route);
    }

    void biz(String path, final Biz biz) {
        routes.put(path, new Route() {
            @Override
            public Reply serve(Call call) throws Exception {
                boolean sealed = call.header("Ass-signature") != null;
                String request;
                if (sealed) {
                    String content = call.text().startsWith("content=") ? call.text().substring(8) : "";
                    if (!signed(call, content)) {
                        return Reply.status(403, "bad signature");
                    }
                    request = content.isEmpty() ? ""
                            : new String(aes(Cipher.DECRYPT_MODE, Base64.getDecoder().decode(content.trim()),
                            call.header("Ass-packagename") + key(KeyType.SWEN)), "UTF-8");
                } else {
                    request = call.text();
                }
                JSONObject envelope = biz.answer(call, request);
                String json = envelope.toString();
                if (sealed) {
                    json = Base64.getEncoder().encodeToString(aes(Cipher.ENCRYPT_MODE, json.getBytes("UTF-8"),
                            key(KeyType.SWDE)));
                    return Reply.text("text/plain", json);
                }
                return Reply.text("application/json", json);
            }
        });
    }

    void keep(String kind, JSONObject record) {
        synchronized (kept) {
            List<JSONObject> list = kept.get(kind);
            if (list == null) {
                list = new ArrayList<JSONObject>();
                kept.put(kind, list);
            }
            list.add(record);
        }
    }

    int count(String kind) {
        synchronized (kept) {
            List<JSONObject> list = kept.get(kind);
            return list == null ? 0 : list.size();
        }
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Call call = new Call(exchange, baseUrl);
            Route route = routes.get(call.path);
            for (String path = call.path; route == null && path.lastIndexOf('/') > 0; ) {
                path = path.substring(0, path.lastIndexOf('/'));
                route = routes.get(path + "/");
            }
            if (route == null && call.path.startsWith("/api/api.php")) {
                route = routes.get("/api/api.php");
            }
            reply = route == null ? Reply.status(404, "no such endpoint: " + call.path) : route.serve(call);
        } catch (Exception e) {
            reply = Reply.status(500, String.valueOf(e));
        }
        if (reply.location != null) {
            exchange.getResponseHeaders().add("Location", reply.location);
        }
        exchange.getResponseHeaders().add("Content-Type", reply.type);
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        if (reply.body.length > 0) {
            OutputStream out = exchange.getResponseBody();
            // a paced body goes out a tenth of a second's worth at a time, as a download over a network does
            int step = reply.perSecond > 0 ? Math.max(1, reply.perSecond / 10) : reply.body.length;
            for (int at = 0; at < reply.body.length; at += step) {
                out.write(reply.body, at, Math.min(step, reply.body.length - at));
                if (reply.perSecond > 0) {
                    out.flush();
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        throw new IOException(e);
                    }
                }
            }
            out.close();
        }
        exchange.close();
    }

    // ------------------------------------------------------------------ keys, signature and ciphers

    private static final Context KEY_CONTEXT = new ContextWrapper(null) {
        @Override
        public Context getApplicationContext() {
            return this;
        }
    };

    /** The app's API keys, read through the app's own key provider. */
    static String key(KeyType type) {
        return ApiKeyProvider.getInstance(KEY_CONTEXT).getKey(type);
    }

    /**
     * The signature the app's SignedHeaders puts on a post: SHA-1 over the sorted, URL-encoded Ass-* headers joined
     * as "k=v&", then the SWACESS key; and the content digest over the encrypted body text.
     */
    static boolean signed(Call call, String content) throws Exception {
        TreeMap<String, String> signedHeaders = new TreeMap<String, String>();
        for (Map.Entry<String, List<String>> header : call.headers.entrySet()) {
            if (header.getKey().startsWith("Ass-") && !header.getKey().equalsIgnoreCase("Ass-signature")) {
                signedHeaders.put(header.getKey(), header.getValue().get(0));
            }
        }
        StringBuilder source = new StringBuilder();
        for (Map.Entry<String, String> header : signedHeaders.entrySet()) {
            source.append(URLEncoder.encode(header.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(header.getValue(), "UTF-8")).append('&');
        }
        source.append(key(KeyType.SWACESS));
        String contentMd5 = call.header("Ass-contentmd5");
        boolean contentOk = content.isEmpty() ? contentMd5 == null : hex(digest("MD5", content.getBytes("UTF-8"))).equals(contentMd5);
        return contentOk && hex(digest("SHA-1", source.toString().getBytes("UTF-8"))).equalsIgnoreCase(call.header("Ass-signature"));
    }

    /** AES/CBC/PKCS5 with a zero IV and the MD5 of the key text as the key, as every cipher of the app uses. */
    static byte[] aes(int mode, byte[] data, String keyText) throws Exception {
        return aes(mode, data, keyText, null);
    }

    static byte[] aes(int mode, byte[] data, String keyText, String ivText) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        byte[] iv = ivText == null ? new byte[16] : digest("MD5", ivText.getBytes("UTF-8"));
        cipher.init(mode, new SecretKeySpec(digest("MD5", keyText.getBytes("UTF-8")), "AES"), new IvParameterSpec(iv));
        return cipher.doFinal(data);
    }

    static byte[] digest(String algorithm, byte[] data) throws Exception {
        return MessageDigest.getInstance(algorithm).digest(data);
    }

    static String hex(byte[] bytes) {
        StringBuilder out = new StringBuilder();
        for (byte b : bytes) {
            out.append(String.format("%02x", b & 0xff));
        }
        return out.toString();
    }

    static String md5(byte[] data) {
        try {
            return hex(digest("MD5", data));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ------------------------------------------------------------------ envelopes and data files

    /** The {code, msg, data} envelope; data travels as JSON text ("" when there is none). */
    static JSONObject envelope(int code, String msg, Object data) throws Exception {
        return new JSONObject().put("code", code).put("msg", msg).put("data", data == null ? "" : data.toString());
    }

    static JSONObject ok(Object data) throws Exception {
        return envelope(0, "ok", data);
    }

    /** A data file's text, with "{server}" put onto the base URL the caller reached the server at. */
    static String data(String name, Call call) throws IOException {
        return data(name).replace("{server}", call.base);
    }

    static String data(String name) throws IOException {
        File file = new File(DATA_DIR, name);
        InputStream in = file.isFile() ? new FileInputStream(file) : AppServer.class.getResourceAsStream("data/" + name);
        if (in == null) {
            throw new FileNotFoundException(name);
        }
        try {
            return new String(readAll(in), "UTF-8");
        } finally {
            in.close();
        }
    }

    static boolean hasData(String name) {
        return new File(DATA_DIR, name).isFile() || AppServer.class.getResource("data/" + name) != null;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    // ------------------------------------------------------------------ calls and replies

    static final class Call {
        final String method;
        final String path;
        final String base;
        final String remote;
        final Map<String, String> query = new HashMap<String, String>();
        final Headers headers;
        final byte[] body;

        Call(HttpExchange exchange, String fallbackBase) throws IOException {
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().getPath();
            headers = exchange.getRequestHeaders();
            String host = headers.getFirst("Host");
            base = host == null ? fallbackBase : "http://" + host;
            remote = exchange.getRemoteAddress().getAddress().getHostAddress();
            String raw = exchange.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    int eq = pair.indexOf('=');
                    String name = eq < 0 ? pair : pair.substring(0, eq);
                    String value = eq < 0 ? "" : pair.substring(eq + 1);
                    try {
                        query.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
                    } catch (IllegalArgumentException e) {
                        query.put(name, value);
                    }
                }
            }
            body = readAll(exchange.getRequestBody());
        }

        String header(String name) {
            return headers.getFirst(name);
        }

        String text() throws IOException {
            return new String(body, "UTF-8");
        }

        String param(String name, String fallback) {
            String value = query.get(name);
            return value == null || value.isEmpty() ? fallback : value;
        }

        int intParam(String name, int fallback) {
            try {
                return Integer.parseInt(param(name, String.valueOf(fallback)).trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
    }

    static final class Reply {
        final int status;
        final String type;
        final byte[] body;
        String location;
        /** The bytes a second the body is sent at; 0: all at once. */
        int perSecond;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Reply bytes(String type, byte[] body) {
            return new Reply(200, type, body);
        }

        static Reply text(String type, String text) throws IOException {
            return new Reply(200, type + "; charset=utf-8", text.getBytes("UTF-8"));
        }

        static Reply status(int status, String message) throws IOException {
            return new Reply(status, "text/plain; charset=utf-8", message.getBytes("UTF-8"));
        }

        static Reply redirect(String location) {
            Reply reply = new Reply(302, "text/plain", new byte[0]);
            reply.location = location;
            return reply;
        }
    }
}
