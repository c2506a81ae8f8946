/*
 * Binds AnchorRinkingFragment's views in the Butter Knife style. The constructor finds the two tab
 * views and the pager in the source view, assigns them to the fragment's fields, and sends clicks
 * on both tabs to onViewClicked. The clickable views are also kept in fields of this class, so
 * unbind can remove their listeners after it has cleared the fragment's fields. unbind may run
 * only once per binding.
 */
package com.meldatra.tmyl.view.fragment.dating;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.comm.lib.view.widgets.BanSlideViewPager;
import com.meldatra.tmyl.R;

public class AnchorRinkingFragment_ViewBinding implements Unbinder {
  private AnchorRinkingFragment target;

  private View viewAnchorrinkingMonth;

  private View viewAnchorrinkingTotal;

  public AnchorRinkingFragment_ViewBinding(final AnchorRinkingFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception that includes this description if the id is not in
    // the layout, so a missing view is caught at bind time and not at the first click.
    view = Utils.findRequiredView(source, R.id.anchorrinking_month, "field 'anchorrinkingMonth' and method 'onViewClicked'");
    target.anchorrinkingMonth = Utils.castView(view, R.id.anchorrinking_month, "field 'anchorrinkingMonth'", TextView.class);
    viewAnchorrinkingMonth = view;
    // The debouncing listener swallows a second click that arrives before the first one has been
    // handled, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
       public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.anchorrinking_total, "field 'anchorrinkingTotal' and method 'onViewClicked'");
    target.anchorrinkingTotal = Utils.castView(view, R.id.anchorrinking_total, "field 'anchorrinkingTotal'", TextView.class);
    viewAnchorrinkingTotal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
       public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.anchorrinkingViewpager = Utils.findRequiredViewAsType(source, R.id.anchorrinking_viewpager, "field 'anchorrinkingViewpager'", BanSlideViewPager.class);
  }

  @Override
  public void unbind() {
    AnchorRinkingFragment target = this.target;
    // A null target marks the binding as already cleared, so a second unbind throws instead of
    // dereferencing null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.anchorrinkingMonth = null;
    target.anchorrinkingTotal = null;
    target.anchorrinkingViewpager = null;

    // The anonymous listeners capture target, so removing them stops the views from holding on to
    // the fragment after unbind.
    viewAnchorrinkingMonth.setOnClickListener(null);
    viewAnchorrinkingMonth = null;
    viewAnchorrinkingTotal.setOnClickListener(null);
    viewAnchorrinkingTotal = null;
  }
}
