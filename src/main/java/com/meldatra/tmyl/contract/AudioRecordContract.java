/*
 * Declares the MVP roles for audio recording. View receives the loaded AudioRecordVO, callbacks
 * for record start, stop and cancel, a record error and a playback error. BaseView extends the
 * base presenter interface and Presenter extends BaseModel, so neither adds view callbacks, and
 * only Model declares a data call.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.bean.BaseResponse;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.IBasePresenter;
import com.comm.lib.mvp.IBaseView;
import com.meldatra.tmyl.bean.request.PagerRequest;
import com.meldatra.tmyl.bean.response.AudioRecordResponse;
import com.meldatra.tmyl.bean.vo.AudioRecordVO;

import io.reactivex.Observable;

/**
 * 功能：声音录制
 */
public interface AudioRecordContract {

    interface BaseView extends IBasePresenter {
    }

    interface View extends IBaseView {
        void onAudioRecordLoaded(AudioRecordVO audioRecordVO);

        void onRecordStart();

        void onRecordStop();

        void onRecordCancel();

        void onRecordError(String error);

        void onPlayError(String reason);
    }

    interface Presenter extends BaseModel {
    }

    interface Model extends BaseModel {
        /**
         * Returns an RxJava Observable that wraps an AudioRecordResponse in BaseResponse for the
         * given PagerRequest.
         */
        Observable<BaseResponse<AudioRecordResponse>> getAudioRecord(PagerRequest pagerRequest);
    }
}
