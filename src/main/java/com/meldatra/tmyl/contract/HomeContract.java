/*
 * Declares the home model and two view shapes. The model provides the home top, a home list for a
 * request, getHundred and TV wall news records. View and HomeView both cover list loading, hundred
 * responses and accost, but with different types: View takes a ListHomeWithFilterResponse and a
 * BannerResponse, while HomeView takes a RecommendListResponse and adds top, ads, TV wall news and
 * a loading flag.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.bean.BaseResponse;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.IBasePresenter;
import com.comm.lib.mvp.IBaseView;
import com.meldatra.tmyl.bean.request.HomeListRequest;
import com.meldatra.tmyl.bean.request.HundredResponsesRequest;
import com.meldatra.tmyl.bean.request.TvWallNewsRecordsRequest;
import com.meldatra.tmyl.bean.response.BannerResponse;
import com.meldatra.tmyl.bean.response.HomeListResponse;
import com.meldatra.tmyl.bean.response.HomeTopResponse;
import com.meldatra.tmyl.bean.response.ListHomeWithFilterResponse;
import com.meldatra.tmyl.bean.response.TvWallNewsRecordsResponse;
import com.meldatra.tmyl.bean.vo.HundredResponseVO;
import com.meldatra.tmyl.bean.vo.RecommendListResponse;

import io.reactivex.Observable;
import java.util.List;

public interface HomeContract {
    interface Model extends BaseModel {
        Observable<BaseResponse<HomeTopResponse>> getHomeTop();

        Observable<BaseResponse<HomeListResponse>> getHomeList(HomeListRequest request);

        Observable<BaseResponse<HundredResponseVO>> getHundred(HundredResponsesRequest request);

        Observable<BaseResponse<TvWallNewsRecordsResponse>> getTvWallNewsRecords(TvWallNewsRecordsRequest request);
    }

    interface View extends IBaseView {
        void onBannerLoaded(BannerResponse response);

        void onHomeListStart();

        void onHomeListError(String msg);

        void onHomeListLoaded(ListHomeWithFilterResponse response, boolean refresh);

        void onHundredResponsesStart(boolean qd);

        void onHundredResponsesError(String msg);

        void onHundredResponsesLoaded(HundredResponseVO model, boolean showDetail);

        void onAccostStart();

        void onAccostError(String msg);

        /**
         * Returns the list position with the result, so the view can update that one item instead
         * of the whole list.
         */
        void onAccostSuccess(boolean success, int position);
    }

    interface HomeView extends IBaseView {
        void setLoading(boolean loading);

        void onLoadHomeStart();

        void showHomeTop(HomeTopResponse response);

        /**
         * Accepts a list of any element type, so the view has to check or cast each element.
         */
        void showAds(List<?> ads);

        void showHomeList(RecommendListResponse response, boolean refresh);

        void onLoadHomeError(String message);

        void showTvWallNews(TvWallNewsRecordsResponse response);

        void showHundredResponses(HundredResponseVO response, boolean refresh);

        void onHundredError(String message);

        void onAccostStart();

        /**
         * Takes a boxed Boolean, unlike View.onAccostSuccess, so a null can reach it and must be
         * handled before unboxing.
         */
        void showAccostResult(Boolean success, int position);

        void onAccostError(String message);
    }

    /**
     * Adds nothing to IBasePresenter.
     */
    interface Presenter extends IBasePresenter {
    }
}
