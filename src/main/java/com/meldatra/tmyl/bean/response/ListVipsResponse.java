/*
 * Two read-only lists, of VipItem and of VipPrivilege, each null when unset.
 */
package com.meldatra.tmyl.bean.response;

import java.util.List;

public class ListVipsResponse {
    private List<VipItem> vipItems;
    private List<VipPrivilege> vipPrivileges;

    public List<VipItem> getVipItems() {
        return vipItems;
    }

    public List<VipPrivilege> getVipPrivileges() {
        return vipPrivileges;
    }
}
