/*
 * Connects RichRinkingFragment to its layout. The month and total TextViews are found, cast and
 * stored in the fragment, and each gets a debouncing click listener that forwards to
 * onViewClicked. The BanSlideViewPager is stored last, and unbind nulls the three fields and
 * removes both listeners.
 */
package com.meldatra.tmyl.view.fragment.dating;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.comm.lib.view.widgets.BanSlideViewPager;
import com.meldatra.tmyl.R;

public class RichRinkingFragment_ViewBinding implements Unbinder {

    private RichRinkingFragment target;

    private View monthView;

    private View totalView;

    public RichRinkingFragment_ViewBinding(final RichRinkingFragment richRinkingFragment, View view) {
        this.target = richRinkingFragment;
        // findRequiredView throws when the id is missing and castView throws when the view is not
        // a TextView, so a layout mismatch shows up here during binding.
        View month = Utils.findRequiredView(view, R.id.richrinking_month, "field 'richrinkingMonth' and method 'onViewClicked'");
        richRinkingFragment.richrinkingMonth = Utils.castView(month, R.id.richrinking_month, "field 'richrinkingMonth'", TextView.class);
        // The raw view is also kept here so unbind can remove its listener without going through
        // the fragment's field.
        this.monthView = month;
        month.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view) {
                richRinkingFragment.onViewClicked(view);
            }
        });
        View total = Utils.findRequiredView(view, R.id.richrinking_total, "field 'richrinkingTotal' and method 'onViewClicked'");
        richRinkingFragment.richrinkingTotal = Utils.castView(total, R.id.richrinking_total, "field 'richrinkingTotal'", TextView.class);
        this.totalView = total;
        total.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view) {
                richRinkingFragment.onViewClicked(view);
            }
        });
        richRinkingFragment.richrinkingViewpager = Utils.findRequiredViewAsType(view, R.id.richrinking_viewpager, "field 'richrinkingViewpager'", BanSlideViewPager.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        RichRinkingFragment richRinkingFragment = this.target;
        if (richRinkingFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind throw the Bindings already cleared error.
        this.target = null;
        richRinkingFragment.richrinkingMonth = null;
        richRinkingFragment.richrinkingTotal = null;
        richRinkingFragment.richrinkingViewpager = null;
        // Removing the listeners stops both views from holding the fragment through the anonymous
        // listener classes.
        this.monthView.setOnClickListener(null);
        this.monthView = null;
        this.totalView.setOnClickListener(null);
        this.totalView = null;
    }
}
