/*
 * Loads the member list of the user's team, with a refresh flag, and reports it to the view. One
 * request object fixed to the TEAM_MEMBER subtype is reused across calls, and only its refresh
 * flag changes. The stream is bound through RxUtils.bindToLifecycle to the view cast as
 * LifecycleProvider. The view gets onTeamInfoStart, then onTeamInfoLoaded with the response and
 * refresh flag, or onTeamInfoError.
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
import com.meldatra.tmyl.contract.TeamMemberContract;
import com.meldatra.tmyl.model.TeamMemberModel;
import com.trello.rxlifecycle3.LifecycleProvider;

import io.reactivex.disposables.Disposable;

public class TeamMemberPresenter extends BasePresenter<TeamMemberContract.View, TeamMemberModel>
        implements TeamMemberContract.Presenter {

    /**
     * Built once with the TEAM_MEMBER subtype; later calls never change the subtype.
     */
    private MyTeamRequest teamRequest = new MyTeamRequest(TeamSubType.TEAM_MEMBER.getValue());

    @Override
    protected BaseModel createModel() {
        return new TeamMemberModel();
    }

    public void loadTeamMembers(final boolean refresh){
        // The flag is written into the shared request before the call, so the model sees the value
        // for this load.
        teamRequest.setRefresh(refresh);
        mModel.getTeamInfo(teamRequest)
                .compose(RxUtils.bindToLifecycle((LifecycleProvider) getView()))
                .subscribe(new ApiSubscriber<MyTeamMemberResponse>() {
                    @Override
                    public void onError(ApiException ex) {
                        getView().onTeamInfoError(ex.getErrorMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().onTeamInfoStart();
                    }

                    @Override
                    public void onNext(MyTeamMemberResponse response) {
                        // The refresh value captured for this call goes back with the response, so
                        // the view can replace the list or add to it.
                        getView().onTeamInfoLoaded(response,refresh);
                    }
                });
    }
}
