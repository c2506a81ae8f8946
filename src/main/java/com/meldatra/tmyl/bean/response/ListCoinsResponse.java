/*
 * Holds a coin product list, a separate first-charge product, a gift pack and four display flags,
 * all read-only. Because the class implements Serializable, Java serialization also writes the
 * nested CoinProductVO and FirstGiftPackResponse values; each of those must be serializable too,
 * or writing throws NotSerializableException.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.vo.CoinProductVO;
import java.io.Serializable;
import java.util.List;

public class ListCoinsResponse implements Serializable {
    private CoinProductVO firstChargeProduct;
    private FirstGiftPackResponse giftPackResponse;
    /**
     * Each show flag is independent of its object, so this can be true while firstChargeProduct is
     * null.
     */
    private boolean showFirstCharge;
    private boolean showFirstGiftPack;
    private boolean showBankCardPay;
    private boolean boundBankCard;
    private List<CoinProductVO> list;

    public CoinProductVO getFirstChargeProduct() {
        return firstChargeProduct;
    }

    public FirstGiftPackResponse getGiftPackResponse() {
        return giftPackResponse;
    }

    public boolean isShowFirstCharge() {
        return showFirstCharge;
    }

    public boolean isShowFirstGiftPack() {
        return showFirstGiftPack;
    }

    public boolean isShowBankCardPay() {
        return showBankCardPay;
    }

    public boolean isBoundBankCard() {
        return boundBankCard;
    }

    public List<CoinProductVO> getList() {
        return list;
    }
}
