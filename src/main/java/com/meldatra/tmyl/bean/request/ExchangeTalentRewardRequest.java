package com.meldatra.tmyl.bean.request;

/**
 * The talent income (whole yuan) to exchange for coins.
 */
public class ExchangeTalentRewardRequest {
    private long amount;

    /**
     * The amount is fixed at construction, and no setter exists to change it.
     */
    public ExchangeTalentRewardRequest(long amount) {
        this.amount = amount;
    }
}
