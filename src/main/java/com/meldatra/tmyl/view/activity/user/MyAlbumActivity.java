/*
 * Shows the cached user's album pictures from UserManager, with no network call. The first picture
 * is loaded into the large view; the grid below lists every picture, the first one included.
 * Without a user or pictures, the large view is left unset and the grid gets a null list.
 */
package com.meldatra.tmyl.view.activity.user;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.comm.ImageLoader;
import com.meldatra.tmyl.comm.UserManager;

import java.util.List;

/**
 * The current user's album: the first picture large, all of them in a grid below.
 */
public class MyAlbumActivity extends BaseActivity {

    @BindView(R.id.myalbum_img)
    ImageView myalbumImg;
    @BindView(R.id.myalbum_recyclerview)
    RecyclerView myalbumRecyclerview;

    @Override
    public int getLayoutId() {
        return R.layout.activity_myalbum;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        UserInfoBean user = UserManager.getInstance().getUser();
        // A missing user is handled the same as a user with no album.
        List<String> albums = user == null ? null : user.getAlbums();
        // An empty or absent album leaves the large image without any picture.
        if (albums != null && !albums.isEmpty()) {
            ImageLoader.load(albums.get(0), myalbumImg);
        }
        myalbumRecyclerview.setLayoutManager(new GridLayoutManager(this, 3));
        // The adapter gets the same list. BaseQuickAdapter turns null data into an empty list, so
        // the grid simply shows nothing.
        myalbumRecyclerview.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_recommendalbum, albums) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                ImageLoader.load(item, (ImageView) helper.getView(R.id.item_recommendalbum_img));
            }
        });
    }
}
