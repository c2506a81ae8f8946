package com.meldatra.tmyl.presenter;

import android.content.Context;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.base.ApiException;
import com.comm.lib.net.base.BaseObserver;
import com.comm.lib.net.scheduler.RxSchedulers;
import com.meldatra.tmyl.bean.request.CancelAccountRequest;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.contract.PrivacyContract;
import com.meldatra.tmyl.model.AccountRepo;

/**
 * Presenter for account cancellation and account unbinding. Every view-facing call casts
 * getView(), so the view must implement the cast types or a ClassCastException is thrown.
 */
public class PrivacySettingPresenter  extends BasePresenter<PrivacyContract.PrivacyView, AccountRepo> implements PrivacyContract.CancelAccountContract {

    @Override
    protected BaseModel createModel() {
        return new AccountRepo();
    }


    /**
     * 注销账户
     * @param code
     */
    public void cancelAccount(String code){
        CancelAccountRequest  request = new CancelAccountRequest();
        request.setCode(code);

        model.cancelAccount(request).a(RxSchedulers.bindToView((com.m.a.a_2) getView()))
                .c(new BaseObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        // 清除用户数据
                        UserManager.getInstance().logout((Context) getView());
                        getView().onCancelAccountSuccess();
                    }

                    @Override
                    public void onStart(io.b.b.b_2 disposable) {
                        getView().onCancelAccountStart();
                    }

                    @Override
                    public void onFailure(ApiException error) {
                        getView().onCancelAccountError(error.message);
                    }
                });
    }

    /**
     * 取消微信绑定
     */
    public void unbindWx(){
        // Any successful response counts as unbound; the Boolean value is not checked.
        model.getUnbindWx().a(RxSchedulers.bindToView((com.m.a.a_2) getView()))
                .c(new BaseObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        getView().onUnbindWxSuccess();
                    }

                    @Override
                    public void onStart(io.b.b.b_2 disposable) {
                        getView().onUnbindWxStart();
                    }

                    @Override
                    public void onFailure(ApiException error) {
                        getView().onUnbindWxError(error.message);
                    }
                });
    }

}
