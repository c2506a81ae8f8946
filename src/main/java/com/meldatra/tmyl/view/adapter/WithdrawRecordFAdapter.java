/*
 * Binds each WithdrawRecordVO to a withdrawal-history row: the amount followed by the money unit,
 * the time, and a state label whose text and colour come from the WithdrawStateOld value. The
 * failure-reason line is shown only for FAILURE records, and only those records fill it with their
 * error message.
 */
package com.meldatra.tmyl.view.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.WithdrawStateOld;
import com.meldatra.tmyl.bean.vo.WithdrawRecordVO;

public class WithdrawRecordFAdapter extends BaseQuickAdapter<WithdrawRecordVO, BaseViewHolder> {


    public WithdrawRecordFAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, WithdrawRecordVO item) {
        bindRecord(helper,item);

    }


    protected void bindRecord(BaseViewHolder holder, WithdrawRecordVO item) {
        // Color.parseColor needs the state's colour string in a form it accepts, such as
        // "#RRGGBB"; any other value makes it throw IllegalArgumentException.
        holder.setText(R.id.item_withdrawrecord_amount,item.getAmount()+mContext.getString(R.string.unit_of_money))
                .setText(R.id.item_withdrawrecord_time,item.getTime())
                .setText(R.id.item_withdrawrecord_status,item.getState().getDesc())
                .setTextColor(R.id.item_withdrawrecord_status, Color.parseColor(item.getState().getColor()))
                .setGone(R.id.item_withdrawrecord_fail_reason,item.getState() == WithdrawStateOld.FAILURE)
        ;

        // The reason text is set only for failures, because the reason view is hidden in every
        // other state.
        if(item.getState() != null && item.getState() == WithdrawStateOld.FAILURE){
            holder.setText(R.id.item_withdrawrecord_fail_reason, mContext.getString(R.string.withdraw_record_failreson,item.getErrMsg()));
        }


    }

}
