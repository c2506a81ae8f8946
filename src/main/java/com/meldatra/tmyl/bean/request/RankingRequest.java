/*
 * Selects a RankType, a Role and a page number, each through a setter. The rank type and page
 * number also have getters, so callers can read them back; the role can only be written.
 */
package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.RankType;
import com.meldatra.tmyl.bean.emums.Role;

public class RankingRequest {
    private RankType rankType;
    private Role role;
    private int pageNumber;

    public RankType getRankType() {
        return rankType;
    }

    public void setRankType(RankType rankType) {
        this.rankType = rankType;
    }

    public void setRole(Role role) {
        this.role = role;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }
}
