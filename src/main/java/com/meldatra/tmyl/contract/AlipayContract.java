/*
 * Groups the MVP roles for Alipay payment. Presenter and Model add nothing to their base
 * interfaces. View declares the payment lifecycle callbacks (start, finish, cancel, retry, done),
 * a typed result callback, and five error callbacks that each carry a message string.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.IBasePresenter;
import com.comm.lib.mvp.IBaseView;
import com.meldatra.tmyl.bean.request.AlipayResult;

/**
 * 功能：支付宝服务
 */
public interface AlipayContract {
    interface Presenter extends IBasePresenter {
    }

    interface View extends IBaseView {
        void onAlipayResult(AlipayResult.AlipayType type, String result);

        void onPayStart();

        void onPayFinish();

        void onPayCancel();

        void onPayRetry();

        void onPayDone();

        void onPayError(String error);

        void onBindError(String error);

        void onAccountError(String error);

        void onVerifyError(String error);

        void onTimeoutError(String error);

    }

    interface Model extends BaseModel {
    }
}
