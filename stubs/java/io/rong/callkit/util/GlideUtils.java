// Stands in for the app-modified CallKit's image helpers: the remote portrait is fetched through Glide; the blurred background stays a plain colour (no blur here).
package io.rong.callkit.util;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideUtils {

    public static void showBlurTransformation(Context context, ImageView imageView, Uri uri) {
        imageView.setImageDrawable(new ColorDrawable(0xFF37474F));
        imageView.setTag(uri);
    }

    public static void showRemotePortrait(Context context, ImageView imageView, Uri uri) {
        Glide.with(imageView).load(uri).placeholder(new ColorDrawable(0xFF90A4AE)).into(imageView);
    }
}
