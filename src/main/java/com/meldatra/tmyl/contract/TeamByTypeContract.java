/*
 * Declares the view callbacks for loading team members by type: a start hook, the loaded members,
 * or an error. The presenter is empty.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.IBasePresenter;
import com.comm.lib.mvp.IBaseView;
import com.meldatra.tmyl.bean.response.MyTeamMemberResponse;

public interface TeamByTypeContract {
    interface View extends IBaseView {
        void onTeamInfoStart();

        void onTeamInfoLoaded(MyTeamMemberResponse response);

        void onTeamInfoError(String message);
    }

    interface Presenter extends IBasePresenter {
    }
}
