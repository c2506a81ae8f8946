/*
 * Declares a view with start, loaded and error callbacks for a HostTeamResponse, plus a presenter
 * type that adds nothing to IBasePresenter.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.IBasePresenter;
import com.comm.lib.mvp.IBaseView;
import com.meldatra.tmyl.bean.response.HostTeamResponse;

public interface HostTeamContract {
    interface View extends IBaseView {
        void onHostTeamStart();

        void onHostTeamLoaded(HostTeamResponse response);

        void onHostTeamError(String message);
    }

    interface Presenter extends IBasePresenter {
    }
}
