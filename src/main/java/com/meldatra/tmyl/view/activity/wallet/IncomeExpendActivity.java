package com.meldatra.tmyl.view.activity.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.ConsumeType;

/**
 * 收入明细 / 支出明细: the wallet's income or spending details, by type.
 */
public class IncomeExpendActivity extends BaseActivity {

    public static void start(Context context, ConsumeType type) {
        context.startActivity(new Intent(context, IncomeExpendActivity.class).putExtra("type", type));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet_text;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setToolbarTitle(getIntent().getSerializableExtra("type") == ConsumeType.INCOME ? R.string.income_detail : R.string.expend_detail);
    }
}
