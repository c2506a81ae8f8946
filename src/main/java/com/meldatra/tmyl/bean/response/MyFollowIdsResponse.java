/*
 * Wraps a read-only list of id strings, which is null when never set.
 */
package com.meldatra.tmyl.bean.response;

import java.util.List;

public class MyFollowIdsResponse {
    private List<String> list;

    public List<String> getList() {
        return list;
    }
}
