/*
 * Forwards the caller's SwitchTalentIncomeRequest to SAPI.switchTalentIncome through a proxy made
 * in the constructor and returns the Boolean-typed Observable unsubscribed.
 */
package com.meldatra.tmyl.model;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.request.SwitchTalentIncomeRequest;
import com.meldatra.tmyl.contract.TalentIncomeSwitchContract;
import com.meldatra.tmyl.network.ApiClient;

import io.reactivex.Observable;

public class TalentIncomeSwitchModel implements TalentIncomeSwitchContract.Model {
    private SAPI api;

    public TalentIncomeSwitchModel() {
        api = ApiClient.getInstance().create(SAPI.class);
    }

    @Override
    public Observable<BaseResponse<Boolean>> switchTalentIncome(SwitchTalentIncomeRequest request) {
        return api.switchTalentIncome(request);
    }
}
