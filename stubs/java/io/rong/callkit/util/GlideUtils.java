// Stands in for the app-modified CallKit's image helpers; no image is fetched here, each view gets a plain placeholder.
package io.rong.callkit.util;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.widget.ImageView;

public class GlideUtils {

    public static void showBlurTransformation(Context context, ImageView imageView, Uri uri) {
        show(imageView, uri, 0xFF37474F);
    }

    public static void showRemotePortrait(Context context, ImageView imageView, Uri uri) {
        show(imageView, uri, 0xFF90A4AE);
    }

    private static void show(ImageView imageView, Uri uri, int color) {
        imageView.setImageDrawable(new ColorDrawable(color));
        imageView.setTag(uri);
    }
}
