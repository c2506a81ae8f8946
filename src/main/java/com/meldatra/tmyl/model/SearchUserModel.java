/*
 * Searches users by passing the raw search text to SAPI.searchUser, with a new proxy from
 * ApiClient on each call and the Observable returned unsubscribed.
 */
package com.meldatra.tmyl.model;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.response.SearchResponse;
import com.meldatra.tmyl.contract.SearchUserContract;
import com.meldatra.tmyl.network.ApiClient;

import io.reactivex.Observable;

public class SearchUserModel implements SearchUserContract.Model {
    @Override
    public Observable<BaseResponse<SearchResponse>> searchUser(String search) {
        return ApiClient.getInstance().create(SAPI.class).searchUser(search);
    }
}
