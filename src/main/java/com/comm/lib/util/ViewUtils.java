/*
 * Reshapes TabLayout tab views so the tabs share the width equally with side margins.
 */
package com.comm.lib.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;

public final class ViewUtils {
    private ViewUtils() {
    }

    /** Gives each tab an equal width with the given side margins (dp), so the indicator narrows. */
    public static void setTabIndicatorMargin(TabLayout tabs, int leftDp, int rightDp) {
        // Deferred with post, so the change runs later on the UI thread instead of inside this
        // call; child 0 of the TabLayout is the strip holding the tab views.
        tabs.post(() -> {
            ViewGroup strip = (ViewGroup) tabs.getChildAt(0);
            for (int i = 0; i < strip.getChildCount(); i++) {
                View tab = strip.getChildAt(i);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tab.getLayoutParams();
                // Width 0 with weight 1 gives every tab the same share of the strip, minus its
                // margins.
                params.width = 0;
                params.weight = 1;
                params.leftMargin = ScreenUtils.dp2px(tabs.getContext(), leftDp);
                params.rightMargin = ScreenUtils.dp2px(tabs.getContext(), rightDp);
                tab.setLayoutParams(params);
            }
        });
    }
}
