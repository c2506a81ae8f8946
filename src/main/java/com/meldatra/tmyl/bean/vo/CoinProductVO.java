package com.meldatra.tmyl.bean.vo;

import java.io.Serializable;

/**
 * A coin package: its product id, price (yuan), coins and the bonus text.
 */
public class CoinProductVO implements Serializable {
    private String id;
    /**
     * price stays a String in yuan while coins is a long; nothing here converts between them.
     */
    private String price;
    private long coins;
    private String desc;

    public String getId() {
        return id;
    }

    public String getPrice() {
        return price;
    }

    public long getCoins() {
        return coins;
    }

    public String getDesc() {
        return desc;
    }
}
