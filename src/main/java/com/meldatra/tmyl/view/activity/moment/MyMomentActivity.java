/*
 * Shows one user's moments page by page, using the presenter for loading, deleting and blocking.
 * initData decides once whether the page is one's own and fixes uid, the toolbar action and the
 * adapter mode. The refresh layout and onResume both ask the presenter for pages; onMomentsLoaded
 * replaces the list on a refresh and appends to it on a load-more. Row deletes and the block
 * action report back through the callbacks below, which update the list or the empty view, or
 * close the screen.
 */
package com.meldatra.tmyl.view.activity.moment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.comm.lib.bus.RxBus;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.MomentBean;
import com.meldatra.tmyl.bean.rxbus.HomeUserBlockEvent;
import com.meldatra.tmyl.comm.DialogUtils;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.contract.MomentContract;
import com.meldatra.tmyl.presenter.OthersMomentPresenter;
import com.meldatra.tmyl.view.adapter.MomentAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * A user's moments, page by page: one's own (extra "uid" absent or one's id) with delete on each
 * row and a publish button, another user's with a block button. "position" is the user's row in the
 * list their page was opened from (-1: none), handed on in the block event.
 */
public class MyMomentActivity extends BaseActivity<OthersMomentPresenter> implements MomentContract.View, BaseQuickAdapter.OnItemChildClickListener {
    /**
     * After initData this is never null: a missing extra is replaced by one's own id.
     */
    private String uid;
    /**
     * Decides the toolbar action and the adapter mode; it is set once and never changes
     * afterwards.
     */
    private boolean own;
    private MomentAdapter adapter;
    private SmartRefreshLayout refresh;

    public static void start(Context context, String uid, int position) {
        context.startActivity(new Intent(context, MyMomentActivity.class).putExtra("uid", uid).putExtra("position", position));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mymoment;
    }

    @Override
    public OthersMomentPresenter createPresenter() {
        return new OthersMomentPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        String me = UserManager.getInstance().getUser().getId();
        uid = getIntent().getStringExtra("uid");
        // Both an absent "uid" and one's own id count as one's own page, so opening with null
        // behaves like opening with the current user's id.
        own = uid == null || uid.equals(me);
        if (own) {
            uid = me;
            setToolbarTitle(R.string.home_my_moments);
            setRightText(R.string.home_publish, v -> openActivity(PublishMomentActivity.class));
        } else {
            setToolbarTitle(R.string.home_moments);
            setRightText(R.string.home_block, v -> presenter.blockUser(uid));
        }
        // The own flag goes to the adapter, which the class comment ties to the delete control on
        // each row.
        adapter = new MomentAdapter(own, false);
        adapter.setOnItemChildClickListener(this);
        RecyclerView list = findViewById(R.id.mymoment_recyclerview);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        refresh = findViewById(R.id.mymoment_refresh);
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // false asks for the next page; onMomentsLoaded then appends it.
                presenter.loadOthersMoments(false, uid);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // true asks for the first page again; onMomentsLoaded then replaces the whole
                // list.
                presenter.loadOthersMoments(true, uid);
            }
        });
    }

    /**
     * The first page is loaded here, not in initData, so each return to the screen reloads page
     * one and replaces the list.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // also after coming back from publishing
        presenter.loadOthersMoments(true, uid);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.item_moment_delete) {
            // The moment id is read from this screen's adapter. The row position goes to the
            // presenter and comes back in onMomentDeleted to remove that row.
            presenter.deleteMoment(view, this.adapter.getData().get(position).getId(), position);
        }
    }

    @Override
    public void onMomentsStart() {
    }

    @Override
    public void onMomentsLoaded(List<MomentBean> moments, boolean refresh) {
        if (refresh) {
            this.refresh.finishRefresh();
            adapter.replaceData(moments);
        } else {
            this.refresh.finishLoadMore();
            adapter.addData(moments);
        }
        // The empty view follows the whole list, not the last page: an empty next page on a
        // non-empty list keeps it hidden.
        findViewById(R.id.mymoment_empty).setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onMomentsError(String message) {
        // Both are finished because the error does not say whether a refresh or a load-more was
        // running.
        refresh.finishRefresh();
        refresh.finishLoadMore();
        DialogUtils.getToaster().showMessage(this, message);
    }

    @Override
    public void onMomentDeleted(int position) {
        // Removes the row at the position handed to deleteMoment, then checks again whether the
        // list has become empty.
        adapter.remove(position);
        findViewById(R.id.mymoment_empty).setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDeleteMomentError(String message) {
        DialogUtils.getToaster().showMessage(this, message);
    }

    @Override
    public void onBlockSuccess() {
        // -1 is used when the extra is absent; start always puts one.
        RxBus.post(new HomeUserBlockEvent(getIntent().getIntExtra("position", -1)));
        DialogUtils.getToaster().showMessageRes(this, R.string.home_blocked);
        finish();
    }

    @Override
    public void onBlockError(String message) {
        DialogUtils.getToaster().showMessage(this, message);
    }
}
