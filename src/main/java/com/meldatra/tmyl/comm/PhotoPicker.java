package com.meldatra.tmyl.comm;

import android.app.Activity;

import com.huantansheng.easyphotos.EasyPhotos;
import com.meldatra.tmyl.glide.GlideConfig;
import com.meldatra.tmyl.utils.PhotoUtils;

/**
 * Opens the album (with the camera entry) to pick one photo; the result comes to onActivityResult
 * under requestCode.
 */
public class PhotoPicker {

    /**
     * The FileProvider authority lets the camera entry write its capture to a content URI the app
     * can read.
     */
    public static void open(Activity activity, int requestCode) {
        EasyPhotos.createAlbum(activity, true, GlideConfig.getInstance())
                .setFileProviderAuthority(PhotoUtils.getFileProviderAuthority())
                .start(requestCode);
    }
}
