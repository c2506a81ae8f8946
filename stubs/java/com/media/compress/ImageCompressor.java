// Stand-in for the image compressor library: re-encodes a picture as JPEG, smaller each step, until it is under the size threshold; off the main thread.
package com.media.compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class ImageCompressor {

    public interface CompressListener {
        void onCompressCompleted(CompressResult result);
    }

    private static final int MAX_SIDE = 1280;
    private static final int MIN_QUALITY = 30;

    private final Builder builder;

    private ImageCompressor(Builder builder) {
        this.builder = builder;
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    /** Compresses every loaded picture on a worker thread, then hands the result to the listener on the main thread. */
    public void start() {
        new Thread(() -> {
            CompressResult result = new CompressResult();
            for (String path : builder.paths) {
                String out = compress(path);
                if (out != null) {
                    result.paths.add(out);
                }
            }
            if (builder.listener != null) {
                new Handler(Looper.getMainLooper()).post(() -> builder.listener.onCompressCompleted(result));
            }
        }, "ImageCompressor").start();
    }

    /** The path of a picture no bigger than the threshold: the source itself when it already is, or when compression is off. Null when it can't be read. */
    private String compress(String path) {
        File source = new File(path);
        long limit = builder.thresholdKb * 1024;
        if (!source.isFile()) {
            return null;
        }
        if (!builder.compress || source.length() <= limit) {
            return path;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 90;
        do {
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
            quality -= 10;
        } while (limit > 0 && bytes.size() > limit && quality >= MIN_QUALITY);
        bitmap.recycle();
        File dir = new File(builder.context.getCacheDir(), "compress");
        File target = new File(dir, "IMG_" + System.currentTimeMillis() + "_" + source.getName().replaceAll("\\.[^.]*$", "") + ".jpg");
        dir.mkdirs();
        try (OutputStream out = new FileOutputStream(target)) {
            bytes.writeTo(out);
            return target.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }

    public static class Builder {
        private final Context context;
        private final List<String> paths = new ArrayList<>();
        private boolean compress = true;
        private long thresholdKb;
        private CompressListener listener;

        Builder(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder load(String path) {
            paths.add(path);
            return this;
        }

        /** When false the pictures are handed back as they are. */
        public Builder setCompress(boolean compress) {
            this.compress = compress;
            return this;
        }

        public Builder setListener(CompressListener listener) {
            this.listener = listener;
            return this;
        }

        /** Size in KB: pictures at or under it are kept as they are, bigger ones are compressed towards it. */
        public Builder setThreshold(long thresholdKb) {
            this.thresholdKb = thresholdKb;
            return this;
        }

        public ImageCompressor build() {
            return new ImageCompressor(this);
        }
    }
}
