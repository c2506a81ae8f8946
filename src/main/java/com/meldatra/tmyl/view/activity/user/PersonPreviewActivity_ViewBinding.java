/*
 * Looks up the preview screen's views in the given root view, stores them in
 * PersonPreviewActivity's fields, and sends clicks on the error text to the activity's onClick;
 * unbind undoes both. The constructor must run before the activity uses those fields, and unbind
 * may run only once.
 */
package com.meldatra.tmyl.view.activity.user;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.ninegrid.preview.HackyViewPager;

public class PersonPreviewActivity_ViewBinding implements Unbinder {
    private PersonPreviewActivity target;
    /**
     * Kept so unbind can remove the click listener from the error text.
     */
    private View errorView;

    public PersonPreviewActivity_ViewBinding(final PersonPreviewActivity target, View source) {
        this.target = target;

        View view;
        target.personpreviewViewpager = Utils.findRequiredViewAsType(source, R.id.personpreview_viewpager, "field 'personpreviewViewpager'", HackyViewPager.class);
        target.personpreviewRootView = Utils.findRequiredViewAsType(source, R.id.personpreview_rootView, "field 'personpreviewRootView'", RelativeLayout.class);
        target.personpreviewLoading = Utils.findRequiredViewAsType(source, R.id.personpreview_loading, "field 'personpreviewLoading'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.personpreview_error, "field 'personpreviewError' and method 'onClick'");
        target.personpreviewError = Utils.castView(view, R.id.personpreview_error, "field 'personpreviewError'", TextView.class);
        this.errorView = view;
        // The listener captures target, so it keeps the activity reachable until unbind removes
        // it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        PersonPreviewActivity target = this.target;
        // target is cleared first, so a second unbind call fails here instead of nulling the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.personpreviewViewpager = null;
        target.personpreviewRootView = null;
        target.personpreviewLoading = null;
        target.personpreviewError = null;

        this.errorView.setOnClickListener(null);
        this.errorView = null;
    }
}
