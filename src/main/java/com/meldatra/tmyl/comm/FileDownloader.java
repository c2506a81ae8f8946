/*
 * One shared OkHttp client runs every download asynchronously. onStart fires on the caller's
 * thread. The response is then streamed into the target file in 8 KB chunks, reporting progress as
 * it goes, and the download ends in onFinish or onError.
 */
package com.meldatra.tmyl.comm;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a URL into a file; the listener is called on the download thread.
 */
public class FileDownloader {
    private static final FileDownloader INSTANCE = new FileDownloader();
    /**
     * Every download reuses this client, so all calls share its connection pool.
     */
    private final OkHttpClient client = new OkHttpClient();

    public static FileDownloader getInstance() {
        return INSTANCE;
    }

    public void download(String url, File target, DownloadListener listener) {
        listener.onStart();
        Request request;
        try {
            // Builder.url throws IllegalArgumentException for a malformed or non-http(s) URL. That
            // is reported through onError, and no request is made.
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            listener.onError(e.getMessage());
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onError(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Closing the body releases the connection however the block ends.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        // A non-2xx answer is reported as its status code, for example "HTTP 404",
                        // and nothing is written.
                        listener.onError("HTTP " + response.code());
                        return;
                    }
                    // This is -1 when the server gives no length, and then no progress is reported
                    // at all.
                    long total = body.contentLength();
                    long done = 0;
                    byte[] buffer = new byte[8192];
                    // FileOutputStream replaces any existing file at target.
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(target)) {
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                            done += n;
                            // Called once per chunk read. done * 100 is computed as a long before
                            // the division, so 4096 of 8192 bytes gives 50.
                            if (total > 0) listener.onProgress(total, (int) (done * 100 / total));
                        }
                    }
                    listener.onFinish(target.getAbsolutePath());
                } catch (IOException e) {
                    // A failure while reading or writing also ends here, and whatever was already
                    // written stays in the file.
                    listener.onError(e.getMessage());
                }
            }
        });
    }

    public interface DownloadListener {
        void onStart();

        /** total bytes (when known) and percent done. */
        void onProgress(long total, int progress);

        void onFinish(String path);

        void onError(String message);
    }
}
