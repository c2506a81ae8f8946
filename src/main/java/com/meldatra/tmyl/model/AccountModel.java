/*
 * Binds a phone number by one-key carrier verification. verifyMobile sends the request through the
 * inherited api, composes it with RxUtils.ioToMain and turns the ApiSubscriber's events into
 * ResultCallback calls. getInstance returns the one shared instance held by SingletonHolder.
 */
package com.meldatra.tmyl.model;

import com.comm.lib.net.subscriber.ApiException;
import com.comm.lib.net.subscriber.ApiSubscriber;
import com.comm.lib.net.transformer.RxUtils;
import com.meldatra.tmyl.bean.request.MobileOneKeyVerRequest;
import com.meldatra.tmyl.comm.ResultCallback;

import io.reactivex.disposables.Disposable;

/**
 * 功能：账号操作（一键绑定手机号）
 */
public class AccountModel extends BaseRepo {

    /**
     * The holder class loads on the first getInstance call, so the instance is built lazily, and
     * JVM class initialisation builds it once.
     */
    private static class SingletonHolder {
        private static final AccountModel instance = new AccountModel();
    }

    public static AccountModel getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Binds the phone number the carrier token stands for; onSuccess gets the bound number.
     */
    public void verifyMobile(MobileOneKeyVerRequest request, ResultCallback callback) {
        api.getBindMobileByOneKey(request)
                .compose(RxUtils.<String>ioToMain())
                .subscribe(new ApiSubscriber<String>() {
                    @Override
                    public void onStart(Disposable d) {
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(String mobile) {
                        // onFinish comes before both onSuccess and onFailure, so the callback
                        // leaves its in-progress state before it gets the result or the error
                        // text.
                        callback.onFinish();
                        callback.onSuccess(mobile);
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        callback.onFinish();
                        callback.onFailure(e.getErrorMessage());
                    }
                });
    }
}
