/*
 * Forwards wallet, withdrawal and withdraw-account calls to the inherited api, each returned
 * unsubscribed.
 */
package com.meldatra.tmyl.model;

import com.comm.lib.bean.BaseResponse;
import com.comm.lib.mvp.BaseModel;
import com.meldatra.tmyl.bean.request.BindWithdrawWayRequest;
import com.meldatra.tmyl.bean.request.CommitWithdrawRequest;
import com.meldatra.tmyl.bean.request.SmsCodeRequest;
import com.meldatra.tmyl.bean.request.WithdrawRecordRequest;
import com.meldatra.tmyl.bean.response.MyWalletResponse;
import com.meldatra.tmyl.bean.response.WithdrawRecordResponse;

import io.reactivex.Observable;

/**
 * 功能：钱包、提现、提现账户绑定
 */
public class WalletRepo extends BaseRepo implements BaseModel {

    public Observable<BaseResponse<MyWalletResponse>> getMyWallet() {
        return api.getMyWallet();
    }

    public Observable<BaseResponse<Boolean>> withdrawApply(CommitWithdrawRequest request) {
        return api.withdrawApply(request);
    }

    public Observable<BaseResponse<WithdrawRecordResponse>> withdrawRecord(WithdrawRecordRequest request) {
        return api.withdrawRecord(request);
    }

    /**
     * BindWithdrawPresenter calls getSmsCode for the verification code and bindWithdrawInfo for
     * the binding itself; this class keeps no state between the two calls, so nothing links them
     * here.
     */
    public Observable<BaseResponse<Boolean>> getSmsCode(SmsCodeRequest request) {
        return api.getSmsCode(request);
    }

    public Observable<BaseResponse<Boolean>> bindWithdrawInfo(BindWithdrawWayRequest request) {
        return api.bindWithdrawInfo(request);
    }
}
