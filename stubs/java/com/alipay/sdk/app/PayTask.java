// Stands in for the Alipay SDK's pay task (billing): no Alipay here, so every order comes back unpaid (user cancelled).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    /** The SDK's result map: resultStatus 9000 is paid; this stand-in answers 6001 (not paid) for every order. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "Alipay is not available; the order was not paid");
        result.put("result", "");
        return result;
    }
}
