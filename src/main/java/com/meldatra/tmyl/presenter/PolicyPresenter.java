/*
 * Fetches the privacy policy and user agreement text for a subscriber the caller supplies. Both
 * requests use an API interface built once per instance and switch threads with RxUtils.ioToMain;
 * neither is bound to a lifecycle here.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.net.subscriber.ApiSubscriber;
import com.comm.lib.net.transformer.RxUtils;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.request.PrivacyRequest;
import com.meldatra.tmyl.network.ApiClient;

public class PolicyPresenter {

    /**
     * Built when the presenter is constructed, through ApiClient with the false flag, and shared
     * by both loaders.
     */
    private SAPI sapi = ApiClient.getInstance().createWithAuth(SAPI.class,false);

    /**
     * Results, errors and the Disposable all go to the caller's subscriber, so cancelling is up to
     * the caller.
     */
    public void loadPrivacy(ApiSubscriber<String> apiSubscriber){
        sapi.privacy(new PrivacyRequest())
                .compose(RxUtils.ioToMain())
                .subscribe(apiSubscriber);
    }

    /**
     * Sends a PrivacyRequest, the same request type the privacy loader uses.
     */
    public void loadAgreement(ApiSubscriber<String> apiSubscriber){
        sapi.agreement(new PrivacyRequest())
                .compose(RxUtils.ioToMain())
                .subscribe(apiSubscriber);
    }

}
