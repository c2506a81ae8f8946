/*
 * Declares the roles for the coin list. View receives loaded data, an empty signal or an error
 * message, while Presenter and Model add nothing to IPresenter and IModel.
 */
package com.meldatra.tmyl.contract;

import com.meldatra.tmyl.bean.response.ListCoinsResponse;

/**
 * 功能：金币列表数据加载和展示
 */
public interface CoinsListContract {

    interface Presenter extends IPresenter {
    }

    interface View extends IView {
        void onCoinsLoaded(ListCoinsResponse response);

        void onCoinsEmpty();

        void onCoinsError(String error);
    }

    interface Model extends IModel {
    }
}
