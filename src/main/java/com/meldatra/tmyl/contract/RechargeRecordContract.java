/*
 * Declares the paged recharge-record list. The model fetches the page chosen by a PagerRequest.
 * The view gets a start hook, then either the page together with a refresh flag or an error
 * message. The presenter adds no methods.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.bean.BaseResponse;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.IBasePresenter;
import com.comm.lib.mvp.IBaseView;
import com.meldatra.tmyl.bean.request.PagerRequest;
import com.meldatra.tmyl.bean.response.RechargeRecordResponse;

import io.reactivex.Observable;

public interface RechargeRecordContract {
    interface Model extends BaseModel {
        Observable<BaseResponse<RechargeRecordResponse>> rechargeRecord(PagerRequest request);
    }

    interface RechargeView extends IBaseView {
        void onRechargeStart();

        void showRecharge(RechargeRecordResponse response, boolean refresh);

        void onRechargeError(String message);
    }

    interface Presenter extends IBasePresenter {
    }
}
