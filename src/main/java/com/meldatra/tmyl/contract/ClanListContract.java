/*
 * Declares the clan list model: a paged fetch driven by a PagerRequest, and getJoinClan, which
 * takes a ClansOpsRequest and answers with a Boolean.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.bean.BaseResponse;
import com.comm.lib.mvp.BaseModel;
import com.meldatra.tmyl.bean.request.ClansOpsRequest;
import com.meldatra.tmyl.bean.request.PagerRequest;
import com.meldatra.tmyl.bean.response.ClansListResponse;

import io.reactivex.Observable;

public interface ClanListContract {
    interface Model extends BaseModel {
        Observable<BaseResponse<ClansListResponse>> getClans(PagerRequest pagerRequest);

        Observable<BaseResponse<Boolean>> getJoinClan(ClansOpsRequest clansOpsRequest);
    }
}
