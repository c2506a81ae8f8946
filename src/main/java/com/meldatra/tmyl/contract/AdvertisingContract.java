/*
 * Declares four model calls: an AdvertisingVO for a request, a filtered MomentBean list, praising
 * a comment by id and blocking a user by id. Each returns an Observable of BaseResponse, so
 * results arrive through subscription.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.bean.BaseResponse;
import com.comm.lib.mvp.BaseModel;
import com.meldatra.tmyl.bean.request.AdvertisingRequest;
import com.meldatra.tmyl.bean.request.MomentRequest;
import com.meldatra.tmyl.bean.response.MomentBean;
import com.meldatra.tmyl.bean.response.PraiseBean;
import com.meldatra.tmyl.bean.vo.AdvertisingVO;

import io.reactivex.Observable;
import java.util.List;

public interface AdvertisingContract {
    interface Model extends BaseModel {
        Observable<BaseResponse<AdvertisingVO>> getAdvertising(AdvertisingRequest request);

        Observable<BaseResponse<List<MomentBean>>> momentFilter(MomentRequest request);

        /**
         * Same signature as praiseCmt in MomentDetailContract.Model.
         */
        Observable<BaseResponse<PraiseBean>> praiseCmt(String cmtId);

        Observable<BaseResponse<Boolean>> block(String userId);
    }
}
