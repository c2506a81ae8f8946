package com.meldatra.tmyl.bean.request;

/**
 * The new call price, coins a minute.
 */
public class UpdatePriceRequest {
    private int price;

    /**
     * The price is fixed at construction, and no setter exists to change it.
     */
    public UpdatePriceRequest(int price) {
        this.price = price;
    }
}
