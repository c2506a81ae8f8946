/*
 * getLevelTask forwards a HostTaskRequest to the inherited api and returns the Observable
 * unsubscribed, leaving scheduling and lifecycle to the caller.
 */
package com.meldatra.tmyl.model;

import com.comm.lib.bean.BaseResponse;
import com.comm.lib.mvp.BaseModel;
import com.meldatra.tmyl.bean.request.HostTaskRequest;
import com.meldatra.tmyl.bean.vo.HostTaskResponse;

import io.reactivex.Observable;

public class HostTaskApi extends BaseRepo implements BaseModel {
    public Observable<BaseResponse<HostTaskResponse>> getLevelTask(HostTaskRequest request) {
        return api.getLevelTask(request);
    }
}
