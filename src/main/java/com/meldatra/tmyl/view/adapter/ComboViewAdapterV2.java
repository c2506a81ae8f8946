/*
 * Shows the VIP packages on the V2 purchase screen as cards with name, price, per-day price,
 * description and a recommended tag, using the layout and data given to its constructor. The price
 * on each card comes from the item's field for the active payment type, which is the type set
 * through setPayType or else the item's own default. setPayType rebinds all cards, and
 * getSelectedItem returns the first item marked selected.
 */
package com.meldatra.tmyl.view.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.comm.lib.util.ScreenUtils;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.PayEnums;
import com.meldatra.tmyl.bean.response.VipItem;

import java.util.List;

public class ComboViewAdapterV2 extends BaseQuickAdapter<VipItem, BaseViewHolder> {

    /**
     * Null until setPayType is called, so before that each card uses its item's default payment
     * type.
     */
    private PayEnums payType;

    public ComboViewAdapterV2(int layoutResId, List<VipItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipItem item) {
        bindVipItem(helper,item);

    }

    protected void bindVipItem (BaseViewHolder helper, VipItem item){
        ViewGroup.LayoutParams layoutParams = helper.itemView.getLayoutParams();
        // Each card is a third of the screen width after taking off 30dp; on a 1080px screen where
        // 30dp is 90px that gives 330px.
        layoutParams.width = (ScreenUtils.getScreenWidth(mContext) - ScreenUtils.dp2px(mContext,30f))/3;
        helper.itemView.setSelected(item.isSelected());
        helper.setText(R.id.item_buyvipv2_combo_dur, item.getName());
        PayEnums selectPayType=payType==null? item.getDefaultSelectPayType():payType;
        String priceText=null;
        // UNION_PAY has no case here and there is no phone-fee tag, so for that type, and for any
        // other type without a case, priceText stays null.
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
            // Both plugin payment types share the plugin price.
            case WX_PLUGIN_PAY:
            case WX_PLUGIN_PAY2:
                priceText=item.getWxPluginPrice();
                break;
        }
        helper.setText(R.id.item_buyvipv2_combo_price, priceText);
        helper.setText(R.id.item_buyvipv2_combo_price_month, item.getPreDay());
        helper.setText(R.id.item_buyvipv2_combo_price_discounts, item.getDesc());
        // setGone shows the recommended tag when isHot is true and hides it as GONE otherwise.
        helper.setGone(R.id.item_buyvipv2_recommend,item.isHot());
    }

    public void setPayType(PayEnums payType) {
        this.payType = payType;
        // Each card is rebound because its price depends on the payment type.
        this.notifyDataSetChanged();
    }

    public VipItem getSelectedItem(){
        // Returns the first item marked selected, or null if there is none or the list is empty.
        for (VipItem datum : getData()) {
            if (datum.isSelected()){
                return datum;
            }
        }
        return null;
    }
}
