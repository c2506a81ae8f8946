package standin.api;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** One stand-in API server per test JVM, on a free port, with the app's base-URL setting pointed at it. */
public final class StandinApi {
    private static ApiServer server;

    /**
     * Started on first use and kept for the rest of the JVM; synchronized so concurrent callers
     * start only one. A failed start leaves server null, so the next call tries again.
     */
    public static synchronized ApiServer server() {
        if (server == null) {
            try {
                server = ApiServer.startForApp(0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return server;
    }

    /** The last code the server sent to this mobile, read from its log (the phone's inbox). */
    public static String lastCode(String mobile) {
        List<String> log = server().log();
        Pattern p = Pattern.compile(" to " + mobile + ": your verification code is (\\d{6})");
        // Scans from the end of the log so the latest matching line wins; null if no line matches.
        for (int i = log.size() - 1; i >= 0; i--) {
            Matcher m = p.matcher(log.get(i));
            if (m.find()) {
                return m.group(1);
            }
        }
        return null;
    }

    /** The web page at this path of the server (or address), as the app's WebActivity loads it. */
    public static String page(String url) {
        // A value starting with "http" is used as the full address; otherwise one leading slash is
        // dropped and the rest is appended to the base URL.
        try (InputStream in = new URL(url.startsWith("http") ? url : server().baseUrl() + url.replaceFirst("^/", "")).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Runs the main looper until the value is set (results are delivered on the main thread). */
    public static <T> T await(AtomicReference<T> value) {
        // Gives up after 10 seconds and returns whatever is set then, which may still be null. The
        // 5 ms sleep between idles gives work from other threads time to arrive.
        long end = System.currentTimeMillis() + 10000;
        while (value.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return value.get();
    }
}
