// Stands in for the app's API server's OSS upload tokens and for Aliyun OSS itself: a file store under /<bucket>/<key>.
package standin.api;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

public final class OssEndpoints implements Endpoints {
    public static final String BUCKET = "tmyl-oss";
    /** The key of the picture a user without an upload has: a solid grey-blue square. */
    public static final String DEFAULT_AVATAR = "user/default.png";
    static final String DEFAULT_AVATAR_PNG = "iVBORw0KGgoAAAANSUhEUgAAADAAAAAwCAIAAADYYG7QAAAAOklEQVR42u3OMQ0AAAgDsPm/EMGNRlwQjiYV0FTPKxESEhISEhISEhISEhISEhISEhISEhISEhISurM9KvLx93bLpwAAAABJRU5ErkJggg==";
    static final long TOKEN_LIFETIME_MS = TimeUnit.HOURS.toMillis(1);

    /** security token -> expiry time */
    private final Map<String, Long> tokens = new ConcurrentHashMap<>();
    /** object key -> bytes */
    public final Map<String, byte[]> objects = new ConcurrentHashMap<>();

    @Override
    public void register(ApiServer server) {
        objects.put(DEFAULT_AVATAR, Base64.getDecoder().decode(DEFAULT_AVATAR_PNG));
        server.on("other/v1/ossToken", call -> {
            call.user();
            return issue(call.server);
        });
        server.on("other/v1/ossToken/noLogin", call -> issue(call.server));
        server.onRaw("/" + BUCKET + "/", this::store);
    }

    /** The address of a file the app uploaded under key: it puts it at user/<key> in the bucket. */
    static String userFileUrl(ApiServer server, String key) {
        return server.baseUrl() + BUCKET + "/user/" + key;
    }

    private JsonObject issue(ApiServer server) {
        String token = server.users.randomHex(24);
        long expires = System.currentTimeMillis() + TOKEN_LIFETIME_MS;
        tokens.put(token, expires);
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        String endpoint = server.baseUrl().substring(0, server.baseUrl().length() - 1);
        JsonObject oss = new JsonObject();
        // The key id and secret are random and never checked: OSS checks a signature made with
        // them, while store only checks the security token.
        oss.addProperty("accessKeyId", "STS." + server.users.randomHex(8));
        oss.addProperty("accessKeySecret", server.users.randomHex(16));
        oss.addProperty("securityToken", token);
        oss.addProperty("expiration", iso.format(new Date(expires)));
        oss.addProperty("bucket", BUCKET);
        oss.addProperty("endpoint", endpoint);
        oss.addProperty("domain", endpoint + "/" + BUCKET + "/");
        return oss;
    }

    /** PUT/POST stores the body under the key (with an issued, unexpired security token); GET returns it. */
    private void store(HttpExchange exchange) throws IOException {
        String key = exchange.getRequestURI().getPath().substring(BUCKET.length() + 2);
        if ("GET".equals(exchange.getRequestMethod())) {
            byte[] bytes = objects.get(key);
            ApiServer.send(exchange, bytes == null ? 404 : 200, bytes == null ? new byte[0] : bytes);
            return;
        }
        Long expires = tokens.get(String.valueOf(exchange.getRequestHeaders().getFirst("x-oss-security-token")));
        if (expires == null || expires < System.currentTimeMillis()) {
            // Errors here are plain text, and a missing key on GET gives an empty 404, where OSS
            // answers with an XML error document.
            ApiServer.send(exchange, 403, "InvalidSecurityToken");
            return;
        }
        // A POST body is stored whole as the object, where an OSS PostObject upload is a multipart
        // form.
        byte[] bytes = ApiServer.readAll(exchange.getRequestBody());
        objects.put(key, bytes);
        try {
            exchange.getResponseHeaders().set("ETag", "\"" + String.format("%032X", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes))) + "\"");
        } catch (NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
        exchange.getResponseHeaders().set("x-oss-request-id", Long.toHexString(System.nanoTime()));
        ApiServer.send(exchange, 200, new byte[0]);
    }
}
