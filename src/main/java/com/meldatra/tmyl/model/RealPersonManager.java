package com.meldatra.tmyl.model;

import com.meldatra.tmyl.bean.request.RealPersonRequest;
import com.meldatra.tmyl.callback.RealPersonCallback;
import com.meldatra.tmyl.callback.RequestCallback;

/**
 * Real-person check with a result/fail callback; the request goes through UserModel.
 */
public class RealPersonManager {

    private static final RealPersonManager instance = new RealPersonManager();

    public static RealPersonManager getInstance() {
        return instance;
    }

    public void submit(RealPersonRequest request, RealPersonCallback callback) {
        UserModel.getInstance().realPersonAuth(request, new RequestCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(boolean passed) {
                callback.onResult(passed);
            }

            @Override
            public void onError(String message) {
                callback.onFail(message);
            }
        });
    }
}
