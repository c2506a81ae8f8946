/*
 * Declares a paged moment fetch through a PagerRequest and deletion by id, with the same
 * deleteMoment signature as MomentContract.Model.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.bean.BaseResponse;
import com.comm.lib.mvp.BaseModel;
import com.meldatra.tmyl.bean.request.PagerRequest;
import com.meldatra.tmyl.bean.response.MomentBean;

import io.reactivex.Observable;
import java.util.List;

public interface MomentListContract {
    interface Model extends BaseModel {
        Observable<BaseResponse<List<MomentBean>>> getMoments(PagerRequest request);

        Observable<BaseResponse<Boolean>> deleteMoment(String momentId);
    }
}
