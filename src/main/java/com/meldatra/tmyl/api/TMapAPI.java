package com.meldatra.tmyl.api;

import com.meldatra.tmyl.bean.response.SearchPlaceBean;
import com.meldatra.tmyl.comm.ServerConfig;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The map service's place search. Its address is a setting; by default the app's API server, which
 * does not offer the search, so place search reports an error.
 */
public interface TMapAPI {
    String BASE_URL_SETTING = "tmyl.tmap.baseUrl";
    /**
     * Read once when the interface is first initialised; setting the property later does not
     * change BASE_URL.
     */
    String BASE_URL = System.getProperty(BASE_URL_SETTING, ServerConfig.getBaseUrl());

    /**
     * Relative path, resolved against the base URL the Retrofit instance was built with.
     */
    @GET("ws/place/v1/search")
    Observable<SearchPlaceBean> search(@Query("keyword") String keyword, @Query("boundary") String boundary,
                                       @Query("key") String key, @Query("page_size") int pageSize,
                                       @Query("page_index") int pageIndex, @Query("orderby") String orderBy);
}
