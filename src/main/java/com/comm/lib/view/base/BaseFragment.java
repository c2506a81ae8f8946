package com.comm.lib.view.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.StringRes;

import com.comm.lib.bus.RxBus;
import com.comm.lib.mvp.BasePresenter;
import com.trello.rxlifecycle3.components.support.RxFragment;

import butterknife.Unbinder;

/**
 * Base fragment: inflates getLayoutId() and binds its ButterKnife _ViewBinding; the presenter is
 * created and attached in onCreate. After the subclass's onViewCreated has run, initData follows (and
 * registerEvents once per fragment). lazyLoad runs the first time the view is shown, and
 * onFragmentVisible every time the fragment becomes visible (resumed, not hidden, and the pager's
 * current page).
 */
public abstract class BaseFragment<P extends BasePresenter> extends RxFragment {
    protected P presenter;
    private Unbinder unbinder;
    private ProgressDialog loadingDialog;
    private boolean eventsRegistered;
    private boolean initialized;
    private boolean loaded;
    private boolean visible;
    private Bundle savedState;

    public abstract int getLayoutId();

    protected P createPresenter() {
        return null;
    }

    public void initData(Bundle savedInstanceState) {
    }

    public void lazyLoad(Bundle savedInstanceState) {
    }

    public void onFragmentVisible() {
    }

    protected void registerEvents() {
    }

    public boolean isInitialized() {
        return initialized;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ViewBinder.bind(this, view);
        return view;
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (!initialized) {
            savedState = savedInstanceState;
            initData(savedInstanceState);
            initialized = true;
            if (!eventsRegistered) {
                eventsRegistered = true;
                registerEvents();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        updateVisibility();
    }

    @Override
    public void onPause() {
        super.onPause();
        updateVisibility();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateVisibility();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateVisibility();
    }

    private void updateVisibility() {
        boolean nowVisible = initialized && isResumed() && !isHidden() && getUserVisibleHint();
        if (nowVisible && !visible) {
            visible = true;
            if (!loaded) {
                loaded = true;
                lazyLoad(savedState);
            }
            onFragmentVisible();
        } else if (!nowVisible) {
            visible = false;
        }
    }

    @Override
    public void onDestroyView() {
        dismissLoadingDialog();
        initialized = false;
        loaded = false;
        visible = false;
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        RxBus.unsubscribe(this);
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    public void showLoadingDialog(@StringRes int message) {
        if (getActivity() == null) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(getActivity());
            loadingDialog.setCancelable(false);
        }
        loadingDialog.setMessage(getString(message));
        loadingDialog.show();
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }

    public void openActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    public void openActivity(Class<?> cls, Bundle extras) {
        Intent intent = new Intent(getActivity(), cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }
}
