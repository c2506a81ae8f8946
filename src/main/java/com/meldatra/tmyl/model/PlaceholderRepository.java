/*
 * Implements PlaceholderContract.Model with no methods; it only builds a SAPI service in its
 * constructor and keeps it in a private field.
 */
package com.meldatra.tmyl.model;

import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.contract.PlaceholderContract;
import com.meldatra.tmyl.network.ApiClient;

public class PlaceholderRepository implements PlaceholderContract.Model {

    private SAPI api;

    public PlaceholderRepository() {
        api = ApiClient.getInstance().create(SAPI.class);
    }

}
