/*
 * Binds each FateDayVO into a row with a circular avatar, the nickname and a check box that
 * mirrors the item's selected flag.
 */
package com.meldatra.tmyl.view.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.vo.FateDayVO;
import com.meldatra.tmyl.comm.ImageLoader;

import java.util.List;

/** Today's fate picks: avatar, nickname and whether the pick is selected for the greeting. */
public class TodayFateAdapter extends BaseQuickAdapter<FateDayVO, BaseViewHolder> {

    public TodayFateAdapter(int layoutResId, List<FateDayVO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, FateDayVO item) {
        ImageLoader.loadCircle(item.getAvatar(), holder.getView(R.id.item_todayfate_head));
        // The check box is set from the item on every bind, so a recycled row never keeps the
        // previous item's check.
        holder.setText(R.id.item_todayfate_nickname, item.getNickname());
        ((CheckBox) holder.getView(R.id.item_todayfate_cb)).setChecked(item.isSelected());
    }
}
