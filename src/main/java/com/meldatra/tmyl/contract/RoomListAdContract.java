/*
 * Declares the MVP roles for a room list that carries ads, and only View has members. It gets the
 * loaded room list with a loadMore flag, and a separate loaded, empty or error outcome for
 * advertising.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.IBasePresenter;
import com.comm.lib.mvp.IBaseView;
import com.meldatra.tmyl.bean.response.RoomListIncludeAdResponse;
import com.meldatra.tmyl.bean.vo.AdvertisingVO;

/**
 * 功能：带有广告的房间列表
 */
public interface RoomListAdContract {

    interface Presenter extends IBasePresenter {
    }

    interface View extends IBaseView {
        void onRoomListLoaded(RoomListIncludeAdResponse roomListIncludeAdResponse, boolean loadMore);

        /**
         * Receives a single AdvertisingVO, not a list.
         */
        void onAdvertisingLoaded(AdvertisingVO advertisingVOList);

        void onAdvertisingEmpty();

        void onAdvertisingError(String error);
    }

    interface Model extends BaseModel {
    }
}
