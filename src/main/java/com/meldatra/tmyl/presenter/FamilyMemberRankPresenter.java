/*
 * Loads the ranking of a family's members and hands it to the view. Each call to loadFamilyRank
 * rewrites one shared request object, asks the model for the ranking, and reports back through the
 * view: onFamilyRankStart when the subscription begins, then onFamilyRankLoaded or
 * onFamilyRankError. The view must implement LifecycleProvider, or the cast used for lifecycle
 * binding throws ClassCastException.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.subscriber.ApiException;
import com.comm.lib.net.subscriber.ApiSubscriber;
import com.comm.lib.net.transformer.RxUtils;
import com.meldatra.tmyl.bean.emums.FamilyRankType;
import com.meldatra.tmyl.bean.request.FamilyMemberRankRequest;
import com.meldatra.tmyl.bean.response.FamilyMemberRankResponse;
import com.meldatra.tmyl.contract.FamilyRankContract;
import com.meldatra.tmyl.model.FamilyMemberRankModel;
import com.trello.rxlifecycle3.LifecycleProvider;

import io.reactivex.disposables.Disposable;

public class FamilyMemberRankPresenter extends BasePresenter<FamilyRankContract.View, FamilyMemberRankModel>
        implements FamilyRankContract.Presenter {

    /**
     * One request object is reused for every load; its family id, type and refresh flag are
     * overwritten on each call rather than rebuilt.
     */
    private FamilyMemberRankRequest rankRequest = new FamilyMemberRankRequest();

    @Override
    protected BaseModel createModel() {
        return new FamilyMemberRankModel();
    }

    public void loadFamilyRank(String familyId, FamilyRankType type,boolean refresh){
        rankRequest.setFamilyId(familyId);
        rankRequest.setType(type);
        rankRequest.setRefresh(refresh);
        mModel.queryFamilyMemberRank(rankRequest)
                .compose(RxUtils.bindToLifecycle((LifecycleProvider) getView()))
                .subscribe(new ApiSubscriber<FamilyMemberRankResponse>() {
                    @Override
                    public void onError(ApiException ex) {
                        getView().onFamilyRankError(ex.getErrorMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().onFamilyRankStart();
                    }

                    @Override
                    public void onNext(FamilyMemberRankResponse response) {
                        // The refresh passed back is the value captured for this call, not one
                        // read from the shared request, so a later call cannot change it.
                        getView().onFamilyRankLoaded(response,refresh);
                    }
                });
    }
}
