package com.meldatra.tmyl.view.adapter;

import android.text.format.DateFormat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.MomentBean;
import com.meldatra.tmyl.comm.UserManager;

/**
 * A moment row: time, text, picture count, and a delete button on one's own moments; in the
 * everyone's moments feed also the author, the praises with a praise button, and a block button on
 * others' moments.
 */
public class MomentAdapter extends BaseQuickAdapter<MomentBean, BaseViewHolder> {
    private final boolean deletable;
    private final boolean feed;

    public MomentAdapter(boolean deletable, boolean feed) {
        super(R.layout.item_moment);
        this.deletable = deletable;
        this.feed = feed;
    }

    @Override
    protected void convert(BaseViewHolder holder, MomentBean item) {
        int pictures = item.getMedias() == null ? 0 : item.getMedias().size();
        holder.setText(R.id.item_moment_time, DateFormat.format("yyyy-MM-dd HH:mm", item.getCreateTime()))
                .setText(R.id.item_moment_content, item.getContent())
                .setText(R.id.item_moment_images, mContext.getString(R.string.home_moment_images, pictures))
                .setGone(R.id.item_moment_delete, deletable)
                .setText(R.id.item_moment_nickname, item.getNickname())
                .setGone(R.id.item_moment_nickname, feed)
                .setText(R.id.item_moment_praise, mContext.getString(R.string.home_moment_praise, item.getPraiseCount()))
                .setGone(R.id.item_moment_praise, feed)
                .setGone(R.id.item_moment_block, feed && !UserManager.getInstance().getUser().getId().equals(item.getUid()));
        holder.addOnClickListener(R.id.item_moment_delete).addOnClickListener(R.id.item_moment_praise).addOnClickListener(R.id.item_moment_block);
    }
}
