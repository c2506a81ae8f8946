package com.meldatra.tmyl.model;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.bean.request.FindVideoCoverRequest;
import com.meldatra.tmyl.bean.request.UpdateVideoCoverRequest;
import com.meldatra.tmyl.bean.response.FindVideoCoverResponse;
import com.meldatra.tmyl.bean.response.UpdateVideoCoverResponse;
import com.meldatra.tmyl.contract.VideoCoverContract;

import io.b.j_2;

/**
 * The api field comes from BaseApiModel.
 */
public class VideoCoverModel extends BaseApiModel implements VideoCoverContract.Model {

    @Override
    public j_2<BaseResponse<UpdateVideoCoverResponse>> updateVideoCoverByUser(UpdateVideoCoverRequest request) {
        return api.updateVideoCoverByUser(request);
    }

    /**
     * Reads the current cover; updateVideoCoverByUser above changes it.
     */
    @Override
    public j_2<BaseResponse<FindVideoCoverResponse>> queryVideoCover(FindVideoCoverRequest request) {
        return api.queryVideoCover(request);
    }
}
