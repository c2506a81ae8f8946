package com.meldatra.tmyl.model;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.bean.request.FindVideoCoverRequest;
import com.meldatra.tmyl.bean.request.UpdateVideoCoverRequest;
import com.meldatra.tmyl.bean.response.FindVideoCoverResponse;
import com.meldatra.tmyl.bean.response.UpdateVideoCoverResponse;
import com.meldatra.tmyl.contract.VideoCoverContract;

import io.reactivex.Observable;

/**
 * Updates and queries the user's video cover by forwarding each request object unchanged to the
 * inherited api field and returning the Observable unsubscribed.
 */
public class VideoCoverModel extends BaseRepo implements VideoCoverContract.Model {

    @Override
    public Observable<BaseResponse<UpdateVideoCoverResponse>> updateVideoCoverByUser(UpdateVideoCoverRequest request) {
        // Its payload is an UpdateVideoCoverResponse rather than a plain Boolean.
        return api.updateVideoCoverByUser(request);
    }

    @Override
    public Observable<BaseResponse<FindVideoCoverResponse>> queryVideoCover(FindVideoCoverRequest request) {
        return api.queryVideoCover(request);
    }
}
