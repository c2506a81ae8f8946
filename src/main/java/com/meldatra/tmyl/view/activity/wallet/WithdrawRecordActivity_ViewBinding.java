/*
 * Binds the three views of the withdrawal record screen onto the WithdrawRecordActivity fields
 * with the same names and clears them again on unbind. The constructor fills each field by looking
 * up its id in the source view, and unbind may run only once afterwards. No click listeners are
 * set here.
 */
package com.meldatra.tmyl.view.activity.wallet;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.comm.lib.view.widgets.BanSlideViewPager;
import com.google.android.material.tabs.TabLayout;
import com.meldatra.tmyl.R;

public class WithdrawRecordActivity_ViewBinding implements Unbinder {
  private WithdrawRecordActivity target;

  public WithdrawRecordActivity_ViewBinding(WithdrawRecordActivity target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws when the id is missing or the view has another type, and
    // the quoted field description is used in that error.
    target.withdrawrecordAmount = Utils.findRequiredViewAsType(source, R.id.withdrawrecord_amount, "field 'withdrawrecordAmount'", TextView.class);
    target.withdrawrecordTablelayout = Utils.findRequiredViewAsType(source, R.id.withdrawrecord_tablelayout, "field 'withdrawrecordTablelayout'", TabLayout.class);
    target.withdrawrecordViewpager = Utils.findRequiredViewAsType(source, R.id.withdrawrecord_viewpager, "field 'withdrawrecordViewpager'", BanSlideViewPager.class);
  }

  @Override
  public void unbind() {
    WithdrawRecordActivity target = this.target;
    // A second unbind throws because the target was already set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be released after unbinding.
    target.withdrawrecordAmount = null;
    target.withdrawrecordTablelayout = null;
    target.withdrawrecordViewpager = null;
  }
}
