/*
 * A ViewPager whose swiping can be switched off with setScrollEnable(false). While it is off, the
 * pager neither intercepts nor handles touches, and setCurrentItem(int) still changes page but
 * jumps there without animation.
 */
package com.comm.lib.view.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class BanSlideViewPager extends ViewPager {
    /**
     * Starts true, so the pager swipes normally until it is disabled.
     */
    private boolean scrollEnabled = true;

    public BanSlideViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollEnable(boolean enable) {
        this.scrollEnabled = enable;
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (this.scrollEnabled) {
            return super.onTouchEvent(event);
        }

        // Returning false leaves the touch unconsumed, so no drag starts while paging is disabled.
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (this.scrollEnabled) {
            return super.onInterceptTouchEvent(event);
        }
        return false;
    }

    @Override
    public void setCurrentItem(int item) {
        if (this.scrollEnabled) {
            super.setCurrentItem(item);
        } else {
            setCurrentItem(item, false);
        }
    }
}
