/*
 * Declares the callbacks a person-preview screen receives: a loading state, a failure message, or
 * the loaded user detail.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.IBaseView;
import com.meldatra.tmyl.bean.response.UserDetailResponse;

public interface PersonPreviewContract {
    interface PersonPreviewView extends IBaseView {
        void showLoadingState();

        void onLoadFailed(String error);

        void showUserDetail(UserDetailResponse data);
    }
}
