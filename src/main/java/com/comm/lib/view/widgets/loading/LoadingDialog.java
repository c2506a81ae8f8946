/*
 * Replaces a content view with a FrameLayout at the same position in its parent, then switches
 * which single child of that frame is visible. The spinner, error and empty views are built lazily
 * on first use and added to the frame. Every show call walks all the children, so exactly the
 * requested one ends up VISIBLE and the rest GONE. Because the frame takes over the content's
 * index and layout params, the parent's layout keeps its arrangement.
 */
package com.comm.lib.view.widgets.loading;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.meldatra.tmyl.R;

/**
 * A status overlay over a content view: it puts a container in the content's place and shows
 * exactly one of the content, a loading spinner, an error view or an empty view.
 */
public class LoadingDialog {
    private final FrameLayout container;
    private final View content;
    private final LoadingRetryListener listener;
    private View loadingView;
    private View errorView;
    private View emptyView;

    /**
     * Precondition: the content must already have a ViewGroup parent, since the constructor casts
     * it and looks up its index.
     */
    private LoadingDialog(View content, LoadingRetryListener listener) {
        this.content = content;
        this.listener = listener;
        container = new FrameLayout(content.getContext());
        ViewGroup parent = (ViewGroup) content.getParent();
        int index = parent.indexOfChild(content);
        ViewGroup.LayoutParams params = content.getLayoutParams();
        // The order matters. The index and params are read before removal. The content is removed
        // before joining the container, because a view can have only one parent. The container
        // then takes the old index and params, so the siblings keep their places.
        parent.removeViewAt(index);
        // Inside the frame the content fills it; its original params now belong to the container.
        container.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        parent.addView(container, index, params);
    }

    /** Wraps the activity's content view; call after the content view is set. */
    public static LoadingDialog create(Activity activity, LoadingRetryListener listener) {
        ViewGroup root = activity.findViewById(android.R.id.content);
        // The root of the layout given to setContentView is child 0 of android.R.id.content, and
        // that root is the view that gets wrapped.
        return new LoadingDialog(root.getChildAt(0), listener);
    }

    /** Wraps a view that sits in a parent layout. */
    public static LoadingDialog wrap(View view, LoadingRetryListener listener) {
        return new LoadingDialog(view, listener);
    }

    public void showLoading() {
        if (loadingView == null) {
            // Built once and reused afterwards. It is centred at its natural size, unlike the
            // labels, which fill the frame.
            loadingView = new ProgressBar(container.getContext());
            container.addView(loadingView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        show(loadingView);
    }

    public void showError() {
        if (errorView == null) {
            errorView = add(label(R.string.comm_loading_error));
            // The listener hears about each status view once, when it is created, so per-view
            // setup is done there and not on every show. A null listener is allowed.
            if (listener != null) {
                listener.onErrorViewCreated(errorView);
            }
        }
        show(errorView);
    }

    public void showEmpty() {
        if (emptyView == null) {
            emptyView = add(label(R.string.comm_loading_empty));
            if (listener != null) {
                listener.onEmptyViewCreated(emptyView);
            }
        }
        show(emptyView);
    }

    public void showContent() {
        // The content is also a child of the frame, so showing it hides whichever status view was
        // visible.
        show(content);
    }

    private TextView label(int text) {
        TextView view = new TextView(container.getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    private View add(View view) {
        container.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    private void show(View shown) {
        // Every child is visited, including views never shown, so any sequence of calls leaves
        // exactly one child visible.
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            child.setVisibility(child == shown ? View.VISIBLE : View.GONE);
        }
    }
}
