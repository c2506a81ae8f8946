/*
 * Holds a SAPI proxy obtained from the ApiClient singleton when it is constructed; it implements
 * ApiHolderContract and declares no methods of its own.
 */
package com.meldatra.tmyl.model;

import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.contract.ApiHolderContract;
import com.meldatra.tmyl.network.ApiClient;

public class ApiHolderModel implements ApiHolderContract {

    private SAPI api;

    public ApiHolderModel() {
        api = ApiClient.getInstance().create(SAPI.class);
    }

}
