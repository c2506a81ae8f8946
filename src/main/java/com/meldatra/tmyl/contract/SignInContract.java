/*
 * Declares the check-in view's callbacks for two requests. Loading the check-in detail has a
 * loading-if-empty state, an error and the detail. Signing in has a loading state, an error and
 * the CheckInResponse.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.IBaseView;
import com.meldatra.tmyl.bean.response.CheckInResponse;
import com.meldatra.tmyl.bean.response.DailyCheckInDetailResponse;

public interface SignInContract {
    interface View extends IBaseView {
        void showLoadingIfEmpty();

        void showCheckInError(String err);

        void showCheckInDetail(DailyCheckInDetailResponse detailResponse);

        void showLoading();

        void showSignInError(String err);

        void showSignInSuccess(CheckInResponse checkInResponse);
    }
}
