/*
 * Implements the picker's ImageEngine through one shared instance, got from getInstance. Each call
 * loads the given Uri into the given ImageView.
 */
package com.meldatra.tmyl.glide;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.huantansheng.easyphotos.engine.ImageEngine;

/**
 * Draws the album's photos for the photo picker, through Glide.
 */
public class GlideConfig implements ImageEngine {
    private static final GlideConfig INSTANCE = new GlideConfig();

    public static GlideConfig getInstance() {
        return INSTANCE;
    }

    @Override
    public void loadPhoto(Context context, Uri uri, ImageView imageView) {
        // Glide is bound to the ImageView rather than to the passed context, so the request
        // follows that view's lifecycle.
        Glide.with(imageView).load(uri).into(imageView);
    }
}
