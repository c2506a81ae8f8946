/*
 * Declares a place search by keyword and regions; its result is a bare SearchPlaceBean, not
 * wrapped in BaseResponse.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.meldatra.tmyl.bean.response.SearchPlaceBean;

import io.reactivex.Observable;

public interface SearchPlaceContract {
    interface Model extends BaseModel {
        Observable<SearchPlaceBean> searchPlace(String keyword, String regions);
    }
}
