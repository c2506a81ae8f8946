/*
 * Searches for places by keyword within a region through TMapAPI, using the client with 60-second
 * timeouts and AuthInterceptor.
 */
package com.meldatra.tmyl.model;

import com.meldatra.tmyl.api.TMapAPI;
import com.meldatra.tmyl.bean.response.SearchPlaceBean;
import com.meldatra.tmyl.contract.SearchPlaceContract;
import com.meldatra.tmyl.network.LongTimeoutApiClient;

import io.reactivex.Observable;

/**
 * 功能：地点搜索
 */
public class SearchPlaceRepository implements SearchPlaceContract.Model {

    @Override
    public Observable<SearchPlaceBean> searchPlace(String keyword, String regions) {
        // Example: regions "Beijing" yields the region argument "region(Beijing,0)".
        String region = "region(" + regions + ",0)";
        // A new service and OkHttp client are built on every search.
        TMapAPI api = LongTimeoutApiClient.getInstance().create(TMapAPI.class);
        // The trailing arguments are fixed: a key string, 20, 1 and "_distance".
        return api.search(keyword, region, "YOUR_TMAP_KEY", 20, 1, "_distance");
    }

}
