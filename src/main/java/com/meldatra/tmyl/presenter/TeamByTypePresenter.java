/*
 * Loads team information for one team subtype and reports it to the view with start, loaded and
 * error callbacks. A new request is built from the subtype's value on every call, and the stream
 * is bound through RxUtils.bindToLifecycle to the view cast as LifecycleProvider.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.subscriber.ApiException;
import com.comm.lib.net.subscriber.ApiSubscriber;
import com.comm.lib.net.transformer.RxUtils;
import com.meldatra.tmyl.bean.emums.TeamSubType;
import com.meldatra.tmyl.bean.request.MyTeamRequest;
import com.meldatra.tmyl.bean.response.MyTeamMemberResponse;
import com.meldatra.tmyl.contract.TeamByTypeContract;
import com.meldatra.tmyl.model.TeamMemberModel;
import com.trello.rxlifecycle3.LifecycleProvider;

import io.reactivex.disposables.Disposable;

public class TeamByTypePresenter extends BasePresenter<TeamByTypeContract.View, TeamMemberModel>
        implements TeamByTypeContract.Presenter {

    @Override
    protected BaseModel createModel() {
        return new TeamMemberModel();
    }

    public void loadTeamByType(TeamSubType teamSubType){
        // Nothing is kept between calls: the request holds only the subtype value and no refresh
        // flag, so each call is a separate one-off load.
        mModel.getTeamInfo(new MyTeamRequest(teamSubType.getValue()))
                .compose(RxUtils.bindToLifecycle((LifecycleProvider) getView()))
                .subscribe(new ApiSubscriber<MyTeamMemberResponse>() {
                    @Override
                    public void onError(ApiException ex) {
                        // Only the error message is passed on; the subtype that failed is not
                        // reported.
                        getView().onTeamInfoError(ex.getErrorMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().onTeamInfoStart();
                    }

                    @Override
                    public void onNext(MyTeamMemberResponse response) {
                        getView().onTeamInfoLoaded(response);
                    }
                });


    }
}
