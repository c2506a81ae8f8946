/*
 * Carries one refresh flag, which stays false until setRefresh is called.
 */
package com.meldatra.tmyl.bean.request;

public class HomeListRequest {
    private boolean refresh;

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }
}
