package com.meldatra.tmyl.bean.response;

/**
 * The coins an exchange of talent income gave.
 */
public class ExchangeTalentRewardResponse {
    /**
     * A long, so coin counts beyond 2,147,483,647 still fit without overflow.
     */
    private long coins;

    public long getCoins() {
        return coins;
    }
}
