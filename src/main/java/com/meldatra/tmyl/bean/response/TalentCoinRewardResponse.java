package com.meldatra.tmyl.bean.response;

/**
 * The talent income (yuan) the user can exchange, and what it comes to in coins.
 */
public class TalentCoinRewardResponse {
    /**
     * amount is a fractional yuan value as a double; coins is a whole count.
     */
    private double amount;
    private long coins;

    public double getAmount() {
        return amount;
    }

    public long getCoins() {
        return coins;
    }
}
