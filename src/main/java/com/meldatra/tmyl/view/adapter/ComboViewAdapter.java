/*
 * Shows the VIP packages as a row of selectable cards with their name, price, per-day price,
 * description and a phone-fee tag and a recommended tag. Each price comes from the item's field
 * for the active payment type: the type set through setPayType or, until then, the item's own
 * default. setPayType rebinds every card so the shown prices follow the chosen payment method, and
 * getSelectedItem reports the first card whose item is marked selected.
 */
package com.meldatra.tmyl.view.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.comm.lib.util.ScreenUtils;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.PayEnums;
import com.meldatra.tmyl.bean.response.VipItem;

public class ComboViewAdapter extends BaseQuickAdapter<VipItem, BaseViewHolder> {

    /**
     * Null until setPayType is called; while it is null each item falls back to its own default
     * payment type.
     */
    private PayEnums payType;

    @Override
    protected void convert(BaseViewHolder helper, VipItem item) {
        bindVipItem(helper,item);

    }

    protected void bindVipItem (BaseViewHolder helper, VipItem item){
        ViewGroup.LayoutParams layoutParams = helper.itemView.getLayoutParams();
        // Each card takes a third of the screen width after removing 30dp, so three cards fill a
        // row. On a 1080px screen where 30dp is 90px, each card is 330px wide.
        layoutParams.width = (ScreenUtils.getScreenWidth(mContext) - ScreenUtils.dp2px(mContext,30f))/3;
        // The selected state comes from the item, so code that changes which item is selected has
        // to refresh the list for the cards to update.
        helper.itemView.setSelected(item.isSelected());
        helper.setText(R.id.item_buyvip_combo_dur, item.getName());
        // In this library setGone shows the view when the flag is true and hides it as GONE when
        // it is false, so the phone-fee tag shows only for items with that flag set.
        helper.setGone(R.id.item_buyvip_combo_telfee, item.getTelephoneFee());
        PayEnums selectPayType=payType==null? item.getDefaultSelectPayType():payType;
        String priceText=null;
        switch (selectPayType){
            case WX_PAY:
                priceText=item.getPrice();
                break;
            case ALI_PAY:
                priceText=item.getAliPayPrice();
                break;
            case ALI_PAY_BAK:
                priceText=item.getAliPayBakPrice();
                break;
            case UNION_PAY:
                priceText=item.getUnionPayPrice();
                break;
            // Both plugin payment types show the same plugin price.
            case WX_PLUGIN_PAY:
            case WX_PLUGIN_PAY2:
                priceText=item.getWxPluginPrice();
                break;
        }
        // If the payment type matches no case, priceText is still null when it is set here.
        helper.setText(R.id.item_buyvip_combo_price, priceText);
        helper.setText(R.id.item_buyvip_combo_price_month, item.getPreDay());
        helper.setText(R.id.item_buyvip_combo_price_discounts, item.getDesc());
        helper.setGone(R.id.item_buyvip_recommend,item.isHot());
    }

    public void setPayType(PayEnums payType) {
        this.payType = payType;
        // Every row is rebound because the price shown on each card depends on the payment type.
        this.notifyDataSetChanged();
    }

    public VipItem getSelectedItem(){
        // Returns the first selected item in list order, or null when none is selected or the list
        // is empty.
        for (VipItem datum : getData()) {
            if (datum.isSelected()){
                return datum;
            }
        }
        return null;
    }

    public ComboViewAdapter() {
        super(R.layout.item_buyvip_combo);
    }
}
