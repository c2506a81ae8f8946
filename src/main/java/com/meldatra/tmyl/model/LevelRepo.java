/*
 * Fetches the user's level data with no arguments, creating a SAPI proxy from ApiClient inside the
 * call since the class stores none.
 */
package com.meldatra.tmyl.model;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.response.MyLevelResponse;
import com.meldatra.tmyl.contract.MyLevelContract;
import com.meldatra.tmyl.network.ApiClient;

import io.reactivex.Observable;

public class LevelRepo implements MyLevelContract.Model {
    @Override
    public Observable<BaseResponse<MyLevelResponse>> getMyLevel() {
        return ApiClient.getInstance().create(SAPI.class).getMyLevel();
    }
}
