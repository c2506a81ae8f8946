/*
 * Holds a ranked list of RankingUser, plus a separate myRank entry that is null when unset.
 */
package com.meldatra.tmyl.bean.response;

import java.util.List;

public class RankingResponse {
    private List<RankingUser> lists;
    private RankingUser myRank;

    public List<RankingUser> getLists() {
        return lists;
    }

    public RankingUser getMyRank() {
        return myRank;
    }
}
