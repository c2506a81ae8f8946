/*
 * Binds each chosen media entry into an item_mediachose cell. An entry flagged as the add tag
 * shows the fixed add-image drawable, and any other entry loads its image path into the same
 * ImageView.
 */
package com.meldatra.tmyl.view.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.request.MediaChoseBean;
import com.meldatra.tmyl.comm.ImageLoader;

import java.util.List;

/** The pictures chosen for a moment, with the add cell. */
public class MediaChoseAdapter extends BaseQuickAdapter<MediaChoseBean, BaseViewHolder> {

    public MediaChoseAdapter(List<MediaChoseBean> data) {
        super(R.layout.item_mediachose, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MediaChoseBean item) {
        ImageView image = holder.getView(R.id.item_mediachose_img);
        // The add cell is checked before the loader runs. Both branches set the image, so a
        // recycled cell never keeps a picture from an earlier entry.
        if (item.isAddTag()) {
            image.setImageResource(R.drawable.ic_home_add_image);
        } else {
            ImageLoader.load(item.getImagePath(), image);
        }
    }
}
