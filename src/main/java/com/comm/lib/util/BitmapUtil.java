package com.comm.lib.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

public final class BitmapUtil {
    private BitmapUtil() {
    }

    /** Draws a laid-out view into a new bitmap at the given scale. */
    public static Bitmap fromView(View view, float scale) {
        // createBitmap throws on a size of 0, so a view not yet laid out gives a 1x1 bitmap. A
        // width of 300 at scale 0.5 gives 150.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, Math.round(view.getWidth() * scale)),
                Math.max(1, Math.round(view.getHeight() * scale)), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Scaling the canvas draws the view at its own size into the scaled bitmap.
        canvas.scale(scale, scale);
        view.draw(canvas);
        return bitmap;
    }
}
