/*
 * Wraps a list of anchor ids; the constructor keeps the caller's list reference without copying
 * it.
 */
package com.meldatra.tmyl.bean.request;

import java.util.List;

public class FateDaySayHelloRequest {
    private List<String> anchorIds;

    public FateDaySayHelloRequest(List<String> anchorIds) {
        this.anchorIds = anchorIds;
    }
}
