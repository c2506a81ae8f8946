/*
 * Declares the talent reward model. One call loads the coin reward info without arguments. Another
 * exchanges a reward through an ExchangeTalentRewardRequest and returns the exchange result,
 * wrapped in BaseResponse.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.bean.BaseResponse;
import com.comm.lib.mvp.BaseModel;
import com.meldatra.tmyl.bean.request.ExchangeTalentRewardRequest;
import com.meldatra.tmyl.bean.response.ExchangeTalentRewardResponse;
import com.meldatra.tmyl.bean.response.TalentCoinRewardResponse;

import io.reactivex.Observable;

public interface TalentRewardContract {
    interface Model extends BaseModel {
        Observable<BaseResponse<TalentCoinRewardResponse>> talentCoinReward();

        Observable<BaseResponse<ExchangeTalentRewardResponse>> exchangeTalentReward(ExchangeTalentRewardRequest exchangeTalentRewardRequest);
    }
}
