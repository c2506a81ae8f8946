package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.comm.GsonProvider;

/**
 * The envelope every request body travels in before encryption: {"data": "<request JSON>"}.
 */
public class RequestWrapper {
    private String data;

    public void setData(String data) {
        this.data = data;
    }

    /**
     * toString yields the JSON envelope itself, so logging this object prints data in full.
     */
    @Override
    public String toString() {
        return GsonProvider.getInstance().getGson().toJson(this);
    }
}
