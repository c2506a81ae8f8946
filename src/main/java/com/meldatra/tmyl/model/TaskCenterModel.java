/*
 * Loads the task center list and sends a check-in through one SAPI proxy created at construction;
 * neither call takes arguments, and both return the Observable unsubscribed.
 */
package com.meldatra.tmyl.model;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.response.CheckInResponse;
import com.meldatra.tmyl.bean.response.TaskResponse;
import com.meldatra.tmyl.contract.TaskCenterContract;
import com.meldatra.tmyl.network.ApiClient;

import io.reactivex.Observable;

public class TaskCenterModel implements TaskCenterContract.Model {
    private SAPI api;

    public TaskCenterModel() {
        api = ApiClient.getInstance().create(SAPI.class);
    }

    @Override
    public Observable<BaseResponse<TaskResponse>> getTaskCenterList() {
        return api.getTaskCenterList();
    }

    @Override
    public Observable<BaseResponse<CheckInResponse>> checkInClick() {
        return api.checkInClick();
    }
}
