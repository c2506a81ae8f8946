/*
 * Merges clan entries and home-list entries into one untyped list.
 */
package com.meldatra.tmyl.bean.vo;

import com.meldatra.tmyl.bean.response.HomeListResponse;
import java.util.ArrayList;
import java.util.List;

public class RecommendListResponse {
    private List<Object> list = new ArrayList<>();

    public void handlerData(HomeListResponse response, List<?> clans) {
        // Clearing first makes each call replace the list rather than add to it; clans [A] and a
        // response list [u] give [A, u], and a null argument is skipped.
        list.clear();
        if (clans != null) list.addAll(clans);
        if (response != null && response.getList() != null) list.addAll(response.getList());
    }
}
