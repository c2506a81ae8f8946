package com.comm.lib.util;

import android.content.Context;

import java.io.File;
import java.util.UUID;

public final class FileUtils {
    private FileUtils() {
    }

    /** The external cache directory, or the internal one when there is no external storage. */
    public static File getCacheDir(Context context) {
        File dir = context.getExternalCacheDir();
        // getExternalCacheDir is null when external storage is unavailable.
        return dir != null ? dir : context.getCacheDir();
    }

    public static File getImageDir(Context context) {
        File dir = new File(getCacheDir(context), "images");
        // mkdirs does nothing when the directory already exists.
        dir.mkdirs();
        return dir;
    }

    /** A new unique file name (it also serves as an upload key). */
    public static String createFileName() {
        // The form is <millis>_<32 hex chars>. The prefix sorts names by creation time, and the
        // UUID keeps names unique within the same millisecond.
        return System.currentTimeMillis() + "_" + UUID.randomUUID().toString().replace("-", "");
    }

    public static String createImageName() {
        return createFileName() + ".jpg";
    }
}
