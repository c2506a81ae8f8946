package com.meldatra.tmyl.contract;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.bean.request.AccostRequest;

import io.reactivex.Observable;

/** The home calls plus the accost call. */
public interface HomeRemoteContract {
    /**
     * Extends the home model, so one implementation serves both contracts.
     */
    interface Model extends HomeContract.Model {
        Observable<BaseResponse<Boolean>> getAccostFemale(AccostRequest request);
    }
}
