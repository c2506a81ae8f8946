/*
 * Carries one PayEntry, fixed at construction, with no setter to change it.
 */
package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.PayEntry;

public class ListCoinsRequest {
    private PayEntry payEntry;

    public ListCoinsRequest(PayEntry payEntry) {
        this.payEntry = payEntry;
    }
}
