/*
 * Groups user calls on the inherited api. Profile and detail reads, the signature, WeChat config
 * and WeChat binding return Observables for the caller to subscribe. The real-person check
 * subscribes itself and reports through a RequestCallback. getInstance gives a shared instance,
 * but the constructor is not private, and MinePresenter builds its own.
 */
package com.meldatra.tmyl.model;

import com.comm.lib.bean.BaseResponse;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.net.subscriber.ApiException;
import com.comm.lib.net.subscriber.ApiSubscriber;
import com.comm.lib.net.transformer.RxUtils;
import com.meldatra.tmyl.bean.request.BaseRequest;
import com.meldatra.tmyl.bean.request.LoginWxRequest;
import com.meldatra.tmyl.bean.request.RealPersonRequest;
import com.meldatra.tmyl.bean.request.SentenceRequest;
import com.meldatra.tmyl.bean.response.UserDetailResponse;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.bean.response.WxConfigResponse;
import com.meldatra.tmyl.callback.RequestCallback;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * 功能：用户资料、签名、微信绑定、真人认证
 */
public class UserModel extends BaseRepo implements BaseModel {

    private static class SingletonHolder {
        private static final UserModel instance = new UserModel();
    }

    public static UserModel getInstance() {
        return SingletonHolder.instance;
    }

    public Observable<BaseResponse<UserInfoBean>> getUserInfo() {
        return api.getUserInfo();
    }

    public Observable<BaseResponse<UserDetailResponse>> getUserDetail(String userId) {
        return api.getUserDetail(userId);
    }

    /**
     * Wraps the bare string in a SentenceRequest, so callers pass text rather than build the
     * request body.
     */
    public Observable<BaseResponse<Boolean>> setSentence(String sentence) {
        SentenceRequest request = new SentenceRequest();
        request.setSentence(sentence);
        return api.setSentence(request);
    }

    public Observable<BaseResponse<WxConfigResponse>> getWxConfig() {
        // A fresh BaseRequest is the body, so the config call takes no user input.
        return api.wxConfig(new BaseRequest());
    }

    public Observable<BaseResponse<UserInfoBean>> bindWx(String code) {
        LoginWxRequest request = new LoginWxRequest();
        request.setCode(code);
        return api.bindWx(request);
    }

    public void realPersonAuth(RealPersonRequest request, RequestCallback callback) {
        api.getRealPersonCer(request)
                .compose(RxUtils.<Boolean>ioToMain())
                .subscribe(new ApiSubscriber<Boolean>() {
                    @Override
                    public void onStart(Disposable d) {
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(Boolean passed) {
                        // Boolean.TRUE.equals maps a null body to false, so a missing value reads
                        // as not passed rather than throwing on unboxing. Unlike AccountModel,
                        // this path has no onFinish step.
                        callback.onSuccess(Boolean.TRUE.equals(passed));
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        callback.onError(e.getErrorMessage());
                    }
                });
    }
}
