/*
 * Feeds the recommend tab: a paged user list filtered by the caller's request, the banner, the
 * hundred-responses call and accosting a user. The page counter lives in the presenter and is
 * written into each list request, so refresh, load-more and resetPage must be used together in the
 * right order. The user list and banner come from RecommendModel; hundred-responses and accost go
 * through a separate HomeRepo. Every request binds to the view's lifecycle through a cast to
 * LifecycleProvider.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.subscriber.ApiException;
import com.comm.lib.net.subscriber.ApiSubscriber;
import com.comm.lib.net.transformer.RxUtils;
import com.meldatra.tmyl.bean.request.AccostRequest;
import com.meldatra.tmyl.bean.request.HomeWithFilterRequest;
import com.meldatra.tmyl.bean.request.HundredResponsesRequest;
import com.meldatra.tmyl.bean.response.BannerResponse;
import com.meldatra.tmyl.bean.response.ListHomeWithFilterResponse;
import com.meldatra.tmyl.bean.vo.HundredResponseVO;
import com.meldatra.tmyl.contract.HomeContract;
import com.meldatra.tmyl.model.HomeRepo;
import com.meldatra.tmyl.model.RecommendModel;
import com.trello.rxlifecycle3.LifecycleProvider;

import io.reactivex.disposables.Disposable;

/**
 * 功能：推荐页（筛选列表分页、横幅、一呼百应、搭讪）
 */
public class HomeRecommendPresenter extends BasePresenter<HomeContract.View, RecommendModel> {

    /**
     * The page number last asked for. It starts at 0 and changes only through resetPage, a
     * load-more, or a failed load-more.
     */
    private int page;
    private final HomeRepo homeRepo = new HomeRepo();

    @Override
    protected BaseModel createModel() {
        return new RecommendModel();
    }

    public void resetPage() {
        page = 0;
    }

    /** A refresh reloads the banner too and asks for the current page; otherwise the next page. */
    public void loadHomeList(HomeWithFilterRequest request, boolean refresh) {
        // A refresh does not touch page, so callers reset it first: after two load-mores page is
        // 2, and a refresh without resetPage asks for page 2 again rather than 0.
        if (refresh) {
            loadBanner();
        } else {
            page++;
        }
        // The caller's request object is changed here, so a reused request keeps the last page
        // number.
        request.setPageNumber(page);
        mModel.getRecommendUsers(request)
                .compose(RxUtils.bindToLifecycle((LifecycleProvider) getView()))
                .subscribe(new ApiSubscriber<ListHomeWithFilterResponse>() {
                    @Override
                    public void onStart(Disposable d) {
                        getView().onHomeListStart();
                    }

                    @Override
                    public void onSuccess(ListHomeWithFilterResponse response) {
                        getView().onHomeListLoaded(response, refresh);
                    }

                    @Override
                    public void onFailure(ApiException error) {
                        // A failed load-more steps page back so the next try asks for the same
                        // page. For example, page is 1, a load-more asks for 2 and fails, page
                        // returns to 1, and the next load-more asks for 2 again.
                        if (!refresh) {
                            page--;
                        }
                        getView().onHomeListError(error.getErrorMessage());
                    }
                });
    }

    /**
     * The banner has no start or failure handling, so a banner error is silent; the list request
     * runs separately either way.
     */
    private void loadBanner() {
        mModel.getRecommendBanner()
                .compose(RxUtils.bindToLifecycle((LifecycleProvider) getView()))
                .subscribe(new ApiSubscriber<BannerResponse>() {
                    @Override
                    public void onSuccess(BannerResponse response) {
                        getView().onBannerLoaded(response);
                    }
                });
    }

    /** quiet: no waiting dialog, and the view only offers the switch-on dialog. */
    public void requestHundredResponses(HundredResponsesRequest request, boolean quiet) {
        homeRepo.getHundred(request)
                .compose(RxUtils.bindToLifecycle((LifecycleProvider) getView()))
                .subscribe(new ApiSubscriber<HundredResponseVO>() {
                    @Override
                    public void onStart(Disposable d) {
                        getView().onHundredResponsesStart(quiet);
                    }

                    @Override
                    public void onSuccess(HundredResponseVO response) {
                        getView().onHundredResponsesLoaded(response, quiet);
                    }

                    @Override
                    public void onFailure(ApiException error) {
                        getView().onHundredResponsesError(error.getErrorMessage());
                    }
                });
    }

    public void accost(AccostRequest request, int position) {
        homeRepo.getAccostFemale(request)
                .compose(RxUtils.bindToLifecycle((LifecycleProvider) getView()))
                .subscribe(new ApiSubscriber<Boolean>() {
                    @Override
                    public void onStart(Disposable d) {
                        getView().onAccostStart();
                    }

                    @Override
                    public void onSuccess(Boolean success) {
                        // A null body counts as false, and position is passed back so the view can
                        // update the item at that index.
                        getView().onAccostSuccess(Boolean.TRUE.equals(success), position);
                    }

                    @Override
                    public void onFailure(ApiException error) {
                        getView().onAccostError(error.getErrorMessage());
                    }
                });
    }
}
