package com.meldatra.tmyl.comm;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.meldatra.tmyl.R;

/**
 * Puts a picture into an ImageView through Glide: a server address is fetched off the main thread
 * and a local file read, with the placeholder until it arrives and when there is none or it fails.
 */
public class ImageLoader {

    public static void load(String source, ImageView view) {
        if (view == null) return;
        // Glide.with(view) ties the request to the view's screen, so the load stops when that
        // screen goes.
        Glide.with(view).load(source)
                .placeholder(R.drawable.ic_image_placeholder)
                .into(view);
    }

    /** Loads with rounded corners of the given radius in px. */
    public static void load(String source, int radius, ImageView view) {
        if (view == null) return;
        // Clipping comes from the view's outline, not a Glide transform, so the placeholder is
        // rounded too. The provider stays on the view for later loads.
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                // The size is read when the outline is asked for, so the view need not be laid out
                // yet.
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
