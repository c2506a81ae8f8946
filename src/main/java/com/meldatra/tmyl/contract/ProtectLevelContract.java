/*
 * Declares the view callbacks for loading a level's task list: a start hook, the HostTaskResponse
 * on success, or an error message. The presenter is empty.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.IBasePresenter;
import com.comm.lib.mvp.IBaseView;
import com.meldatra.tmyl.bean.vo.HostTaskResponse;

public interface ProtectLevelContract {
    interface ProtectLevelView extends IBaseView {
        void onLoadLevelTaskStart();

        void showLevelTask(HostTaskResponse response);

        void onLoadLevelTaskError(String message);
    }

    interface Presenter extends IBasePresenter {
    }
}
