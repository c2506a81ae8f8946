/*
 * Checks BanSlideViewPager's scroll switch: with scrolling turned off it refuses both touch and
 * intercept for a finger-down event, yet setCurrentItem still moves pages; with default settings
 * it takes the touch. pager() builds a three-page pager with a plain adapter, measured and laid
 * out at 600 by 400 so the pager has a size to work within.
 */
package com.comm.lib.view.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import androidx.viewpager.widget.PagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BanSlideViewPagerTest {

    private BanSlideViewPager pager() {
        BanSlideViewPager pager = new BanSlideViewPager(RuntimeEnvironment.getApplication(), null);
        // Each page is a bare View added to the container and used as its own key, which
        // isViewFromObject matches by identity.
        pager.setAdapter(new PagerAdapter() {
            @Override public int getCount() { return 3; }
            @Override public boolean isViewFromObject(@NonNull View view, @NonNull Object o) { return view == o; }
            @NonNull @Override public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View v = new View(container.getContext());
                container.addView(v);
                return v;
            }
            @Override public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object o) {
                container.removeView((View) o);
            }
        });
        // Exact specs give the pager 600 by 400, so the down event below lands at its centre, 300
        // by 200.
        pager.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 600, 400);
        return pager;
    }

    private static MotionEvent down() {
        long t = SystemClock.uptimeMillis();
        // Down and event time are the same instant, with no meta state.
        return MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 200, 0);
    }

    @Test
    public void disabledPagerRefusesSwipesButStillChangesPage() {
        BanSlideViewPager pager = pager();
        pager.setScrollEnable(false);
        // Both calls return false, so the gesture is left to the parent views.
        assertFalse(pager.onTouchEvent(down()));
        assertFalse(pager.onInterceptTouchEvent(down()));
        pager.setCurrentItem(2);
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void enabledPagerTakesSwipes() {
        BanSlideViewPager pager = pager();
        // Scrolling is on by default, as this test never calls setScrollEnable.
        assertTrue(pager.onTouchEvent(down()));
        pager.setCurrentItem(1);
        assertEquals(1, pager.getCurrentItem());
    }
}
