/*
 * View binder for MyAlbumActivity. The constructor finds the album image and the recycler view in
 * the inflated view and stores them on the activity, and unbind clears them. Each binder can be
 * unbound only once.
 */
package com.meldatra.tmyl.view.activity.user;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

public class MyAlbumActivity_ViewBinding implements Unbinder {
    private MyAlbumActivity activity;

    public MyAlbumActivity_ViewBinding(MyAlbumActivity activity, View view) {
        this.activity = activity;
        activity.myalbumImg = Utils.findRequiredViewAsType(view, R.id.myalbum_img, "field 'myalbumImg'", ImageView.class);
        activity.myalbumRecyclerview = Utils.findRequiredViewAsType(view, R.id.myalbum_recyclerview, "field 'myalbumRecyclerview'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MyAlbumActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The activity reference is cleared first, so any later unbind call hits the guard above
        // and throws.
        this.activity = null;
        activity.myalbumImg = null;
        activity.myalbumRecyclerview = null;
    }
}
