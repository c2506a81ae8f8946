/*
 * Returns one page of the user's fans for a PagerRequest, forwarding to SAPI with no stored state.
 */
package com.meldatra.tmyl.model;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.request.PagerRequest;
import com.meldatra.tmyl.bean.response.MyFansResponse;
import com.meldatra.tmyl.contract.FansContract;
import com.meldatra.tmyl.network.ApiClient;

import io.reactivex.Observable;

public class FansRepo implements FansContract.Model {
    @Override
    public Observable<BaseResponse<MyFansResponse>> getMyFans(PagerRequest request) {
        // The SAPI proxy is created from ApiClient each time this runs.
        return ApiClient.getInstance().create(SAPI.class).getMyFans(request);
    }
}
