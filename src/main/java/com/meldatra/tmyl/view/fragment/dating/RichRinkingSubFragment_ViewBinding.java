/*
 * Binds the fragment's annotated view fields to views in its layout and clears them again when
 * unbound. The constructor fills each field from the source view, and unbind, which may run only
 * once, sets the same fields to null. The header views and other fields the fragment fills itself
 * are not touched here.
 */
package com.meldatra.tmyl.view.fragment.dating;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.meldatra.tmyl.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RichRinkingSubFragment_ViewBinding implements Unbinder {
    private RichRinkingSubFragment target;

    /**
     * Utils.findRequiredViewAsType throws when an id is absent from source or the view has another
     * type; the quoted field name goes into that error message.
     */
    public RichRinkingSubFragment_ViewBinding(RichRinkingSubFragment target, View source) {
        this.target = target;

        target.richrinkingsubRecyclerview = Utils.findRequiredViewAsType(source, R.id.richrinkingsub_recyclerview, "field 'richrinkingsubRecyclerview'", RecyclerView.class);
        target.richrinkingsubRefresh = Utils.findRequiredViewAsType(source, R.id.richrinkingsub_refresh, "field 'richrinkingsubRefresh'", SmartRefreshLayout.class);
        target.richrinkingMyRankingNum = Utils.findRequiredViewAsType(source, R.id.richrinking_my_ranking_num, "field 'richrinkingMyRankingNum'", TextView.class);
        target.richrinkingMyHead = Utils.findRequiredViewAsType(source, R.id.richrinking_my_head, "field 'richrinkingMyHead'", CircleImageView.class);
        target.richrinkingMyNickname = Utils.findRequiredViewAsType(source, R.id.richrinking_my_nickname, "field 'richrinkingMyNickname'", TextView.class);
        target.richrinkingMyConsume = Utils.findRequiredViewAsType(source, R.id.richrinking_my_consume, "field 'richrinkingMyConsume'", TextView.class);
        target.richrinkingMyGap = Utils.findRequiredViewAsType(source, R.id.richrinking_my_gap, "field 'richrinkingMyGap'", TextView.class);
        target.richrinkingBottonview = Utils.findRequiredViewAsType(source, R.id.richrinking_bottonview, "field 'richrinkingBottonview'", RelativeLayout.class);
        target.richrinkingsubRel = Utils.findRequiredViewAsType(source, R.id.richrinkingsub_rel, "field 'richrinkingsubRel'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        RichRinkingSubFragment target = this.target;
        // A second unbind throws, since the target reference is dropped on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment's bound fields are null, so code that reads them after unbind
        // gets a NullPointerException.
        target.richrinkingsubRecyclerview = null;
        target.richrinkingsubRefresh = null;
        target.richrinkingMyRankingNum = null;
        target.richrinkingMyHead = null;
        target.richrinkingMyNickname = null;
        target.richrinkingMyConsume = null;
        target.richrinkingMyGap = null;
        target.richrinkingBottonview = null;
        target.richrinkingsubRel = null;
    }
}
