/*
 * Binds the user's WeChat account in two steps. requestWeChatBind fetches the WeChat config and
 * gives its app id to the view. After the view has run WeChat authorisation, it calls bindWeChat
 * with the code it got back. On a successful bind, the returned user is saved through UserManager
 * before the view is told. The steps must run in that order, since bindWeChat needs a code from
 * the authorisation that the first step makes possible.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.subscriber.ApiException;
import com.comm.lib.net.subscriber.ApiSubscriber;
import com.comm.lib.net.transformer.RxUtils;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.bean.response.WxConfigResponse;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.contract.TaskCenterContract;
import com.meldatra.tmyl.model.UserModel;
import com.trello.rxlifecycle3.LifecycleProvider;

import io.reactivex.disposables.Disposable;

/**
 * 功能：任务中心（绑定微信）
 */
public class TaskCenterPresenter extends BasePresenter<TaskCenterContract.View, UserModel> {

    @Override
    protected BaseModel createModel() {
        return new UserModel();
    }

    /** Fetches the WeChat app id; the screen then starts the WeChat auth with it. */
    public void requestWeChatBind() {
        mModel.getWxConfig()
                .compose(RxUtils.bindUntilDestroy((LifecycleProvider) getView()))
                .subscribe(new ApiSubscriber<WxConfigResponse>() {
                    @Override
                    public void onStart(Disposable d) {
                        getView().showLoadingForWeChat();
                    }

                    @Override
                    public void onSuccess(WxConfigResponse config) {
                        // Only the app id from the config is passed on. A failure in this step
                        // goes to onCheckFailed, a different callback from the bind failure.
                        getView().onWeChatLoginSuccess(config.getAppId());
                    }

                    @Override
                    public void onFailure(ApiException error) {
                        getView().onCheckFailed(error.getErrorMessage());
                    }
                });
    }

    /** Binds the account with the code the WeChat auth returned. */
    public void bindWeChat(String code) {
        mModel.bindWx(code)
                .compose(RxUtils.bindUntilDestroy((LifecycleProvider) getView()))
                .subscribe(new ApiSubscriber<UserInfoBean>() {
                    @Override
                    public void onStart(Disposable d) {
                        getView().showLoading();
                    }

                    @Override
                    public void onSuccess(UserInfoBean user) {
                        // Saving comes first, so whatever onBindSuccess triggers already sees the
                        // updated user.
                        UserManager.getInstance().saveUser(user);
                        getView().onBindSuccess();
                    }

                    @Override
                    public void onFailure(ApiException error) {
                        getView().onBindWxFailed(error.getErrorMessage());
                    }
                });
    }
}
