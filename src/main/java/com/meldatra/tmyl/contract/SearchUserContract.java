/*
 * Declares the model call that searches users by one search string and returns a SearchResponse in
 * BaseResponse.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.bean.BaseResponse;
import com.comm.lib.mvp.BaseModel;
import com.meldatra.tmyl.bean.response.SearchResponse;

import io.reactivex.Observable;

public interface SearchUserContract {
    interface Model extends BaseModel {
        Observable<BaseResponse<SearchResponse>> searchUser(String search);
    }
}
