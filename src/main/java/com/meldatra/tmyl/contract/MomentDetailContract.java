/*
 * Declares the moment detail model: loading a moment by id, praising a comment, blocking a user
 * and momentCmt. momentDetail and momentCmt both answer with a MomentBean.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.bean.BaseResponse;
import com.comm.lib.mvp.BaseModel;
import com.meldatra.tmyl.bean.request.CommentMomentRequest;
import com.meldatra.tmyl.bean.response.MomentBean;
import com.meldatra.tmyl.bean.response.PraiseBean;

import io.reactivex.Observable;

public interface MomentDetailContract {
    interface Model extends BaseModel {
        Observable<BaseResponse<MomentBean>> momentDetail(String momentId);

        Observable<BaseResponse<PraiseBean>> praiseCmt(String cmtId);

        Observable<BaseResponse<Boolean>> block(String userId);

        Observable<BaseResponse<MomentBean>> momentCmt(CommentMomentRequest request);
    }
}
