package com.meldatra.tmyl.view.adapter;

import android.text.format.DateFormat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.MomentBean;

/** A moment row: time, text, picture count, and a delete button on one's own moments. */
public class MomentAdapter extends BaseQuickAdapter<MomentBean, BaseViewHolder> {
    private final boolean deletable;

    public MomentAdapter(boolean deletable) {
        super(R.layout.item_moment);
        this.deletable = deletable;
    }

    @Override
    protected void convert(BaseViewHolder holder, MomentBean item) {
        int pictures = item.getMedias() == null ? 0 : item.getMedias().size();
        holder.setText(R.id.item_moment_time, DateFormat.format("yyyy-MM-dd HH:mm", item.getCreateTime()))
                .setText(R.id.item_moment_content, item.getContent())
                .setText(R.id.item_moment_images, mContext.getString(R.string.home_moment_images, pictures))
                .setGone(R.id.item_moment_delete, deletable);
        holder.addOnClickListener(R.id.item_moment_delete);
    }
}
