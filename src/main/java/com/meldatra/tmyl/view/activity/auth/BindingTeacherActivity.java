/*
 * Lists qualified workers with pull-to-refresh and load-more, and binds the one tapped as the
 * user's teacher. load asks the server for a page, 0 on refresh and the next one otherwise. On
 * success it records the page, stops the indicators, and either shows the empty text or adds the
 * workers. workers and the names adapter are filled in step, so a list position maps to the same
 * worker. bind sends that worker's id and closes the screen on success; both requests are tied to
 * the activity lifecycle.
 */
package com.meldatra.tmyl.view.activity.auth;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.comm.lib.net.subscriber.ApiException;
import com.comm.lib.net.subscriber.ApiSubscriber;
import com.comm.lib.net.transformer.RxUtils;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.request.QualifiedWorkerRequest;
import com.meldatra.tmyl.bean.vo.QualifiedWorkerVO;
import com.meldatra.tmyl.comm.ToastHelper;
import com.meldatra.tmyl.contract.QualifiedWorkerContract;
import com.meldatra.tmyl.network.ApiClient;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The teacher-binding screen the mine tab opens for female guests: the qualified workers page by
 * page; the one tapped becomes the user's teacher and the screen closes.
 */
public class BindingTeacherActivity extends BaseActivity implements QualifiedWorkerContract.View {
    private final SAPI api = ApiClient.getInstance().create(SAPI.class);
    /**
     * Parallel to names: index i in both holds the same worker, which the item click relies on.
     */
    private final List<QualifiedWorkerVO> workers = new ArrayList<>();
    private ArrayAdapter<String> names;
    private SmartRefreshLayout refresh;
    /**
     * Last page that loaded successfully; a failed request leaves it unchanged.
     */
    private int page;

    @Override
    public int getLayoutId() {
        return R.layout.activity_binding_teacher;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setToolbarTitle(R.string.dialog_binding_teacher);
        names = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ListView list = findViewById(R.id.teacher_list);
        list.setAdapter(names);
        list.setEmptyView(findViewById(R.id.teacher_empty));
        // position indexes workers directly, which holds because onWorkersLoaded adds to workers
        // and names together.
        list.setOnItemClickListener((parent, view, position, id) -> bind(workers.get(position)));
        refresh = findViewById(R.id.teacher_refresh);
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                load(true);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                load(false);
            }
        });
        // Loads the first page on open, without waiting for a pull.
        load(true);
    }

    private void load(boolean reload) {
        // Example: after pages 0 and 1 have loaded, page is 1, so load-more asks for 2, while a
        // refresh asks for 0 again.
        int pageNumber = reload ? 0 : page + 1;
        api.getQualifiedWorker(new QualifiedWorkerRequest(pageNumber, null)).compose(RxUtils.bindToLifecycle(this))
                .subscribe(new ApiSubscriber<List<QualifiedWorkerVO>>() {
                    @Override
                    public void onSuccess(List<QualifiedWorkerVO> list) {
                        // Recorded only when the server answers, so after a failed load-more the
                        // next attempt asks for the same page number.
                        page = pageNumber;
                        onRefreshChanged(false);
                        // An empty first page clears the list and sets the empty text; an empty
                        // later page goes to onWorkersLoaded and adds nothing.
                        if (reload && list.isEmpty()) {
                            onWorkersEmpty();
                        } else {
                            onWorkersLoaded(reload, list);
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        onRefreshChanged(false);
                        onWorkersError(e.getErrorMessage());
                    }
                });
    }

    private void bind(QualifiedWorkerVO worker) {
        // Sends the tapped worker's id with page number 0.
        api.getBindQualifiedWorker(new QualifiedWorkerRequest(0, worker.getId())).compose(RxUtils.bindToLifecycle(this))
                .subscribe(new ApiSubscriber<Boolean>() {
                    @Override
                    public void onSuccess(Boolean bound) {
                        ToastHelper.getInstance().showToast(BindingTeacherActivity.this, R.string.bind_success);
                        // Closes only on success; a failure shows a toast and leaves the list open
                        // for another pick.
                        finish();
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        onWorkersError(e.getErrorMessage());
                    }
                });
    }

    @Override
    public void onWorkersEmpty() {
        // Both lists are cleared so the empty view appears and old rows can no longer be tapped.
        workers.clear();
        names.clear();
        ((TextView) findViewById(R.id.teacher_empty)).setText(R.string.no_teachers);
    }

    @Override
    public void onWorkersLoaded(boolean refresh, List<QualifiedWorkerVO> list) {
        // A refresh replaces the rows; load-more appends after the rows already shown.
        if (refresh) {
            workers.clear();
            names.clear();
        }
        for (QualifiedWorkerVO worker : list) {
            workers.add(worker);
            names.add(worker.getNickname());
        }
    }

    @Override
    public void onRefreshChanged(boolean refreshing) {
        // Stops both indicators, because the same callback ends a refresh and a load-more alike.
        if (!refreshing) {
            refresh.finishRefresh();
            refresh.finishLoadMore();
        }
    }

    @Override
    public void onWorkersError(String reason) {
        ToastHelper.getInstance().showToast(this, reason);
    }
}
