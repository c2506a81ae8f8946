/*
 * Declares the visitor list. The model loads the visitors without arguments. The view gets a start
 * hook, then either the VisitorUserResponse or an error. The presenter adds no methods.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.bean.BaseResponse;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.IBasePresenter;
import com.comm.lib.mvp.IBaseView;
import com.meldatra.tmyl.bean.response.VisitorUserResponse;

import io.reactivex.Observable;

/** 功能：我的访客 */
public interface VisitorContract {
    interface View extends IBaseView {
        void onVisitorsStart();

        void onVisitorsLoaded(VisitorUserResponse response);

        void onVisitorsError(String message);
    }

    interface Presenter extends IBasePresenter {
    }

    interface Model extends BaseModel {
        Observable<BaseResponse<VisitorUserResponse>> getMyVisitors();
    }
}
