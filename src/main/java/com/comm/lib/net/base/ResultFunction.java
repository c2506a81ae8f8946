package com.comm.lib.net.base;

import com.comm.lib.bean.BaseResponse;
import com.comm.lib.net.subscriber.ApiException;

import io.reactivex.functions.Function;

/** Unwraps a response: its data on success, else an ApiException with the status and message. */
public class ResultFunction<T> implements Function<BaseResponse<T>, T> {
    @Override
    public T apply(BaseResponse<T> response) {
        // On success with null data, RxJava 2 map rejects the null, and the stream fails with
        // NullPointerException.
        if (!response.isSuccess()) {
            throw new ApiException(response.getStatus(), response.getMsg());
        }
        return response.getData();
    }
}
