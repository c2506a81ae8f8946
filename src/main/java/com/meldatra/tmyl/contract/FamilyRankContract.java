/*
 * Declares a view for a family member rank list, with a start signal, a loaded response with a
 * refresh flag and an error, plus a presenter type that adds nothing.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.IBasePresenter;
import com.comm.lib.mvp.IBaseView;
import com.meldatra.tmyl.bean.response.FamilyMemberRankResponse;

public interface FamilyRankContract {
    interface View extends IBaseView {
        void onFamilyRankStart();

        void onFamilyRankLoaded(FamilyMemberRankResponse response, boolean refresh);

        void onFamilyRankError(String message);
    }

    interface Presenter extends IBasePresenter {
    }
}
