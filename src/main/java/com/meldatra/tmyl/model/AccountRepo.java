/*
 * Forwards account requests (closing the account, the Wx unbind call, and fetching the closing SMS
 * code) to a SAPI proxy built once in the constructor. Each method returns the service Observable
 * unchanged, so subscribing, threading and error handling stay with the caller.
 */
package com.meldatra.tmyl.model;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.request.CancelAccountRequest;
import com.meldatra.tmyl.contract.AccountContract;
import com.meldatra.tmyl.network.ApiClient;

import io.reactivex.Observable;

public class AccountRepo implements AccountContract.Model {
    /**
     * Set once per instance in the constructor and shared by all three methods.
     */
    private SAPI api;

    public AccountRepo() {
        api = ApiClient.getInstance().create(SAPI.class);
    }

    @Override
    public Observable<BaseResponse<Boolean>> cancelAccount(CancelAccountRequest request) {
        return api.getCancelAccount(request);
    }

    @Override
    public Observable<BaseResponse<Boolean>> getUnbindWx() {
        return api.getUnbindWx();
    }

    /** Sends the logoff code to the user's mobile. */
    public Observable<BaseResponse<String>> getCancelSmsCode() {
        return api.getCancelSmsCode();
    }
}
