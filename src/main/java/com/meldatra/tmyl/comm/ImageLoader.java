package com.meldatra.tmyl.comm;

import android.graphics.BitmapFactory;
import android.graphics.Outline;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import com.meldatra.tmyl.R;

import java.io.File;

/**
 * Puts a picture into an ImageView: a local file as it is, anything else (a remote URL, nothing) as
 * the placeholder, since pictures are not fetched.
 */
public class ImageLoader {

    public static void load(String source, ImageView view) {
        if (view == null) return;
        File file = null;
        if (!TextUtils.isEmpty(source)) {
            file = new File(source.startsWith("file:") ? Uri.parse(source).getPath() : source);
        }
        if (file != null && file.isFile()) {
            view.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
        } else {
            view.setImageResource(R.drawable.ic_image_placeholder);
        }
    }

    /** Loads with rounded corners of the given radius in px. */
    public static void load(String source, int radius, ImageView view) {
        if (view == null) return;
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), radius);
            }
        });
        view.setClipToOutline(true);
        load(source, view);
    }

    public static void loadImage(String source, ImageView view) {
        load(source, view);
    }

    /** The round views (CircleImageView) clip themselves. */
    public static void loadCircle(String source, ImageView view) {
        load(source, view);
    }
}
