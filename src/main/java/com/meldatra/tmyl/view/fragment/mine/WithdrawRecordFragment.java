/*
 * Shows the withdrawal records for one withdrawal state in a pull-to-refresh list, loading them
 * page by page through WithdrawRecordPresenter. The state is read once from the "type" argument
 * into a request object that the first load, refresh, load-more and retry all share. The presenter
 * answers through showLoading, showError and showRecords, and the refresh flag passed into
 * loadRecords decides whether a result replaces the list or is appended to it. A LoadingDialog
 * wrapped around the refresh layout switches between loading, error, empty and content views.
 */
package com.meldatra.tmyl.view.fragment.mine;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.comm.lib.view.base.BaseFragment;
import com.comm.lib.view.widgets.ItemDivider;
import com.comm.lib.view.widgets.loading.LoadingDialog;
import com.comm.lib.view.widgets.loading.LoadingRetryListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.WithdrawStateOld;
import com.meldatra.tmyl.bean.request.WithdrawRecordRequest;
import com.meldatra.tmyl.bean.response.WithdrawRecordResponse;
import com.meldatra.tmyl.comm.DialogUtils;
import com.meldatra.tmyl.contract.WithdrawRecordContract;
import com.meldatra.tmyl.presenter.WithdrawRecordPresenter;
import com.meldatra.tmyl.view.activity.wallet.WithdrawRecordActivity;
import com.meldatra.tmyl.view.adapter.WithdrawRecordFAdapter;

public class WithdrawRecordFragment extends BaseFragment implements WithdrawRecordContract.View {
    private WithdrawRecordFAdapter withdrawAdapter;
    @BindView(R.id.withdrawrecord_recyclerview)
    RecyclerView withdrawrecordRecyclerview;
    @BindView(R.id.withdrawrecord_refresh)
    SmartRefreshLayout withdrawrecordRefresh;
    private LoadingDialog statusLayout;
    /**
     * A single request instance is passed to every loadRecords call; only its state is set in this
     * class, once, in onViewCreated.
     */
    private WithdrawRecordRequest withdrawRequest = new WithdrawRecordRequest();

    @Override
    protected WithdrawRecordPresenter createPresenter() {
        return new WithdrawRecordPresenter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments() must be non-null and hold "type" equal to a WithdrawStateOld constant
        // name. A null string or an unknown name makes valueOf throw, so the fragment crashes
        // while its view is being set up.
        WithdrawStateOld state = WithdrawStateOld.valueOf(getArguments().getString("type"));
        this.withdrawRequest.setState(state);
        this.statusLayout = LoadingDialog.wrap(this.withdrawrecordRefresh, new LoadingRetryListener() {
            private void reloadData(View v) {
                ((WithdrawRecordPresenter) WithdrawRecordFragment.this.presenter).loadRecords(WithdrawRecordFragment.this.withdrawRequest, true);
            }

            @Override
            public void onErrorViewCreated(View retryView) {
                // Tapping the error view reloads with refresh set to true, so the result goes
                // through the replace branch of showRecords.
                retryView.setOnClickListener(v -> reloadData(v));
            }
        });
        // Pull-down passes true so the result replaces the list, and pull-up passes false so it is
        // appended.
        this.withdrawrecordRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                ((WithdrawRecordPresenter) WithdrawRecordFragment.this.presenter).loadRecords(WithdrawRecordFragment.this.withdrawRequest, true);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                ((WithdrawRecordPresenter) WithdrawRecordFragment.this.presenter).loadRecords(WithdrawRecordFragment.this.withdrawRequest, false);
            }
        });
        this.withdrawAdapter = new WithdrawRecordFAdapter(R.layout.item_withdrawrecord);
        this.withdrawrecordRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.withdrawrecordRecyclerview.addItemDecoration(new ItemDivider(getActivity(), 0));
        this.withdrawrecordRecyclerview.setAdapter(this.withdrawAdapter);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The first load also passes true, so its result goes through the same replace path as a
        // pull-to-refresh.
        super.initData(savedInstanceState);
        ((WithdrawRecordPresenter) this.presenter).loadRecords(this.withdrawRequest, true);
    }

    @Override
    public void showLoading() {
        // The full-screen loading view appears only while the list is empty. When records are
        // already shown, a reload shows no full-screen loading view.
        if (this.withdrawAdapter.getData().size() == 0) {
            this.statusLayout.showLoading();
        }
    }

    @Override
    public void showError(String msg) {
        // Both finish calls are made because showError does not know whether the failed load was a
        // refresh or a load-more; finishing the one that is not running has no visible effect.
        this.withdrawrecordRefresh.finishRefresh();
        this.withdrawrecordRefresh.finishLoadMore();
        // The error view replaces the list only when nothing is loaded yet. Otherwise the existing
        // records stay on screen and only the message dialog appears.
        if (this.withdrawAdapter.getData().size() == 0) {
            this.statusLayout.showError();
        }
        DialogUtils.getInstance().showMessage(getActivity(), msg);
    }

    @Override
    public void showRecords(WithdrawRecordResponse response, boolean refresh) {
        ((WithdrawRecordActivity) getActivity()).setAmount(response.getAmount());
        this.statusLayout.showContent();
        if (refresh) {
            this.withdrawrecordRefresh.finishRefresh();
            // An empty or null first page shows the empty view and returns before replaceData, so
            // the adapter is not updated.
            if (response.getList() == null || response.getList().size() == 0) {
                this.statusLayout.showEmpty();
                return;
            }
            // a page of fewer than 10 records is taken as the last one
            this.withdrawrecordRefresh.setEnableLoadMore(response.getList().size() >= 10);
            this.statusLayout.showContent();
            this.withdrawAdapter.replaceData(response.getList());
            return;
        }
        // Load-more branch. An empty or null page only shows the no_more_data message, leaving the
        // list and the load-more setting as they were.
        this.withdrawrecordRefresh.finishLoadMore();
        if (response.getList() == null || response.getList().size() == 0) {
            DialogUtils.getInstance().showMessageRes(getActivity(), R.string.no_more_data);
        } else {
            this.withdrawAdapter.addData(response.getList());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_withdrawrecord;
    }
}
