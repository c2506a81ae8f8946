/*
 * Declares the single model call that switches talent income: it sends a SwitchTalentIncomeRequest
 * and gets a Boolean back.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.bean.BaseResponse;
import com.comm.lib.mvp.BaseModel;
import com.meldatra.tmyl.bean.request.SwitchTalentIncomeRequest;

import io.reactivex.Observable;

public interface TalentIncomeSwitchContract {
    interface Model extends BaseModel {
        Observable<BaseResponse<Boolean>> switchTalentIncome(SwitchTalentIncomeRequest request);
    }
}
