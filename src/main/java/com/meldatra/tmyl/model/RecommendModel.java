/*
 * Backs the recommend tab. getRecommendUsers sends the filter request, including the page number
 * HomeRecommendPresenter sets on it, and getRecommendBanner takes no arguments. Neither
 * subscribes, so paging and lifecycle stay with the presenter.
 */
package com.meldatra.tmyl.model;

import com.comm.lib.bean.BaseResponse;
import com.comm.lib.mvp.BaseModel;
import com.meldatra.tmyl.bean.request.HomeWithFilterRequest;
import com.meldatra.tmyl.bean.response.BannerResponse;
import com.meldatra.tmyl.bean.response.ListHomeWithFilterResponse;

import io.reactivex.Observable;

/**
 * 功能：推荐页（筛选列表、横幅）
 */
public class RecommendModel extends BaseRepo implements BaseModel {

    public Observable<BaseResponse<ListHomeWithFilterResponse>> getRecommendUsers(HomeWithFilterRequest request) {
        return api.getRecommendUsers(request);
    }

    public Observable<BaseResponse<BannerResponse>> getRecommendBanner() {
        return api.getRecommendBanner();
    }
}
