/*
 * Puts a BaseQuickAdapter on the list, then asks the presenter for the first page of paid orders
 * with refresh set. The presenter answers through showRecharge, which replaces or appends rows
 * depending on that flag, or through onRechargeError, which toasts. Each row shows the order's
 * name, its amount with the money unit appended, and its time.
 */
package com.meldatra.tmyl.view.activity.wallet;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.RechargeRecordResponse;
import com.meldatra.tmyl.comm.ToastHelper;
import com.meldatra.tmyl.contract.RechargeRecordContract;
import com.meldatra.tmyl.presenter.RechargeRecordPresenter;

/**
 * 充值记录：the user's paid orders, newest first.
 */
public class RechargeRecordActivity extends BaseActivity<RechargeRecordPresenter> implements RechargeRecordContract.RechargeView {
    /**
     * Created with the activity, so it exists before initView attaches it to the list.
     */
    private final BaseQuickAdapter<RechargeRecordResponse.Record, BaseViewHolder> adapter =
            new BaseQuickAdapter<RechargeRecordResponse.Record, BaseViewHolder>(R.layout.item_recharge_record) {
                @Override
                protected void convert(BaseViewHolder helper, RechargeRecordResponse.Record item) {
                    // The amount and the unit string are joined with no separator, for example 30
                    // and the unit give "30" then the unit.
                    helper.setText(R.id.item_recharge_record_name, item.getName())
                            .setText(R.id.item_recharge_record_amount, item.getAmount() + mContext.getString(R.string.unit_of_money))
                            .setText(R.id.item_recharge_record_time, item.getTime());
                }
            };

    @Override
    public RechargeRecordPresenter createPresenter() {
        return new RechargeRecordPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge_record;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setToolbarTitle(R.string.recharge_record);
        ((RecyclerView) findViewById(R.id.recharge_record_list)).setAdapter(adapter);
        // true asks for a refresh, so the first result replaces the adapter's contents.
        presenter.loadRecharge(true);
    }

    @Override
    public void onRechargeStart() {
    }

    @Override
    public void showRecharge(RechargeRecordResponse response, boolean refresh) {
        // A refresh replaces every row; any other page is appended after the rows already shown.
        if (refresh) {
            adapter.replaceData(response.getList());
        } else {
            adapter.addData(response.getList());
        }
    }

    @Override
    public void onRechargeError(String message) {
        ToastHelper.getInstance().showToast(this, message);
    }
}
