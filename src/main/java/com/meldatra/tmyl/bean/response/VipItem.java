/*
 * Describes one VIP purchase option: its id, name, description, price and per-day text, badges, a
 * selection flag, and a default pay type. It also holds show flags, names, prices and descriptions
 * for five pay channels: WeChat, the WeChat plugin, Alipay, backup Alipay and UnionPay. Only
 * selected has a setter, so a list can mark the chosen item without touching the rest.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.emums.PayEnums;

public class VipItem {
    private String id;
    private String name;
    private String desc;
    private String preDay;
    private boolean telephoneFee;
    private boolean hot;
    /**
     * The one mutable field; setSelected changes it in place, and the class does nothing to keep
     * other items in a list unselected.
     */
    private boolean selected;
    /**
     * PayEnums value naming the pay channel chosen first; the class does not check that this
     * channel's show flag is true.
     */
    private PayEnums defaultSelectPayType;
    /**
     * Separate from showWXPlugin: the plugin can be shown without being placed on top.
     */
    private boolean wxPluginOnTop;
    /**
     * Each channel's show flag is stored apart from its name, price and description, so a channel
     * can carry text while its flag is false.
     */
    private boolean showWX;
    private boolean showWXPlugin;
    private boolean showAliPay;
    private boolean showAliPayBak;
    private boolean showUnionPay;
    /**
     * The item's general price; each channel below also has its own price string, and nothing here
     * keeps them equal.
     */
    private String price;
    private String wxName;
    private String wxDesc;
    private String wxPluginName;
    private String wxPluginPrice;
    private String wxPluginDesc;
    private String alipayName;
    private String aliPayPrice;
    private String aliPayDesc;
    private String alipayBakName;
    private String aliPayBakPrice;
    private String aliPayBakDesc;
    private String unionName;
    private String unionPayPrice;
    private String unionPayDesc;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getPreDay() {
        return preDay;
    }

    public boolean getTelephoneFee() {
        return telephoneFee;
    }

    public boolean isHot() {
        return hot;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public PayEnums getDefaultSelectPayType() {
        return defaultSelectPayType;
    }

    public boolean isWxPluginOnTop() {
        return wxPluginOnTop;
    }

    public boolean isShowWX() {
        return showWX;
    }

    public boolean isShowWXPlugin() {
        return showWXPlugin;
    }

    public boolean isShowAliPay() {
        return showAliPay;
    }

    public boolean isShowAliPayBak() {
        return showAliPayBak;
    }

    public boolean isShowUnionPay() {
        return showUnionPay;
    }

    public String getPrice() {
        return price;
    }

    public String getWxName() {
        return wxName;
    }

    public String getWxDesc() {
        return wxDesc;
    }

    public String getWxPluginName() {
        return wxPluginName;
    }

    public String getWxPluginPrice() {
        return wxPluginPrice;
    }

    public String getWxPluginDesc() {
        return wxPluginDesc;
    }

    public String getAlipayName() {
        return alipayName;
    }

    public String getAliPayPrice() {
        return aliPayPrice;
    }

    public String getAliPayDesc() {
        return aliPayDesc;
    }

    public String getAlipayBakName() {
        return alipayBakName;
    }

    public String getAliPayBakPrice() {
        return aliPayBakPrice;
    }

    public String getAliPayBakDesc() {
        return aliPayBakDesc;
    }

    public String getUnionName() {
        return unionName;
    }

    public String getUnionPayPrice() {
        return unionPayPrice;
    }

    public String getUnionPayDesc() {
        return unionPayDesc;
    }
}
