package com.opensource.svgaplayer.bitmap;

import android.graphics.BitmapFactory;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Has no state, so the single INSTANCE below can serve every caller.
 */
public final class BitmapSampleSizeCalculator {
    public static final BitmapSampleSizeCalculator INSTANCE = new BitmapSampleSizeCalculator();

    private BitmapSampleSizeCalculator() {
    }

    /**
     * Picks a power-of-two decode sample size for the bounds already in options. Example: a
     * 4000x3000 bitmap requested at 1000x750 gives 4, since its halves 2000x1500 divided by 2
     * still reach exactly 1000x750.
     */
    public final int calculate(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        Intrinsics.checkNotNullParameter(options, "options");
        int inSampleSize = 1;
        // The pair holds height first, then width.
        Pair<Integer, Integer> pair = TuplesKt.to(options.outHeight, options.outWidth);
        int height = pair.getFirst().intValue();
        int width = pair.getSecond().intValue();
        // A non-positive requested width or height means no limit, so the image is decoded at full
        // size.
        if (reqHeight > 0 && reqWidth > 0) {
            // An image already within the requested bounds keeps a sample size of 1.
            if (height > reqHeight || width > reqWidth) {
                int halfHeight = height / 2;
                int halfWidth = width / 2;
                // largest power of two that keeps both halves at or above the requested size
                while (true) {
                    // Whichever dimension falls short first stops the doubling. For example,
                    // 4000x3000 asked at 1001x750 gives 2, since 2000/2 = 1000 is below 1001.
                    if (halfHeight / inSampleSize < reqHeight || halfWidth / inSampleSize < reqWidth) {
                        break;
                    }
                    inSampleSize *= 2;
                }
            }
            return inSampleSize;
        }
        return 1;
    }
}
