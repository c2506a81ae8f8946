/*
 * Binds the fragment's list, refresh layout and search icon by id, and routes search clicks to
 * onViewClicked through a debouncing listener. unbind clears those fields and the listener, and
 * because it nulls target, a second unbind throws.
 */
package com.meldatra.tmyl.view.fragment.home;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.meldatra.tmyl.R;

public class OldRecommendFragment_ViewBinding implements Unbinder {
    private OldRecommendFragment target;
    /**
     * Kept so unbind can detach the click listener from the search view.
     */
    private View searchView;

    public OldRecommendFragment_ViewBinding(final OldRecommendFragment fragment, View source) {
        this.target = fragment;

        fragment.recommendRecyclerview = Utils.findRequiredViewAsType(source, R.id.recommend_recyclerview, "field 'recommendRecyclerview'", RecyclerView.class);
        fragment.recommendRefresh = Utils.findRequiredViewAsType(source, R.id.recommend_refresh, "field 'recommendRefresh'", SmartRefreshLayout.class);
        // The description string names the field and method in the error raised when the id is
        // missing from the layout.
        View view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
        fragment.search = Utils.castView(view, R.id.search, "field 'search'", ImageView.class);
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View doClick) {
                fragment.onViewClicked(doClick);
            }
        });
    }

    @Override
    public void unbind() {
        OldRecommendFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.recommendRecyclerview = null;
            target.recommendRefresh = null;
            target.search = null;
            this.searchView.setOnClickListener(null);
            this.searchView = null;
        }
    }
}
