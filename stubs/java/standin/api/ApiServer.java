// Stands in for the app's API server: HTTP on 127.0.0.1, the app's encrypted wire format, BaseResponse JSON, in-memory state.
package standin.api;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Every request body is Base64(AES(key, {"data": "<request JSON>"})); every answer is
 * Base64(AES(key, {"status":..,"msg":..,"data":..})). Endpoints are registered by path by the
 * classes of this package whose names end in "Endpoints" (one per job area), found at start.
 */
public final class ApiServer {
    /** Port setting; 0 picks a free port. */
    public static final String PORT_SETTING = "standin.api.port";
    /** The wire key, the same setting the app's SApplication.getKey() reads. */
    public static final String KEY_SETTING = "tmyl.api.key";
    public static final String DEFAULT_KEY = "tmyl-local-key16";
    /** The app's base-URL setting (com.meldatra.tmyl.comm.ServerConfig.getBaseUrl()). */
    public static final String APP_BASE_URL_SETTING = "tmyl.api.baseUrl";

    public static final int SUCCESS = 200;
    public static final int LOGIN_EXPIRED = 4;
    public static final int FAILED = 400;

    public final Users users;
    /** Server-side configuration served by the config endpoints; tests may change it. */
    public final Map<String, String> config = new ConcurrentHashMap<>();
    public final Gson gson = new Gson();

    private final Map<String, Endpoint> endpoints = new ConcurrentHashMap<>();
    private final List<String> log = Collections.synchronizedList(new ArrayList<>());
    private final HttpServer http;
    private final String key;

    public ApiServer(int port) throws IOException {
        key = System.getProperty(KEY_SETTING, DEFAULT_KEY);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        users = new Users(baseUrl() + OssEndpoints.BUCKET + "/" + OssEndpoints.DEFAULT_AVATAR);
        for (String name : areaNames()) {
            try {
                ((Endpoints) Class.forName("standin.api." + name).getDeclaredConstructor().newInstance()).register(this);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot register " + name, e);
            }
        }
        http.start();
        log("API stand-in listening on " + baseUrl());
    }

    /** Starts a server on the port setting (0 = a free port) and points the app's base-URL setting at it. */
    public static ApiServer startForApp(int defaultPort) throws IOException {
        ApiServer server = new ApiServer(Integer.getInteger(PORT_SETTING, defaultPort));
        System.setProperty(APP_BASE_URL_SETTING, server.baseUrl());
        return server;
    }

    public static void main(String[] args) throws IOException {
        startForApp(8080);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Registers an encrypted JSON endpoint; path as in SAPI, without a leading slash. */
    public void on(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    /** Registers a plain HTTP handler for a path prefix (e.g. the file store standing in for OSS). */
    public void onRaw(String prefix, HttpHandler handler) {
        http.createContext(prefix, handler);
    }

    /** Serves a plain web page under a path prefix, built from the rest of the path. */
    public void onPage(String prefix, java.util.function.Function<String, String> page) {
        onRaw(prefix, exchange -> {
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            send(exchange, 200, "<html><body>" + page.apply(exchange.getRequestURI().getPath().substring(prefix.length())) + "</body></html>");
        });
    }

    public void log(String line) {
        log.add(line);
        System.out.println("[standin.api] " + line);
    }

    /** The server's log; an SMS or voice code it sends is written here (the phone's inbox). */
    public List<String> log() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        Endpoint endpoint = endpoints.get(path);
        if (endpoint == null) {
            send(exchange, 404, "no endpoint " + path);
            return;
        }
        JsonObject body;
        try {
            body = parseRequest(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(exchange, 400, "undecodable request: " + e);
            return;
        }
        JsonObject answer = new JsonObject();
        try {
            Object data = endpoint.answer(new Call(this, path, body, exchange.getRequestHeaders().getFirst("Authorization")));
            answer.addProperty("status", SUCCESS);
            answer.addProperty("msg", "success");
            answer.add("data", gson.toJsonTree(data));
        } catch (ApiError e) {
            answer.addProperty("status", e.status);
            answer.addProperty("msg", e.getMessage());
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(exchange, 200, encrypt(answer.toString()));
    }

    private JsonObject parseRequest(String raw) {
        String text = raw.trim();
        if (text.isEmpty()) {
            return new JsonObject();
        }
        JsonElement data = JsonParser.parseString(decrypt(text)).getAsJsonObject().get("data");
        String json = data == null || data.isJsonNull() ? "" : data.getAsString().trim();
        if (json.isEmpty()) {
            return new JsonObject();
        }
        JsonElement request = JsonParser.parseString(json);
        if (request.isJsonObject()) {
            return request.getAsJsonObject();
        }
        // A bare value (@Body String uid) is read as the field "value".
        JsonObject wrapped = new JsonObject();
        wrapped.add("value", request);
        return wrapped;
    }

    public String encrypt(String plain) {
        return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE, plain.getBytes(StandardCharsets.UTF_8)));
    }

    public String decrypt(String base64) {
        return new String(cipher(Cipher.DECRYPT_MODE, Base64.getDecoder().decode(base64)), StandardCharsets.UTF_8);
    }

    private byte[] cipher(int mode, byte[] input) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            return cipher.doFinal(input);
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalArgumentException(e);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    static void send(HttpExchange exchange, int code, String text) throws IOException {
        send(exchange, code, text.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange exchange, int code, byte[] bytes) throws IOException {
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Simple names of this package's classes ending in "Endpoints", read from where this class was loaded. */
    private static List<String> areaNames() throws IOException {
        URL self = ApiServer.class.getResource("ApiServer.class");
        List<String> files = new ArrayList<>();
        if ("jar".equals(self.getProtocol())) {
            JarURLConnection connection = (JarURLConnection) self.openConnection();
            connection.setUseCaches(false);
            try (JarFile jar = connection.getJarFile()) {
                for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                    String name = e.nextElement().getName();
                    if (name.startsWith("standin/api/") && name.indexOf('/', 12) < 0) {
                        files.add(name.substring(12));
                    }
                }
            }
        } else {
            try {
                Collections.addAll(files, new File(self.toURI()).getParentFile().list());
            } catch (URISyntaxException e) {
                throw new IOException(e);
            }
        }
        List<String> names = new ArrayList<>();
        for (String file : files) {
            if (file.endsWith("Endpoints.class") && !file.equals("Endpoints.class") && file.indexOf('$') < 0) {
                names.add(file.substring(0, file.length() - 6));
            }
        }
        Collections.sort(names);
        return names;
    }
}
