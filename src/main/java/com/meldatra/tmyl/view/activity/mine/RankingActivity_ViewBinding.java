/*
 * Binds RankingActivity's back image, tab layout and pager from the inflated layout, and wires the
 * back image's clicks to onViewClicked() through a debouncing listener. unbind clears the fields
 * and removes that listener once; a second call throws.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.comm.lib.view.widgets.BanSlideViewPager;
import com.google.android.material.tabs.TabLayout;
import com.meldatra.tmyl.R;

public class RankingActivity_ViewBinding implements Unbinder {
    private RankingActivity target;

    private View rankingBackView;

    public RankingActivity_ViewBinding(RankingActivity target, View source) {
        this.target = target;

        View view;
        // Looked up first as a plain View because it is both a field and the click source that
        // unbind needs.
        view = Utils.findRequiredView(source, R.id.ranking_back, "field 'rankingBack' and method 'onViewClicked'");
        target.rankingBack = Utils.castView(view, R.id.ranking_back, "field 'rankingBack'", ImageView.class);
        rankingBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The handler takes no argument, so the view is not passed on.
                target.onViewClicked();
            }
        });
        // These two have no click binding, so only the activity fields are set.
        target.rankingTablelayout = Utils.findRequiredViewAsType(source, R.id.ranking_tablelayout, "field 'rankingTablelayout'", TabLayout.class);
        target.rankingViewpager = Utils.findRequiredViewAsType(source, R.id.ranking_viewpager, "field 'rankingViewpager'", BanSlideViewPager.class);
    }

    @Override
    public void unbind() {
        RankingActivity target = this.target;
        // A cleared target marks an earlier unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rankingBack = null;
        target.rankingTablelayout = null;
        target.rankingViewpager = null;

        // Removing the listener drops its captured reference to the activity.
        rankingBackView.setOnClickListener(null);
        rankingBackView = null;
    }
}
