/*
 * Declares the clan member model: fetching members for a ClanMemberRequest, and getJoinClan, whose
 * signature matches ClanListContract's, so one implementation can serve both.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.bean.BaseResponse;
import com.comm.lib.mvp.BaseModel;
import com.meldatra.tmyl.bean.request.ClanMemberRequest;
import com.meldatra.tmyl.bean.request.ClansOpsRequest;
import com.meldatra.tmyl.bean.response.ClanMemberResponse;

import io.reactivex.Observable;

public interface ClanMemberContract {
    interface Model extends BaseModel {
        Observable<BaseResponse<ClanMemberResponse>> getMembersList(ClanMemberRequest clanMemberRequest);

        Observable<BaseResponse<Boolean>> getJoinClan(ClansOpsRequest clansOpsRequest);
    }
}
