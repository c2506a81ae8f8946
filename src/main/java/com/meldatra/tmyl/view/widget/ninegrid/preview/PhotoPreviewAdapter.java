/*
 * A pager adapter with one page per PhotoItem: each page is a new ImageView, fit-centered and
 * loaded from the item's big-image URL. The ImageView itself is the page's key object, so
 * isViewFromObject checks identity and destroyItem removes the same view it was given.
 */
package com.meldatra.tmyl.view.widget.ninegrid.preview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.meldatra.tmyl.comm.ImageLoader;
import com.meldatra.tmyl.view.widget.ninegrid.PhotoItem;

import java.util.List;

/** One full-size picture per page. */
public class PhotoPreviewAdapter extends PagerAdapter {
    private final Context context;
    /**
     * The list is kept as passed, not copied; after changing it, call notifyDataSetChanged so the
     * pager sees the new count.
     */
    private final List<PhotoItem> items;

    public PhotoPreviewAdapter(Context context, List<PhotoItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ImageLoader.load(items.get(position).getBigImageUrl(), image);
        // The adapter, not the pager, must add the page view to the container; it fills the
        // container both ways.
        container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return image;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
