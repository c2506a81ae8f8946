/*
 * Pairs a moments model with its view, with view callbacks for each model outcome: start, loaded
 * with a refresh flag and error for the list; deleted or error for delete; and success or error
 * for block.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.bean.BaseResponse;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.IBasePresenter;
import com.comm.lib.mvp.IBaseView;
import com.meldatra.tmyl.bean.request.OthersMomentRequest;
import com.meldatra.tmyl.bean.response.MomentBean;

import java.util.List;

import io.reactivex.Observable;

/** 功能：他人动态（列表、删除、拉黑） */
public interface MomentContract {
    interface Model extends BaseModel {
        Observable<BaseResponse<Boolean>> deleteMoment(String momentId);

        Observable<BaseResponse<List<MomentBean>>> getOthersMoments(OthersMomentRequest request);

        Observable<BaseResponse<Boolean>> block(String userId);
    }

    interface View extends IBaseView {
        void onMomentsStart();

        void onMomentsLoaded(List<MomentBean> moments, boolean refresh);

        void onMomentsError(String message);

        /**
         * Reports the list position, not the moment id that deleteMoment takes, so the view can
         * remove that row directly.
         */
        void onMomentDeleted(int position);

        void onDeleteMomentError(String message);

        void onBlockSuccess();

        void onBlockError(String message);
    }

    interface Presenter extends IBasePresenter {
    }
}
