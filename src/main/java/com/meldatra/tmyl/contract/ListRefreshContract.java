/*
 * Declares the MVP roles for a list that both loads and refreshes. View gets separate start,
 * finish and error callbacks for each of the two operations, while Presenter and Model add
 * nothing.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.IBasePresenter;
import com.comm.lib.mvp.IBaseView;

public interface ListRefreshContract {

    interface Presenter extends IBasePresenter {
    }

    interface View extends IBaseView {

        void onLoadStart();

        void onLoadFinish();

        void onRefreshStart();

        void onRefreshFinish();

        void onLoadError(String error);

        void onRefreshError(String error);
    }

    interface Model extends BaseModel {
    }
}
