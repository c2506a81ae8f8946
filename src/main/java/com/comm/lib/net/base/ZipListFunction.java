package com.comm.lib.net.base;

import com.comm.lib.bean.BaseResponse;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.BiFunction;

/**
 * Joins two responses into one whose data is [first.data, second.data], in argument order. The
 * first failed response is passed on as it is, so ResultFunction reports it.
 */
public class ZipListFunction implements BiFunction<BaseResponse<?>, BaseResponse<?>, BaseResponse<List<Object>>> {
    @Override
    @SuppressWarnings("unchecked")
    public BaseResponse<List<Object>> apply(BaseResponse<?> first, BaseResponse<?> second) {
        if (!first.isSuccess()) {
            // The cast changes only the static type. ResultFunction throws on the failed status
            // before data is read.
            return (BaseResponse<List<Object>>) first;
        }
        if (!second.isSuccess()) {
            return (BaseResponse<List<Object>>) second;
        }
        // The list always has two entries: first data at index 0, second at index 1. Either may be
        // null.
        List<Object> data = new ArrayList<>();
        data.add(first.getData());
        data.add(second.getData());
        BaseResponse<List<Object>> joined = new BaseResponse<>();
        joined.setStatus(BaseResponse.SUCCESS);
        // The message of the first response is dropped.
        joined.setMsg(second.getMsg());
        joined.setData(data);
        return joined;
    }
}
