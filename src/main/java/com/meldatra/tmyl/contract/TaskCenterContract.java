/*
 * Declares the task center. The model loads the task list and performs the check-in click. The
 * view gets a loading state and a check failure, plus a separate WeChat binding flow with its own
 * loading state, a login success carrying a string, a bind failure and a bind success.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.bean.BaseResponse;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.IBaseView;
import com.meldatra.tmyl.bean.response.CheckInResponse;
import com.meldatra.tmyl.bean.response.TaskResponse;

import io.reactivex.Observable;

public interface TaskCenterContract {
    interface Model extends BaseModel {
        Observable<BaseResponse<TaskResponse>> getTaskCenterList();

        Observable<BaseResponse<CheckInResponse>> checkInClick();
    }

    interface View extends IBaseView {
        void showLoading();

        void onCheckFailed(String str);

        void onWeChatLoginSuccess(String str);

        void showLoadingForWeChat();

        void onBindWxFailed(String msg);

        void onBindSuccess();
    }
}
