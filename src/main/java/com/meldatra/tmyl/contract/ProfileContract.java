/*
 * Declares the MVP roles for a profile screen. View gets load start and completion, plus separate
 * error callbacks, each with a reason string, for load, save, delete and update, while Presenter
 * and Model add nothing.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.IBasePresenter;
import com.comm.lib.mvp.IBaseView;

public interface ProfileContract {

    interface Presenter extends IBasePresenter {
    }

    interface View extends IBaseView {

        void onLoadComplete();

        void onLoadStart();

        void onLoadError(String reason);

        void onSaveError(String reason);

        void onDeleteError(String reason);

        void onUpdateError(String reason);
    }

    interface Model extends BaseModel {
    }
}
