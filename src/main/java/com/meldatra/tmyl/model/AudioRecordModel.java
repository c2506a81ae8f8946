/*
 * Supplies the audio record list by handing the caller's PagerRequest to SAPI.getAudioRecord and
 * returning the Observable without subscribing to it.
 */
package com.meldatra.tmyl.model;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.request.PagerRequest;
import com.meldatra.tmyl.bean.response.AudioRecordResponse;
import com.meldatra.tmyl.contract.AudioRecordContract;
import com.meldatra.tmyl.network.ApiClient;

import io.reactivex.Observable;

public class AudioRecordModel implements AudioRecordContract.Model {


    @Override
    public Observable<BaseResponse<AudioRecordResponse>> getAudioRecord(PagerRequest pagerRequest) {
        // A new SAPI proxy is requested from ApiClient on every call rather than kept in a field.
        return ApiClient.getInstance().create(SAPI.class).getAudioRecord(pagerRequest);
    }
}
