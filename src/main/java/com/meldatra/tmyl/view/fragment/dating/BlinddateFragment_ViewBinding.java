/*
 * Connects BlinddateFragment to its layout. The tab layout, the button and the ViewPager are found
 * in the root view and stored in the fragment's fields. Both the button and the search view get
 * ButterKnife debouncing listeners that forward to onViewClicked, and unbind undoes all of it in
 * one call.
 */
package com.meldatra.tmyl.view.fragment.dating;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.meldatra.tmyl.R;

public class BlinddateFragment_ViewBinding implements Unbinder {

    private BlinddateFragment target;

    private View blinddateBtView;

    private View searchView;

    public BlinddateFragment_ViewBinding(final BlinddateFragment blinddateFragment, View view) {
        this.target = blinddateFragment;
        blinddateFragment.blinddateTablayout = Utils.findRequiredViewAsType(view, R.id.blinddate_tablayout, "field 'blinddateTablayout'", SlidingTabLayout.class);
        // The button view is kept in blinddateBtView as well as cast into the field, because
        // unbind needs the raw view to remove its listener.
        View btView = Utils.findRequiredView(view, R.id.blinddate_bt, "field 'blinddateBt' and method 'onViewClicked'");
        blinddateFragment.blinddateBt = Utils.castView(btView, R.id.blinddate_bt, "field 'blinddateBt'", TextView.class);
        this.blinddateBtView = btView;
        btView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view) {
                blinddateFragment.onViewClicked(view);
            }
        });
        blinddateFragment.blinddateViewpager = Utils.findRequiredViewAsType(view, R.id.blinddate_viewpager, "field 'blinddateViewpager'", ViewPager.class);
        // search has no field in the fragment; only this binding keeps the view, so unbind can
        // remove its listener.
        this.searchView = Utils.findRequiredView(view, R.id.search, "method 'onViewClicked'");
        this.searchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view) {
                blinddateFragment.onViewClicked(view);
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        BlinddateFragment blinddateFragment = this.target;
        if (blinddateFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first, so a repeated unbind throws instead of touching views that are
        // already nulled.
        this.target = null;
        blinddateFragment.blinddateTablayout = null;
        blinddateFragment.blinddateBt = null;
        blinddateFragment.blinddateViewpager = null;
        // Removing both listeners stops the views from holding the fragment through the anonymous
        // listener classes.
        this.blinddateBtView.setOnClickListener(null);
        this.blinddateBtView = null;
        this.searchView.setOnClickListener(null);
        this.searchView = null;
    }
}
