/*
 * Declares the video-cover model: one call updates the user's video cover and another queries it.
 * Each call takes its own request type and returns its own response in BaseResponse.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.bean.BaseResponse;
import com.comm.lib.mvp.BaseModel;
import com.meldatra.tmyl.bean.request.FindVideoCoverRequest;
import com.meldatra.tmyl.bean.request.UpdateVideoCoverRequest;
import com.meldatra.tmyl.bean.response.FindVideoCoverResponse;
import com.meldatra.tmyl.bean.response.UpdateVideoCoverResponse;

import io.reactivex.Observable;

public interface VideoCoverContract {
    interface Model extends BaseModel {
        Observable<BaseResponse<UpdateVideoCoverResponse>> updateVideoCoverByUser(UpdateVideoCoverRequest request);

        Observable<BaseResponse<FindVideoCoverResponse>> queryVideoCover(FindVideoCoverRequest request);
    }
}
