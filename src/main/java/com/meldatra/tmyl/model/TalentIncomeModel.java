/*
 * Reads talent income info and chat prices and switches voice and video calls through one SAPI
 * proxy made at construction, returning each Observable unsubscribed.
 */
package com.meldatra.tmyl.model;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.request.BaseRequest;
import com.meldatra.tmyl.bean.response.ChatPriceResponse;
import com.meldatra.tmyl.bean.response.TalentIncomeInfoResponse;
import com.meldatra.tmyl.contract.TalentIncomeContract;
import com.meldatra.tmyl.network.ApiClient;

import io.reactivex.Observable;

public class TalentIncomeModel implements TalentIncomeContract.Model {
    private SAPI api;

    public TalentIncomeModel() {
        api = ApiClient.getInstance().create(SAPI.class);
    }

    @Override
    public Observable<BaseResponse<TalentIncomeInfoResponse>> talentIncomeInfo() {
        return api.talentIncomeInfo();
    }

    @Override
    public Observable<BaseResponse<Boolean>> switchVoiceCall() {
        // Carries nothing beyond a fresh BaseRequest; switchVideoCall below is built the same way.
        return api.switchVoiceCall(new BaseRequest());

    }

    @Override
    public Observable<BaseResponse<Boolean>> switchVideoCall() {
        return api.switchVideoCall(new BaseRequest());
    }

    @Override
    public Observable<BaseResponse<ChatPriceResponse>> getChatPrice() {
        // No request object is sent for the chat price.
        return api.getChatPrice();
    }
}
