/*
 * Declares the dating model's four calls: getSingleTeam for a SingleTeamRequest, the date list for
 * a RoomRequest, priDateCost and getLiveEndInfo for a LiveEndInfoRequest.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.bean.BaseResponse;
import com.comm.lib.mvp.BaseModel;
import com.meldatra.tmyl.bean.request.LiveEndInfoRequest;
import com.meldatra.tmyl.bean.request.PriDateCostRequest;
import com.meldatra.tmyl.bean.request.RoomRequest;
import com.meldatra.tmyl.bean.request.SingleTeamRequest;
import com.meldatra.tmyl.bean.response.DatingListResponse;
import com.meldatra.tmyl.bean.response.LiveEndInfoResponse;
import com.meldatra.tmyl.bean.response.SingleTeamResponse;

import io.reactivex.Observable;

public interface DatingContract {
    interface Model extends BaseModel {
        Observable<BaseResponse<SingleTeamResponse>> getSingleTeam(SingleTeamRequest request);

        Observable<BaseResponse<DatingListResponse>> getDateList(RoomRequest roomRequest);

        /**
         * The payload is typed Object, so callers get no typed body and must cast anything they
         * read from it.
         */
        Observable<BaseResponse<Object>> priDateCost(PriDateCostRequest priDateCostRequest);

        Observable<BaseResponse<LiveEndInfoResponse>> getLiveEndInfo(LiveEndInfoRequest request);
    }
}
