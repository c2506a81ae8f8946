package com.meldatra.tmyl.bean.request;

import com.google.gson.Gson;

public class RequestWrapper {
    private String data;

    public void setData(String data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
