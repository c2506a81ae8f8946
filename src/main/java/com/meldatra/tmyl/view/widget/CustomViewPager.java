/*
 * A ViewPager whose height is set to the measured height of one chosen page, with a switch that
 * turns off swiping. Callers register page views by position with addPageView, then call
 * setCurrentPageHeight to choose which page sets the size. onMeasure measures that page with no
 * height limit and forces the pager to exactly that height. When scrolling is off, touches are
 * never intercepted and setCurrentItem jumps without animation.
 */
package com.meldatra.tmyl.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * 带滑动的ViewPager
 */
public class CustomViewPager extends ViewPager {
    private boolean scrollable = true;
    /**
     * Last measured height of the chosen page; it starts at 0 and keeps its old value when no page
     * is found.
     */
    private int height = 0;

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Keyed by page position, so registering a position again replaces the earlier view.
     */
    private HashMap<Integer, View> pageViews = new LinkedHashMap<>();

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Compares the entry count with a position, so with pages at 0 and 1 (size 2) a current of
        // 2 is skipped; a missing key gives null, which the next check handles.
        if (pageViews.size() > current) {
            View view = pageViews.get(current);
            if (view != null) {
                view.measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED));
                height = view.getMeasuredHeight();
            }
        }
        // With no page measured yet, height is still 0 and the pager measures 0 tall.
        heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private int current;

    public void setCurrentPageHeight(int current) {
        Logger.i("height->" + height);
        this.current = current;
        // The height written here comes from the previous measure pass; setLayoutParams requests a
        // new layout, and that pass re-measures with the new current page.
        if (pageViews.size() > current) {
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            if (layoutParams == null)
                layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            else
                layoutParams.height = height;
            setLayoutParams(layoutParams);
        }

    }

    public void addPageView(View view, int position) {
        pageViews.put(position, view);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (scrollable)
            return super.onInterceptTouchEvent(ev);
        else
            return false;
    }

    @Override
    public void setCurrentItem(int item) {
        // With scrolling off, the two-argument form switches pages with no smooth scroll.
        if (scrollable)
            super.setCurrentItem(item);
        else
            setCurrentItem(item, false);
    }

    public void setScrollble(boolean scrollble) {
        this.scrollable = scrollble;
    }
}
