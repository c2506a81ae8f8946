// Stand-in for SmartRefreshLayout 1.x: wraps one scrolling child; pulling it down past its top refreshes, pulling it up past its end loads more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private OnRefreshLoadMoreListener listener;
    private boolean enableLoadMore = true;
    private boolean refreshing;
    private boolean loading;
    private ProgressBar indicator;
    private final int touchSlop;
    private final int triggerDistance;
    private float downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        // The indicator is hidden at once; the library keeps the refreshing state for a short
        // minimum time and animates its header away.
        refreshing = false;
        showIndicator(false, 0);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        showIndicator(false, 0);
        return this;
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != indicator) {
                return getChildAt(i);
            }
        }
        return null;
    }

    private void showIndicator(boolean show, int gravity) {
        if (indicator == null) {
            if (!show) {
                return;
            }
            // A plain ProgressBar at the top or bottom edge stands in for the header and footer;
            // the library moves its own header and footer views along with the content.
            indicator = new ProgressBar(getContext());
            addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        ((LayoutParams) indicator.getLayoutParams()).gravity = gravity | Gravity.CENTER_HORIZONTAL;
        indicator.requestLayout();
        indicator.setVisibility(show ? VISIBLE : GONE);
    }

    private boolean canPull(float dy) {
        View content = content();
        if (content == null || refreshing || loading) {
            return false;
        }
        return dy > 0 ? !content.canScrollVertically(-1) : enableLoadMore && !content.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = event.getY() - downY;
            return Math.abs(dy) > touchSlop && canPull(dy);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dy = event.getY() - downY;
        View content = content();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (content != null && canPull(dy)) {
                    content.setTranslationY(dy / 2);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (content != null) {
                    content.animate().translationY(0).setDuration(200).start();
                }
                if (event.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(dy / 2) >= triggerDistance && canPull(dy)) {
                    pulled(dy > 0);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void pulled(boolean down) {
        if (down) {
            refreshing = true;
            showIndicator(true, Gravity.TOP);
            if (listener != null) {
                listener.onRefresh(this);
            }
        } else {
            loading = true;
            showIndicator(true, Gravity.BOTTOM);
            if (listener != null) {
                listener.onLoadMore(this);
            }
        }
    }
}
