/*
 * Forwards clan list paging and clan join requests to the SAPI service. Each method returns the
 * service's Observable untouched, leaving threading and error handling to whoever subscribes.
 */
package com.meldatra.tmyl.model;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.request.ClansOpsRequest;
import com.meldatra.tmyl.bean.request.PagerRequest;
import com.meldatra.tmyl.bean.response.ClansListResponse;
import com.meldatra.tmyl.contract.ClanListContract;
import com.meldatra.tmyl.network.ApiClient;

import io.reactivex.Observable;

/**
 * 功能：家族列表信息显示
 */
public class ClanListRepository implements ClanListContract.Model {

    /**
     * One service per repository instance, created in the constructor and used by both methods.
     */
    private SAPI api;

    public ClanListRepository() {
        api = ApiClient.getInstance().create(SAPI.class);
    }

    @Override
    public Observable<BaseResponse<ClansListResponse>> getClans(PagerRequest pagerRequest) {
        return api.getClans(pagerRequest);
    }

    @Override
    public Observable<BaseResponse<Boolean>> getJoinClan(ClansOpsRequest clansOpsRequest) {
        return api.getJoinClan(clansOpsRequest);
    }
}
