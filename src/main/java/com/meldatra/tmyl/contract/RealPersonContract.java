/*
 * Declares the real-person check. The model sends a RealPersonRequest and returns the verification
 * result as an Observable. The view gets a start hook, then either that result or an error
 * message. The presenter interface adds no methods.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.bean.BaseResponse;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.IBasePresenter;
import com.comm.lib.mvp.IBaseView;
import com.meldatra.tmyl.bean.request.RealPersonRequest;
import com.meldatra.tmyl.bean.response.RealPersonVerResponse;

import io.reactivex.Observable;

public interface RealPersonContract {
    interface Model extends BaseModel {
        Observable<BaseResponse<RealPersonVerResponse>> getCheckVer(RealPersonRequest request);
    }

    interface RealPersonView extends IBaseView {
        void onCheckStart();

        void showRealPersonVer(RealPersonVerResponse response);

        void onCheckError(String message);
    }

    interface Presenter extends IBasePresenter {
    }
}
