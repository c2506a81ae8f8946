package com.meldatra.tmyl.utils;

import com.meldatra.tmyl.R;

/**
 * The user-level badge: one icon, and a background colour for each band of ten levels.
 */
public class LevelResUtil {
    private static final int[] BACKGROUNDS = {R.drawable.bg_level_1, R.drawable.bg_level_2, R.drawable.bg_level_3, R.drawable.bg_level_4};

    public static int getLevelIconRes(int level) {
        return R.drawable.ic_level;
    }

    public static int getLevelBackgroundRes(int level) {
        // level / 10 picks the band, clamped to the array. Levels 0–9 give the first, 10–19 the
        // second, and 30 or more the fourth. Negative levels give the first.
        return BACKGROUNDS[Math.max(0, Math.min(BACKGROUNDS.length - 1, level / 10))];
    }
}
