/*
 * Binds the two views of AnchorRinkingSubFragment, its RecyclerView and its SmartRefreshLayout.
 * The constructor looks them up in the given root view and writes them into the fragment's fields,
 * and unbind later nulls those fields so the fragment drops its view references.
 */
package com.meldatra.tmyl.view.fragment.dating;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.meldatra.tmyl.R;

public class AnchorRinkingSubFragment_ViewBinding implements Unbinder {
    private AnchorRinkingSubFragment target;

    /**
     * Both lookups fail at once through ButterKnife's Utils when the id is absent from the layout
     * or names a view of another type.
     */
    public AnchorRinkingSubFragment_ViewBinding(AnchorRinkingSubFragment anchorRinkingSubFragment, View view) {
        this.target = anchorRinkingSubFragment;
        anchorRinkingSubFragment.anchorrinkingsubRecyclerview = Utils.findRequiredViewAsType(view, R.id.anchorrinkingsub_recyclerview, "field 'anchorrinkingsubRecyclerview'", RecyclerView.class);
        anchorRinkingSubFragment.anchorrinkingsubRefresh = Utils.findRequiredViewAsType(view, R.id.anchorrinkingsub_refresh, "field 'anchorrinkingsubRefresh'", SmartRefreshLayout.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        AnchorRinkingSubFragment anchorRinkingSubFragment = this.target;
        if (anchorRinkingSubFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        anchorRinkingSubFragment.anchorrinkingsubRecyclerview = null;
        anchorRinkingSubFragment.anchorrinkingsubRefresh = null;
    }
}
