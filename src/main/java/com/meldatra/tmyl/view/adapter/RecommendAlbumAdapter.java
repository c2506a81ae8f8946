/*
 * Loads each picture URL into the item_recommendalbum_img view of the given layout, so the layout
 * passed in must contain that id.
 */
package com.meldatra.tmyl.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.comm.ImageLoader;

import java.util.List;

/** A feed row's photo strip. */
public class RecommendAlbumAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public RecommendAlbumAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        ImageLoader.load(item, holder.getView(R.id.item_recommendalbum_img));
    }
}
