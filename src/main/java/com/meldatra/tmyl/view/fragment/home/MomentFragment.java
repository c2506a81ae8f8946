/*
 * Shows everyone's moments in a list and reloads them each time the fragment becomes visible.
 * initData builds a MomentAdapter in feed mode without delete buttons and makes this fragment its
 * child-click listener. onFragmentVisible asks AdvertisingRepo.momentFilter for the list and
 * replaces the adapter's data. A praise or block tap calls the matching repo method and reloads
 * through onFragmentVisible on success; any failure is shown as a toast. Every request is bound to
 * the fragment's lifecycle through RxUtils.
 */
package com.meldatra.tmyl.view.fragment.home;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.comm.lib.net.subscriber.ApiException;
import com.comm.lib.net.subscriber.ApiSubscriber;
import com.comm.lib.net.transformer.RxUtils;
import com.comm.lib.view.base.BaseFragment;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.request.MomentRequest;
import com.meldatra.tmyl.bean.response.MomentBean;
import com.meldatra.tmyl.comm.DialogUtils;
import com.meldatra.tmyl.model.AdvertisingRepo;
import com.meldatra.tmyl.view.adapter.MomentAdapter;

import java.util.List;

/**
 * The moment tab (and the home tab's moments page): everyone's moments, newest first, without the
 * blocked users'; a moment can be praised and its author blocked.
 */
public class MomentFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener {
    private final AdvertisingRepo repo = new AdvertisingRepo();
    private MomentAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_moment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // false hides delete on every row; true shows the nickname, praise and block.
        adapter = new MomentAdapter(false, true);
        adapter.setOnItemChildClickListener(this);
        // getView must already be non-null here, so initData has to run after the fragment's view
        // exists.
        RecyclerView list = getView().findViewById(R.id.moment_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
    }

    @Override
    public void onFragmentVisible() {
        TextView empty = getView().findViewById(R.id.moment_empty);
        // Each visit sends a fresh, empty MomentRequest and replaces the whole list; there is no
        // paging.
        repo.momentFilter(new MomentRequest()).compose(RxUtils.bindToLifecycle(this)).subscribe(new ApiSubscriber<List<MomentBean>>() {
            @Override
            public void onSuccess(List<MomentBean> moments) {
                adapter.replaceData(moments);
                // An empty result leaves the list with no rows and shows the empty label instead.
                empty.setVisibility(moments.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(ApiException e) {
                // On failure, the current rows and the empty label stay as they were.
                DialogUtils.getToaster().showMessage(getContext(), e.getErrorMessage());
            }
        });
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Delete clicks also arrive here but match neither branch, so they do nothing.
        MomentBean moment = this.adapter.getData().get(position);
        if (view.getId() == R.id.item_moment_praise) {
            // The praise is sent with the moment's id. The count shown changes only after the
            // reload.
            repo.praiseCmt(moment.getId()).compose(RxUtils.bindToLifecycle(this)).subscribe(thenReload());
        } else if (view.getId() == R.id.item_moment_block) {
            // Blocking goes by the author's uid, not the moment's id.
            repo.block(moment.getUid()).compose(RxUtils.bindToLifecycle(this)).subscribe(thenReload());
        }
    }

    /** Reloads the list once the action is done, or tells its error. */
    private ApiSubscriber<Object> thenReload() {
        return new ApiSubscriber<Object>() {
            @Override
            public void onSuccess(Object done) {
                // The list is fetched again from the server instead of the row being edited in
                // place.
                onFragmentVisible();
            }

            @Override
            public void onFailure(ApiException e) {
                DialogUtils.getToaster().showMessage(getContext(), e.getErrorMessage());
            }
        };
    }
}
