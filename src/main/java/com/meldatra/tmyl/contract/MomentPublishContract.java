/*
 * Declares a publish view with upload start, publish success and publish error callbacks, plus an
 * empty presenter type.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.IBasePresenter;
import com.comm.lib.mvp.IBaseView;

public interface MomentPublishContract {
    interface MomentView extends IBaseView {
        void onUploadStart();

        void onPublishSuccess();

        void onPublishError(String message);
    }

    interface Presenter extends IBasePresenter {
    }
}
