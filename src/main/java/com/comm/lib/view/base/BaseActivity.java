package com.comm.lib.view.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.comm.lib.app.ActivityStack;
import com.comm.lib.bus.RxBus;
import com.comm.lib.mvp.BasePresenter;
import com.meldatra.tmyl.R;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import butterknife.Unbinder;

/**
 * Base screen: sets the content view from getLayoutId(), binds its ButterKnife _ViewBinding,
 * creates and attaches the presenter, then calls initView, initData and registerEvents in that
 * order. On destroy it drops the screen's RxBus subscriptions, detaches the presenter and unbinds.
 * A layout that includes comm_toolbar gets the back button, title and right-text helpers.
 */
public abstract class BaseActivity<P extends BasePresenter> extends RxAppCompatActivity {
    protected P presenter;
    private Unbinder unbinder;
    private ProgressDialog loadingDialog;

    public abstract int getLayoutId();

    /** The screen's presenter, or null for a screen without one. */
    public P createPresenter() {
        return null;
    }

    public void initView(Bundle savedInstanceState) {
    }

    public void initData(Bundle savedInstanceState) {
    }

    protected void registerEvents() {
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        ActivityStack.getInstance().init(getApplication());
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        unbinder = ViewBinder.bind(this, getWindow().getDecorView());
        View back = findViewById(R.id.toolbar_back);
        if (back != null) {
            back.setOnClickListener(v -> goBack());
        }
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        initView(savedInstanceState);
        initData(savedInstanceState);
        registerEvents();
    }

    @Override
    protected void onDestroy() {
        RxBus.unsubscribe(this);
        dismissLoadingDialog();
        if (presenter != null) {
            presenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    public Activity getActivity() {
        return this;
    }

    public void setToolbarTitle(@StringRes int title) {
        setToolbarTitle(getString(title));
    }

    public void setToolbarTitle(CharSequence title) {
        TextView view = findViewById(R.id.toolbar_title);
        if (view != null) {
            view.setText(title);
        } else {
            setTitle(title);
        }
    }

    public void setRightText(@StringRes int text, View.OnClickListener listener) {
        setRightText(getString(text), listener);
    }

    public void setRightText(CharSequence text, View.OnClickListener listener) {
        TextView view = findViewById(R.id.toolbar_right);
        if (view != null) {
            view.setText(text);
            view.setVisibility(View.VISIBLE);
            view.setOnClickListener(listener);
        }
    }

    public void showLoadingDialog(@StringRes int message) {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setCancelable(false);
        }
        loadingDialog.setMessage(getString(message));
        if (!isFinishing()) {
            loadingDialog.show();
        }
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void openActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    public void openActivity(Class<?> cls, Bundle extras) {
        Intent intent = new Intent(this, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }

    public void goBack() {
        onBackPressed();
    }
}
