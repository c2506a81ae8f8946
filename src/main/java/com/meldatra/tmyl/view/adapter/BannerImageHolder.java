/*
 * Shows one ad in a ConvenientBanner page: initView keeps the item view as the image, and updateUI
 * loads the ad's picture into it.
 */
package com.meldatra.tmyl.view.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.meldatra.tmyl.bean.vo.AD;
import com.meldatra.tmyl.comm.ImageLoader;

/** One banner page: the ad's picture (layout vb_image). */
public class BannerImageHolder extends Holder<AD> {
    private ImageView image;

    public BannerImageHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        // The item view itself must be an ImageView, or this cast fails.
        image = (ImageView) itemView;
    }

    @Override
    public void updateUI(AD data) {
        // Depends on initView having already set image.
        ImageLoader.load(data.getPic(), image);
    }
}
