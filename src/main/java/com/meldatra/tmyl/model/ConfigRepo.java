/*
 * Gathers app-wide configuration and status calls behind ConfigContract.Model: Lbs registration,
 * the Wx config, popup notices, room check, fate day data and its greeting, the beauty app check
 * by package name, teenage mode state and usage limits. Each method forwards to a SAPI proxy made
 * in the constructor and returns the service Observable unchanged. The class also extends
 * ConfigModel, whose members none of the methods shown here call.
 */
package com.meldatra.tmyl.model;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.request.BaseRequest;
import com.meldatra.tmyl.bean.request.FateDaySayHelloRequest;
import com.meldatra.tmyl.bean.request.LbsLocationRequest;
import com.meldatra.tmyl.bean.response.CheckBeautyAppResponse;
import com.meldatra.tmyl.bean.response.FateDayResponse;
import com.meldatra.tmyl.bean.response.NonageModeStateResponse;
import com.meldatra.tmyl.bean.response.PopupNoticeResponse;
import com.meldatra.tmyl.bean.response.RoomCheckResponse;
import com.meldatra.tmyl.bean.response.UserLimitResponse;
import com.meldatra.tmyl.bean.response.WxConfigResponse;
import com.meldatra.tmyl.contract.ConfigContract;
import com.meldatra.tmyl.network.ApiClient;

import io.reactivex.Observable;

public class ConfigRepo extends ConfigModel implements ConfigContract.Model {

    /**
     * Set once in the constructor and used by every method below.
     */
    private SAPI api;

    public ConfigRepo() {
        api = ApiClient.getInstance().create(SAPI.class);
    }

    @Override
    public Observable<BaseResponse<String>> registerLbs(LbsLocationRequest request) {
        return api.registerLbs(request);
    }

    @Override
    public Observable<BaseResponse<WxConfigResponse>> getWxConfig() {
        // A new empty BaseRequest is built on each call, as in getFateDay, so callers pass
        // nothing.
        return api.wxConfig(new BaseRequest());
    }

    @Override
    public Observable<BaseResponse<PopupNoticeResponse>> popupNotice() {
        return api.popupNotice();
    }

    @Override
    public Observable<BaseResponse<RoomCheckResponse>> roomCheck() {
        return api.roomCheck();
    }

    @Override
    public Observable<BaseResponse<FateDayResponse>> getFateDay() {
        return api.getFateDay(new BaseRequest());
    }

    @Override
    public Observable<BaseResponse<Boolean>> fateDaySayHello(FateDaySayHelloRequest request) {
        return api.fateDaySayHello(request);
    }

    @Override
    public Observable<BaseResponse<CheckBeautyAppResponse>> checkBeautyAppByPkgName() {
        return api.checkBeautyAppByPkgName();
    }

    @Override
    public Observable<BaseResponse<NonageModeStateResponse>> getTeenageModeState() {
        return api.getTeenageModeState();
    }

    @Override
    public Observable<BaseResponse<UserLimitResponse>> getUserLimit() {
        // The contract name getUserLimit maps to the useAppLimit endpoint.
        return api.useAppLimit();
    }
}
