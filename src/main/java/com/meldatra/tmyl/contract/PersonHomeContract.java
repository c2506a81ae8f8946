/*
 * Pairs a home page model with its view. Every model call has matching start, result and error
 * callbacks except voiceSignatureLike, whose Integer result has no view callback here. Blocking
 * has only success and error callbacks.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.bean.BaseResponse;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.IBasePresenter;
import com.comm.lib.mvp.IBaseView;
import com.meldatra.tmyl.bean.request.AccostRequest;
import com.meldatra.tmyl.bean.request.GreetRequest;
import com.meldatra.tmyl.bean.request.VoiceSignatureLikeRequest;
import com.meldatra.tmyl.bean.response.UserDetailResponse;
import com.meldatra.tmyl.bean.vo.GreetVO;

import io.reactivex.Observable;

/** 功能：个人主页 */
public interface PersonHomeContract {
    interface Model extends BaseModel {
        Observable<BaseResponse<UserDetailResponse>> getUserDetail(String userId);

        Observable<BaseResponse<Boolean>> follow(String userId);

        Observable<BaseResponse<Boolean>> block(String userId);

        Observable<BaseResponse<Integer>> voiceSignatureLike(VoiceSignatureLikeRequest request);

        Observable<BaseResponse<GreetVO>> getGreet(GreetRequest request);

        Observable<BaseResponse<Boolean>> getAccostFemale(AccostRequest request);
    }

    interface View extends IBaseView {
        void onUserDetailStart();

        void onUserDetailLoaded(UserDetailResponse response);

        void onUserDetailError(String message);

        /**
         * Takes an android.view.View, fully qualified because the bare name View means this
         * contract's own interface. Passing the tapped view lets the callback update that control.
         */
        void followStart(android.view.View view);

        /**
         * Takes a boxed Boolean, so a null must be handled before unboxing.
         */
        void onFollowSuccess(android.view.View view, Boolean followed);

        void onFollowError(android.view.View view, String message);

        void onBlockSuccess();

        void onBlockError(String message);

        void onGreetStart();

        void onGreetLoaded(GreetVO greet);

        void onGreetError(String message);

        void onAccostStart();

        /**
         * Takes a boxed Boolean, so a null result must be handled before unboxing.
         */
        void onAccostResult(Boolean success);

        void onAccostError(String message);
    }

    interface Presenter extends IBasePresenter {
    }
}
