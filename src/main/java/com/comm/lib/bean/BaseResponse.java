package com.comm.lib.bean;

import com.google.gson.Gson;

/**
 * The envelope of every API answer: {"status": int, "msg": String, "data": T}. Status 200 is
 * success; any other status is a failure the server explains in msg.
 */
public class BaseResponse<T> {
    public static final int SUCCESS = 200;

    private int status;
    private String msg;
    private T data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /**
     * A missing "status" leaves the field at 0, so that answer counts as a failure.
     */
    public boolean isSuccess() {
        return status == SUCCESS;
    }

    /** The JSON form; the interceptors send it on as the response body. */
    @Override
    public String toString() {
        // Gson leaves out null fields by default, so a null data or msg is missing from the JSON.
        return new Gson().toJson(this);
    }
}
