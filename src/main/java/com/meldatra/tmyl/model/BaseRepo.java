/*
 * Base for repositories that need OSS tokens: the constructor builds a protected SAPI proxy that
 * subclasses reuse, and two methods fetch a token, the NoLogin variant through a separate
 * endpoint.
 */
package com.meldatra.tmyl.model;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.response.OssToken;
import com.meldatra.tmyl.network.ApiClient;

import io.reactivex.Observable;

public class BaseRepo {
    protected SAPI api;

    public BaseRepo() {
        api = ApiClient.getInstance().create(SAPI.class);
    }

    public Observable<BaseResponse<OssToken>> getOssToken() {
        return api.getOssToken();
    }

    public Observable<BaseResponse<OssToken>> getOssTokenNoLogin() {
        return api.getOssTokenNoLogin();
    }

}
