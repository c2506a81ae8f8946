/*
 * Renders the days of a daily check-in list, each with a day label, an icon and a coin reward. The
 * adapter is built with the number of days already checked in, and bindCheckInItem uses it to pick
 * one of three looks: the next day to claim, a day already checked in, or a day still ahead.
 */
package com.meldatra.tmyl.view.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.vo.DailyCheckInLevelVO;

import java.util.List;

public class CheckInAdapter extends BaseQuickAdapter<DailyCheckInLevelVO, BaseViewHolder> {

    /**
     * Number of days already checked in; the item whose day is one more than this is styled as the
     * next day to claim.
     */
    protected int checkedDays;

    @Override
    protected void convert(BaseViewHolder helper, DailyCheckInLevelVO item) {
        bindCheckInItem(helper,item);
    }

    public CheckInAdapter(int layoutResId, List<DailyCheckInLevelVO> data, int checkedDays) {
        super(layoutResId, data);
        this.checkedDays = checkedDays;
    }

    protected void bindCheckInItem(BaseViewHolder helper, DailyCheckInLevelVO item) {
        // The label wraps the item's day number in fixed text on both sides.
        helper.setText(R.id.day, "第" + item.getDay() + "天");
        ImageView imageView = helper.getView(R.id.icon);
        // The reward line is built from the R.string.cion resource with the item's coin value as
        // its argument.
        helper.setText(R.id.desc, mContext.getResources().getString(R.string.cion, item.getCoin()));

        // This branch is tested first, so the next-day style wins even if that item also reports a
        // check-in. With checkedDays at 3, the item for day 4 gets this style.
        if (checkedDays+1==item.getDay()){
            imageView.setImageResource(R.drawable.income_icon_diamond_true);
            helper.setBackgroundRes(R.id.signLinear, R.drawable.bg_item_sign_in2);
            helper.setBackgroundRes(R.id.desc, R.drawable.bg_item_sign_in_bottom2);
            helper.setTextColor(R.id.day, Color.parseColor("#FF8C2D"));
            helper.setTextColor(R.id.desc, mContext.getResources().getColor(R.color.white));

        }else if(item.isHasCheckIn()){
            imageView.setImageResource(R.drawable.income_icon_diamond_false);
            helper.setBackgroundRes(R.id.signLinear, R.drawable.bg_item_sign_in3);
            helper.setBackgroundRes(R.id.desc, R.drawable.bg_item_sign_in_bottom3);
            helper.setTextColor(R.id.day, Color.parseColor("#C2C9D7"));
            helper.setTextColor(R.id.desc, Color.parseColor("#C2C9D7"));

        }else{
            imageView.setImageResource(R.drawable.income_icon_diamond_true);
            helper.setBackgroundRes(R.id.signLinear, R.drawable.bg_item_sign_in);
            helper.setBackgroundRes(R.id.desc, R.drawable.bg_item_sign_in_bottom);
            helper.setTextColor(R.id.day, Color.parseColor("#874F21"));
            helper.setTextColor(R.id.desc, Color.parseColor("#874F21"));
        }
    }
}
