package com.meldatra.tmyl.bean.vo;

/**
 * A gift on offer: its id, name and price in coins.
 */
public class GiftVO {
    private String id;
    private String name;
    /**
     * The price is a whole number of coins as a long, so no fractions can occur.
     */
    private long price;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public long getPrice() {
        return price;
    }
}
