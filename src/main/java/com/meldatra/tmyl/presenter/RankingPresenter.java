/*
 * Drives the ranking screen. loadRanking pages through the list from RankingModel and hands each
 * page to the view. followUser and followTopUser send a follow request for a list row or for one
 * of the top three. The RankingRequest passed in holds the page counter, so the caller must pass
 * the same request object on every call for paging to continue. List rows are updated by the view
 * through onFollowSuccess, while top users are updated here on their bean.
 */
package com.meldatra.tmyl.presenter;

import android.view.View;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.subscriber.ApiException;
import com.comm.lib.net.subscriber.ApiSubscriber;
import com.comm.lib.net.transformer.RxUtils;
import com.meldatra.tmyl.bean.request.RankingRequest;
import com.meldatra.tmyl.bean.response.RankingResponse;
import com.meldatra.tmyl.bean.response.RankingUser;
import com.meldatra.tmyl.contract.RankingContract;
import com.meldatra.tmyl.model.RankingModel;
import com.trello.rxlifecycle3.LifecycleProvider;

import io.reactivex.disposables.Disposable;

/**
 * 功能：排行榜（分页加载、关注榜上用户）
 */
public class RankingPresenter extends BasePresenter<RankingContract.View, RankingModel> {

    @Override
    protected BaseModel createModel() {
        return new RankingModel();
    }

    /** A refresh starts again at page 0; otherwise the next page is asked for. */
    public void loadRanking(boolean refresh, RankingRequest request) {
        // The counter is changed on the shared request before it is sent: with pages 0 and 1
        // already loaded, a load-more sends page 2.
        request.setPageNumber(refresh ? 0 : request.getPageNumber() + 1);
        mModel.getRanking(request)
                .compose(RxUtils.bindToLifecycle((LifecycleProvider) getView()))
                .subscribe(new ApiSubscriber<RankingResponse>() {
                    @Override
                    public void onStart(Disposable d) {
                        getView().onLoadStart();
                    }

                    @Override
                    public void onSuccess(RankingResponse response) {
                        getView().showRankingList(response, refresh);
                    }

                    @Override
                    public void onFailure(ApiException error) {
                        if (!refresh) {
                            // Undoing the advance lets a retry ask for the same page. A failed
                            // request for page 2 sets the counter back to 1, so the next load-more
                            // sends 2 again. A failed refresh leaves the counter at 0.
                            request.setPageNumber(request.getPageNumber() - 1);
                        }
                        getView().showErrorMessage(error.getErrorMessage());
                    }
                });
    }

    /** position is the row in the list below the top three. */
    public void followUser(View view, String userId, int position) {
        mModel.follow(userId)
                .compose(RxUtils.bindToLifecycle((LifecycleProvider) getView()))
                .subscribe(new ApiSubscriber<Boolean>() {
                    @Override
                    public void onStart(Disposable d) {
                        getView().followStart(view);
                    }

                    @Override
                    public void onSuccess(Boolean followed) {
                        // The row position goes back to the view, which updates that row; the
                        // Boolean answer is not looked at.
                        getView().onFollowSuccess(view, position);
                    }

                    @Override
                    public void onFailure(ApiException error) {
                        getView().onFollowError(view, error.getErrorMessage());
                    }
                });
    }

    /** The top three are not list rows, so their follow flag is flipped here. */
    public void followTopUser(View view, RankingUser topUser) {
        mModel.follow(topUser.getUser().getId())
                .compose(RxUtils.bindToLifecycle((LifecycleProvider) getView()))
                .subscribe(new ApiSubscriber<Boolean>() {
                    @Override
                    public void onStart(Disposable d) {
                        getView().followStart(view);
                    }

                    @Override
                    public void onSuccess(Boolean followed) {
                        // The flag is toggled whatever Boolean the server returned. The view is
                        // made clickable again here because onFollowSuccess is not called for top
                        // users.
                        topUser.setFollow(!topUser.getFollow());
                        view.setClickable(true);
                    }

                    @Override
                    public void onFailure(ApiException error) {
                        getView().onFollowError(view, error.getErrorMessage());
                    }
                });
    }
}
