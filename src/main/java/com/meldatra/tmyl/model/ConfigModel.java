/*
 * Exposes the registration config and version check requests, each sent with a fresh BaseRequest
 * through one SAPI proxy made in the constructor. The class is abstract, so only subclasses can be
 * instantiated, and both methods return Observables without subscribing.
 */
package com.meldatra.tmyl.model;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.request.BaseRequest;
import com.meldatra.tmyl.bean.response.RegConfigBean;
import com.meldatra.tmyl.bean.response.UpdateBean;
import com.meldatra.tmyl.contract.ConfigContract;
import com.meldatra.tmyl.network.ApiClient;

import io.reactivex.Observable;

public abstract class ConfigModel implements ConfigContract.Model {
    private SAPI api;

    public ConfigModel() {
        api = ApiClient.getInstance().create(SAPI.class);
    }

    @Override
    public Observable<BaseResponse<RegConfigBean>> getRegConfig() {
        return api.regConfig(new BaseRequest());
    }

    @Override
    public Observable<BaseResponse<UpdateBean>> getVersionInfo() {
        return api.checkVersion(new BaseRequest());
    }
}
