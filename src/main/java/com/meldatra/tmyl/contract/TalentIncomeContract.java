/*
 * Declares the talent income model. It loads the income info and the chat prices, and it toggles
 * voice and video calls. None of these calls takes an argument, and each result comes wrapped in
 * BaseResponse.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.bean.BaseResponse;
import com.comm.lib.mvp.BaseModel;
import com.meldatra.tmyl.bean.response.ChatPriceResponse;
import com.meldatra.tmyl.bean.response.TalentIncomeInfoResponse;

import io.reactivex.Observable;

public interface TalentIncomeContract {
    interface Model extends BaseModel {
        Observable<BaseResponse<TalentIncomeInfoResponse>> talentIncomeInfo();

        Observable<BaseResponse<Boolean>> switchVoiceCall();

        Observable<BaseResponse<Boolean>> switchVideoCall();

        Observable<BaseResponse<ChatPriceResponse>> getChatPrice();
    }
}
