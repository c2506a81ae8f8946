/*
 * Previews a user's photos in a swipeable pager. initData reads the starting page, a position and
 * the user id from the intent, then asks PersonPreviewPresenter for the user's details. The
 * presenter answers through showLoadingState, onLoadFailed or showUserDetail, which switch between
 * the spinner, the error text and the pager. showUserDetail turns the photo URLs plus the avatar
 * into pager items and keeps the toolbar's "n/total" counter in step with the selected page.
 * Tapping the error text retries the load, the toolbar's right text opens the user's home page,
 * and any HomeUserBlockEvent closes the screen.
 */
package com.meldatra.tmyl.view.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.bus.RxBus;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.aop.SingleClick;
import com.meldatra.tmyl.bean.response.UserDetailResponse;
import com.meldatra.tmyl.bean.rxbus.HomeUserBlockEvent;
import com.meldatra.tmyl.contract.PersonPreviewContract;
import com.meldatra.tmyl.presenter.PersonPreviewPresenter;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.view.widget.ninegrid.PhotoItem;
import com.meldatra.tmyl.view.widget.ninegrid.preview.HackyViewPager;
import com.meldatra.tmyl.view.widget.ninegrid.preview.PhotoPreviewAdapter;

import java.util.ArrayList;
import java.util.List;

public class PersonPreviewActivity extends BaseActivity<PersonPreviewPresenter> implements PersonPreviewContract.PersonPreviewView {
    /**
     * Rebuilt from scratch on each successful load; the adapter shows this list.
     */
    private List<PhotoItem> photoItems = new ArrayList<>();
    private String uid;
    /**
     * Zero-based page being shown; it starts from the CURRENT_ITEM extra, default 0, and follows
     * swipes.
     */
    private int currentIndex;
    private int position;

    private PhotoPreviewAdapter adapter;
    @BindView(R.id.personpreviewRootView)
    RelativeLayout personpreviewRootView;

    @BindView(R.id.personpreviewViewpager)
    HackyViewPager personpreviewViewpager;

    @BindView(R.id.personpreviewLoading)
    ProgressBar personpreviewLoading;

    @BindView(R.id.personpreviewError)
    TextView personpreviewError;

    @Override
    public int getLayoutId() {
        return R.layout.activity_personpreview;
    }

    @Override
    public PersonPreviewPresenter createPresenter() {
        return new PersonPreviewPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Placeholder counter until showUserDetail knows the real total.
        setToolbarTitle("0/0");
        setRightText(R.string.personhome, (view) -> openPersonHome(view));
        Intent intent = getIntent();
        currentIndex = intent.getIntExtra("CURRENT_ITEM", 0);
        position = intent.getIntExtra("position", 0);
        uid = intent.getStringExtra("uid");
        // The uid is kept so the retry tap and the home-page link can reuse it.
        presenter.getUserDetail(uid);
    }

    private void openPersonHome(View view) {
        V3PersonHomeActivity.start(this, uid, -1);
    }

    private void onUserBlocked(HomeUserBlockEvent event) throws Exception {
        finish();
    }

    @Override
    protected void registerEvents() {
        // The event is not checked against uid, so any block event closes this preview.
        RxBus.subscribe(this, HomeUserBlockEvent.class, (HomeUserBlockEvent bean) -> this.onUserBlocked(bean));
    }

    @OnClick({R.id.personpreviewError})
    @SingleClick
    public void onClick(View view) {
        // Retries with the same uid; the presenter reports back through the same three view
        // methods.
        presenter.getUserDetail(uid);
    }

    @Override
    public void showLoadingState() {
        personpreviewLoading.setVisibility(View.VISIBLE);
        personpreviewError.setVisibility(View.GONE);
        personpreviewViewpager.setVisibility(View.GONE);
    }

    @Override
    public void onLoadFailed(String error) {
        personpreviewLoading.setVisibility(View.GONE);
        personpreviewError.setVisibility(View.VISIBLE);
        personpreviewViewpager.setVisibility(View.GONE);
    }

    @Override
    public void showUserDetail(UserDetailResponse data) {
        // Clearing first keeps a retry or a second load from duplicating pages.
        photoItems.clear();
        // The avatar is appended to the response's own photo list, so it becomes the last page:
        // three photos give four pages, with the avatar at index 3.
        data.getPhotos().add(data.getAvatar());
        for (String photUrl : data.getPhotos()) {
            PhotoItem photoItem = new PhotoItem();
            photoItem.setThumbnailUrl(photUrl);
            photoItem.setBigImageUrl(photUrl);
            photoItems.add(photoItem);
        }
        personpreviewLoading.setVisibility(View.GONE);
        personpreviewError.setVisibility(View.GONE);
        personpreviewViewpager.setVisibility(View.VISIBLE);
        // currentIndex is zero-based, so the first argument adds one; with currentIndex 0 and four
        // items the string gets "1" and "4".
        setToolbarTitle(String.format(getString(R.string.select), String.valueOf(currentIndex + 1), String.valueOf(photoItems.size())));
        adapter = new PhotoPreviewAdapter(this, photoItems);
        personpreviewViewpager.setAdapter(adapter);
        // Jumps to the page the caller asked for, once the adapter is in place.
        personpreviewViewpager.setCurrentItem(currentIndex);
        personpreviewViewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // This parameter shadows the field of the same name; only currentIndex is updated.
                currentIndex = position;
                setToolbarTitle(String.format(getString(R.string.select), String.valueOf(currentIndex + 1), String.valueOf(photoItems.size())));
            }
        });
    }
}
