/*
 * Declares the MVP roles for the blacklist screen, and only View has members: a loaded page,
 * removal start and finish, a removed row, and error callbacks for loading and removal.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.IBasePresenter;
import com.comm.lib.mvp.IBaseView;
import com.meldatra.tmyl.bean.response.BlackListResponse;

/**
 * 功能：黑名单合约
 */
public interface BlackListContract {

    interface Presenter extends IBasePresenter {
    }

    interface View extends IBaseView {

        /**
         * Delivers one BlackListResponse together with a haveMore flag in the same call.
         */
        void onBlackListLoaded(BlackListResponse blackListResponse, boolean haveMore);

        void onRemoveStart();

        void onRemoveFinish();

        void onRemoveError(String reason);

        void onBlackListError(String reason);

        /**
         * Identifies the removed row by its int position rather than by an item.
         */
        void onItemRemoved(int position);
    }

    interface Model extends BaseModel {
    }
}
