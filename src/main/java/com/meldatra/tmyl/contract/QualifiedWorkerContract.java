/*
 * Declares the MVP roles for listing verified users, and only View has members: empty, loaded,
 * refresh-change and error callbacks.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.IBasePresenter;
import com.comm.lib.mvp.IBaseView;
import com.meldatra.tmyl.bean.vo.QualifiedWorkerVO;

import java.util.List;

/**
 * 功能：认证通过的用户展示
 */
public interface QualifiedWorkerContract {

    interface Presenter extends IBasePresenter {
    }

    interface View extends IBaseView {
        void onWorkersEmpty();

        /**
         * Passes a refresh flag with each loaded list of QualifiedWorkerVO; the same flag also has
         * its own change callback, onRefreshChanged.
         */
        void onWorkersLoaded(boolean refresh, List<QualifiedWorkerVO> workers);

        void onRefreshChanged(boolean refresh);

        void onWorkersError(String reason);
    }

    interface Model extends BaseModel {
    }
}
