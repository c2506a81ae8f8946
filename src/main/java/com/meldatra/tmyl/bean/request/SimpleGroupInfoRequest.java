/*
 * Carries one group id, fixed by the constructor, with no setter.
 */
package com.meldatra.tmyl.bean.request;

public class SimpleGroupInfoRequest {
    private String groupId;

    public SimpleGroupInfoRequest(String groupId) {
        this.groupId = groupId;
    }
}
