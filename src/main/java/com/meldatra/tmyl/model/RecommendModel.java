package com.meldatra.tmyl.model;

import com.comm.lib.bean.BaseResponse;
import com.comm.lib.mvp.BaseModel;
import com.meldatra.tmyl.bean.request.AccostRequest;
import com.meldatra.tmyl.bean.request.HomeWithFilterRequest;
import com.meldatra.tmyl.bean.request.HundredResponsesRequest;
import com.meldatra.tmyl.bean.response.BannerResponse;
import com.meldatra.tmyl.bean.response.ListHomeWithFilterResponse;
import com.meldatra.tmyl.bean.vo.HundredResponseVO;

import io.reactivex.Observable;

/**
 * 功能：推荐页（筛选列表、横幅、百呼百应、搭讪）
 */
public class RecommendModel extends BaseRepo implements BaseModel {

    public Observable<BaseResponse<ListHomeWithFilterResponse>> getRecommendUsers(HomeWithFilterRequest request) {
        return api.getRecommendUsers(request);
    }

    public Observable<BaseResponse<BannerResponse>> getRecommendBanner() {
        return api.getRecommendBanner();
    }

    public Observable<BaseResponse<HundredResponseVO>> getHundred(HundredResponsesRequest request) {
        return api.getHundred(request);
    }

    public Observable<BaseResponse<Boolean>> getAccostFemale(AccostRequest request) {
        return api.getAccostFemale(request);
    }
}
