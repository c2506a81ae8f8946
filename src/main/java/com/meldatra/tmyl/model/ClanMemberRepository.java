/*
 * Fetches clan members and sends clan join requests through the SAPI service. Each method returns
 * the service's Observable unchanged, so scheduling and error handling belong to the subscriber.
 */
package com.meldatra.tmyl.model;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.request.ClanMemberRequest;
import com.meldatra.tmyl.bean.request.ClansOpsRequest;
import com.meldatra.tmyl.bean.response.ClanMemberResponse;
import com.meldatra.tmyl.contract.ClanMemberContract;
import com.meldatra.tmyl.network.ApiClient;

import io.reactivex.Observable;

/**
 * 功能：家族人员显示
 */
public class ClanMemberRepository implements ClanMemberContract.Model {

    private SAPI api;

    public ClanMemberRepository() {
        api = ApiClient.getInstance().create(SAPI.class);
    }

    @Override
    public Observable<BaseResponse<ClanMemberResponse>> getMembersList(ClanMemberRequest clanMemberRequest) {
        return api.getMembersList(clanMemberRequest);
    }

    @Override
    public Observable<BaseResponse<Boolean>> getJoinClan(ClansOpsRequest clansOpsRequest) {
        // Uses the same getJoinClan service call as ClanListRepository, exposed here through the
        // member contract.
        return api.getJoinClan(clansOpsRequest);
    }
}
