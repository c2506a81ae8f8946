/*
 * Binds WithdrawRecordFragment's list and refresh layout by resource id when the binder is
 * constructed, and clears them again in unbind. Either lookup throws if its view is missing or of
 * the wrong type, and a second unbind throws instead of clearing twice.
 */
package com.meldatra.tmyl.view.fragment.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.meldatra.tmyl.R;

public class WithdrawRecordFragment_ViewBinding implements Unbinder {
    private WithdrawRecordFragment target;

    public WithdrawRecordFragment_ViewBinding(WithdrawRecordFragment target, View source) {
        this.target = target;
        target.withdrawrecordRecyclerview = Utils.findRequiredViewAsType(source, R.id.withdrawrecord_recyclerview, "field 'withdrawrecordRecyclerview'", RecyclerView.class);
        target.withdrawrecordRefresh = Utils.findRequiredViewAsType(source, R.id.withdrawrecord_refresh, "field 'withdrawrecordRefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        WithdrawRecordFragment target = this.target;
        // target is cleared before the fields so a repeated unbind reaches the
        // IllegalStateException below.
        if (target != null) {
            this.target = null;
            target.withdrawrecordRecyclerview = null;
            target.withdrawrecordRefresh = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
