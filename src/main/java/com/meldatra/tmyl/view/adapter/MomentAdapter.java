/*
 * Fills an item_moment row for each MomentBean. convert collects the moment's media URLs into a
 * horizontal RecommendAlbumAdapter strip and formats the creation time. It then uses the two
 * constructor flags to pick the controls shown: deletable for the delete button, and feed for the
 * nickname, the praise count and the block button. Delete, praise and block clicks are registered
 * on every row and reported through the item-child-click listener, so the owning screen decides
 * what each one does.
 */
package com.meldatra.tmyl.view.adapter;

import android.text.format.DateFormat;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.Media;
import com.meldatra.tmyl.bean.response.MomentBean;
import com.meldatra.tmyl.comm.UserManager;

import java.util.ArrayList;
import java.util.List;

/**
 * A moment row: time, text, a strip of its pictures, and a delete button on one's own moments; in the
 * everyone's moments feed also the author, the praises with a praise button, and a block button on
 * others' moments.
 */
public class MomentAdapter extends BaseQuickAdapter<MomentBean, BaseViewHolder> {
    /**
     * When true, every row shows the delete button; the author is not checked.
     */
    private final boolean deletable;
    /**
     * When true, turns on the feed parts: the nickname, the praise count and, on other users'
     * moments, the block button.
     */
    private final boolean feed;

    public MomentAdapter(boolean deletable, boolean feed) {
        super(R.layout.item_moment);
        this.deletable = deletable;
        this.feed = feed;
    }

    @Override
    protected void convert(BaseViewHolder holder, MomentBean item) {
        // Null media leaves this list empty, which hides the strip below.
        List<String> pictures = new ArrayList<>();
        if (item.getMedias() != null) {
            for (Media media : item.getMedias()) pictures.add(media.getUrl());
        }
        RecyclerView strip = holder.getView(R.id.item_moment_images);
        // A new layout manager and adapter are set on every bind, so a recycled row never keeps
        // the previous moment's pictures.
        strip.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        strip.setAdapter(new RecommendAlbumAdapter(R.layout.item_recommendalbum, pictures));
        // In BaseViewHolder, setGone(id, true) makes a view visible and false makes it gone, so
        // each condition states when the view shows. The block check needs a current user from
        // UserManager and compares that user's id with the author's uid, so one's own moment in
        // the feed has no block button.
        holder.setText(R.id.item_moment_time, DateFormat.format("yyyy-MM-dd HH:mm", item.getCreateTime()))
                .setText(R.id.item_moment_content, item.getContent())
                .setGone(R.id.item_moment_images, !pictures.isEmpty())
                .setGone(R.id.item_moment_delete, deletable)
                .setText(R.id.item_moment_nickname, item.getNickname())
                .setGone(R.id.item_moment_nickname, feed)
                .setText(R.id.item_moment_praise, mContext.getString(R.string.home_moment_praise, item.getPraiseCount()))
                .setGone(R.id.item_moment_praise, feed)
                .setGone(R.id.item_moment_block, feed && !UserManager.getInstance().getUser().getId().equals(item.getUid()));
        // Listeners are attached even to hidden views. A gone view can't be tapped, so only the
        // visible controls reach the listener.
        holder.addOnClickListener(R.id.item_moment_delete).addOnClickListener(R.id.item_moment_praise).addOnClickListener(R.id.item_moment_block);
    }
}
