package com.comm.lib.view.widgets.loading;

import android.view.View;

/** Told once when LoadingDialog creates its error or empty view, e.g. to attach click-to-retry. */
public abstract class LoadingRetryListener {
    /**
     * Empty defaults, so a caller overrides only the view it cares about.
     */
    public void onErrorViewCreated(View errorView) {
    }

    public void onEmptyViewCreated(View emptyView) {
    }
}
