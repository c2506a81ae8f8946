package com.meldatra.tmyl.bean.response;

/**
 * The call price (coins a minute) the user has set, and the lowest and highest the server allows.
 */
public class PriceScopeResponse {
    /**
     * Nothing here enforces min <= price <= max: with min 10 and max 50, a price of 60 is kept.
     */
    private int min;
    private int max;
    private int price;

    public int getMin() {
        return min;
    }

    public int getMax() {
        return max;
    }

    public int getPrice() {
        return price;
    }
}
