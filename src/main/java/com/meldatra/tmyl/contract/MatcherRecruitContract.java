/*
 * Declares a recruit view: loading, an error message, the RecruitIndexResponse and the sign-up
 * result as a boolean.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.IBaseView;
import com.meldatra.tmyl.bean.response.RecruitIndexResponse;

public interface MatcherRecruitContract {
    interface RecruitView extends IBaseView {
        void showLoading();

        void showError(String msg);

        void showRecruitIndex(RecruitIndexResponse response);

        void showSignUpSuccess(boolean response);
    }
}
