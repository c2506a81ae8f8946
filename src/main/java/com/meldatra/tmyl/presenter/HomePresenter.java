/*
 * Drives the home screen's data. A refresh fetches the top section and the first list page
 * together, and also fetches the TV-wall news. Loading more fetches only the next list page.
 * `homeListRequest` is shared by both paths, and `loadHome` sets its refresh flag before either
 * path reads it. The excluded ids, at most five, are removed from the list only on the refresh
 * path. `tvWallContents` is a local queue: `advanceTvWall` drops one entry at a time and fetches
 * again once it is empty.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.app.ActivityStack;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.base.ResultFunction;
import com.comm.lib.net.base.ZipListFunction;
import com.comm.lib.net.subscriber.ApiException;
import com.comm.lib.net.subscriber.ApiSubscriber;
import com.comm.lib.net.transformer.RxUtils;
import com.meldatra.tmyl.bean.emums.HomeTopGameType;
import com.meldatra.tmyl.bean.request.AccostRequest;
import com.meldatra.tmyl.bean.request.HomeListRequest;
import com.meldatra.tmyl.bean.request.HundredResponsesRequest;
import com.meldatra.tmyl.bean.request.TvWallNewsRecordsRequest;
import com.meldatra.tmyl.bean.response.HomeListResponse;
import com.meldatra.tmyl.bean.response.HomeTopResponse;
import com.meldatra.tmyl.bean.response.TvWallNewsRecordsResponse;
import com.meldatra.tmyl.bean.vo.HomeTopGameVO;
import com.meldatra.tmyl.bean.vo.HomeUserVO;
import com.meldatra.tmyl.bean.vo.HundredResponseVO;
import com.meldatra.tmyl.bean.vo.RecommendListResponse;
import com.orhanobut.logger.Logger;
import com.meldatra.tmyl.comm.AppStatus;
import com.meldatra.tmyl.contract.HomeContract;
import com.meldatra.tmyl.hybrid.HybridHelper;
import com.meldatra.tmyl.model.HomeRepo;
import com.trello.rxlifecycle3.LifecycleProvider;
import com.trello.rxlifecycle3.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class HomePresenter extends BasePresenter<HomeContract.HomeView, HomeRepo> implements HomeContract.Presenter {

    /**
     * Ids of users to hide from the refreshed list. `addExcludedId` fills it, ignoring duplicates
     * and capping it at five entries, and only `loadHomeTopAndList` reads it.
     */
    private List<String> excludedIds = new ArrayList<>();
    /**
     * One request object reused for every list call. Its refresh flag is rewritten by `loadHome`
     * before each use, so both load paths see the current mode.
     */
    private HomeListRequest homeListRequest = new HomeListRequest();
    /**
     * Ticker lines not yet consumed. `loadTvWallNews` refills it only while it is empty, and
     * `advanceTvWall` removes the head entry.
     */
    private List<String> tvWallContents = new ArrayList<>();

    @Override
    protected BaseModel createModel() {
        return new HomeRepo();
    }

    public void loadHome(boolean refresh) {
        // Set before branching because `loadHomeTopAndList` reads this same request object and
        // does not receive the flag itself.
        homeListRequest.setRefresh(refresh);
        if (refresh) {
            loadHomeTopAndList();
            loadTvWallNews();
        } else {
            // Load-more path: no exclusion filtering is applied, and no top data is fetched.
            mModel.getHomeList(homeListRequest)
                    .compose(RxUtils.bindToLifecycle((LifecycleProvider) getView()))
                    .subscribe(new ApiSubscriber<HomeListResponse>() {
                        @Override
                        public void onSuccess(HomeListResponse resp) {
                            RecommendListResponse listResp = new RecommendListResponse();
                            // The second argument is null because this path has no top response to
                            // supply clans from.
                            listResp.handlerData(resp, null);
                            // `refresh` is always false in this branch, so the view receives false
                            // for this page.
                            getView().showHomeList(listResp, refresh);
                        }

                        @Override
                        public void onStart(Disposable disposable) {
                            getView().onLoadHomeStart();
                        }

                        @Override
                        public void onFailure(ApiException error) {
                            getView().onLoadHomeError(error.getErrorMessage());
                        }
                    });
        }

    }

    private void loadHomeTopAndList() {
        // `zip` emits only after both requests succeed, and an error from either one ends in
        // `onFailure`. `onSuccess` reads index 0 as the top response and index 1 as the list, so
        // the order of the zip arguments must stay as written.
        Observable.zip(mModel.getHomeTop(), mModel.getHomeList(homeListRequest), new ZipListFunction())
                .compose(RxUtils.schedulers())
                .map(new ResultFunction())
                .compose(((LifecycleProvider) getView()).bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new ApiSubscriber<List>() {
                    @Override
                    public void onSuccess(List result) {
                        HomeTopResponse homeTopResponse = (HomeTopResponse) result.get(0);
                        HomeListResponse homeListResponse = (HomeListResponse) result.get(1);
                        RecommendListResponse listResp = new RecommendListResponse();
                        // Filtering runs only when both the list and `excludedIds` are non-empty.
                        // `Iterator.remove` is used so that removing during the loop does not
                        // throw `ConcurrentModificationException`. Example: excluded ["a"] with
                        // list ids [a, b, c] leaves [b, c].
                        if (homeListResponse.getList() != null && homeListResponse.getList().size() > 0) {
                            if (excludedIds.size() > 0) {
                                Iterator<HomeUserVO> iterator = homeListResponse.getList().iterator();
                                while (iterator.hasNext()) {
                                    HomeUserVO next = iterator.next();
                                    if (excludedIds.contains(next.getId())) iterator.remove();
                                }
                            }
                        }

                        // Runs after filtering, so excluded users never reach `listResp`; the top
                        // response's clans are merged into the same list data.
                        listResp.handlerData(homeListResponse, homeTopResponse.getClans());

                        if (homeTopResponse != null && homeTopResponse.getTopGames() != null) {
                            // Only the first `ONE_KEY_MATCH` game counts because of the `break`.
                            // It stores the top response's guide-style flag under a key built from
                            // the guide URL.
                            for (HomeTopGameVO g : homeTopResponse.getTopGames()){
                                if(g.getType() == HomeTopGameType.ONE_KEY_MATCH){
                                    AppStatus.putBoolean(ActivityStack.getInstance().buildKey(HybridHelper.getGuideUrl()), homeTopResponse.isShowGuideStyleOne());
                                    break;
                                }
                            }
                        }

                        // The view is updated in this order: ads, then the top section, then the
                        // list with refresh true, since this path only runs on refresh.
                        getView().showAds(homeTopResponse.getAds());
                        getView().showHomeTop(homeTopResponse);
                        getView().showHomeList(listResp, true);
                    }

                    @Override
                    public void onStart(Disposable disposable) {
                        getView().onLoadHomeStart();
                    }

                    @Override
                    public void onFailure(ApiException error) {
                        getView().onLoadHomeError(error.getErrorMessage());
                    }
                });
    }

    public void loadTvWallNews() {
        // A fetch happens only when the queue is empty, so repeated refreshes do not append
        // duplicate lines while unread ones remain.
        if (tvWallContents.size() == 0) {
            mModel.getTvWallNewsRecords(new TvWallNewsRecordsRequest())
                    .compose(RxUtils.bindToLifecycle((LifecycleProvider) getView()))
                    .subscribe(new ApiSubscriber<TvWallNewsRecordsResponse>() {
                        @Override
                        public void onSuccess(TvWallNewsRecordsResponse resp) {
                            // The view receives the response before the null check, so it is shown
                            // even when the contents are null. Only non-null contents are queued.
                            getView().showTvWallNews(resp);

                            if (resp.getContents() == null) return;
                            for (String c : resp.getContents()) {
                                tvWallContents.add(c);
                            }
                        }

                        @Override
                        public void onStart(Disposable disposable) {

                        }

                        @Override
                        public void onFailure(ApiException error) {
                            // Failures are only logged; the view is not told, and `onStart` above
                            // shows no loading state either.
                            Logger.e(error.getErrorMessage());
                        }
                    });
        }
    }

    // 推进效果
    public void advanceTvWall() {
        // The loop with `break` removes exactly one head entry. Example: [x, y] becomes [y]; [x]
        // becomes [], which triggers a new fetch. An already empty queue does nothing and does not
        // fetch.
        if (tvWallContents.size() > 0) {
            for (Iterator<String> iterator = tvWallContents.iterator(); iterator.hasNext(); ) {
                iterator.next();
                iterator.remove();
                break;
            }

            if (tvWallContents.size() == 0) {
                loadTvWallNews();
            }

        }
    }

    //百人应答
    public void loadHundredResponses(HundredResponsesRequest request, boolean isRefresh){
        // `isRefresh` is passed through both to the loading state at start and to the result, so
        // the view can tell a first page from a further one.
        mModel.getHundred(request).compose(RxUtils.bindToLifecycle((LifecycleProvider) getView()))
                .subscribe(new ApiSubscriber<HundredResponseVO>() {
                    @Override
                    public void onSuccess(HundredResponseVO responseVO) {
                        getView().showHundredResponses(responseVO, isRefresh);
                    }

                    @Override
                    public void onStart(Disposable disposable) {
                        getView().setLoading(isRefresh);
                    }

                    @Override
                    public void onFailure(ApiException error) {
                        getView().onHundredError(error.getErrorMessage());
                    }
                });
    }

    public void accostFemale(AccostRequest request, int position){
        // `position` is not sent to the server; it is echoed back with the result so the view can
        // update that row.
        mModel.getAccostFemale(request)
                .compose(RxUtils.bindToLifecycle((LifecycleProvider) getView()))
                .subscribe(new ApiSubscriber<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        getView().showAccostResult(aBoolean, position);
                    }

                    @Override
                    public void onStart(Disposable disposable) {
                        getView().onAccostStart();
                    }

                    @Override
                    public void onFailure(ApiException error) {
                        getView().onAccostError(error.getErrorMessage());
                    }
                });
    }

    public void addExcludedId(String modelId) {
        // Example: with five ids stored, a sixth distinct id is dropped silently, and an id
        // already present is never added twice.
        if (!excludedIds.contains(modelId) && excludedIds.size() < 5) {
            excludedIds.add(modelId);
        }
    }

}
