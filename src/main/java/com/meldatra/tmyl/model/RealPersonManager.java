package com.meldatra.tmyl.model;

import com.meldatra.tmyl.bean.request.RealPersonRequest;
import com.meldatra.tmyl.callback.RequestCallback;

/**
 * Real-person check after face verification at registration; the request goes through UserModel.
 */
public class RealPersonManager {

    /**
     * Created eagerly. It holds no state and only forwards to the UserModel singleton, so
     * callbacks arrive on the main thread.
     */
    private static final RealPersonManager instance = new RealPersonManager();

    public static RealPersonManager getInstance() {
        return instance;
    }

    public void submit(RealPersonRequest request, RequestCallback callback) {
        UserModel.getInstance().realPersonAuth(request, callback);
    }
}
