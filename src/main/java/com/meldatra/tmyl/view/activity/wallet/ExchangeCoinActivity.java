package com.meldatra.tmyl.view.activity.wallet;

import android.os.Bundle;

import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;

/**
 * 金币兑换: exchanging talent income for coins, opened from the wallet.
 */
public class ExchangeCoinActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet_text;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setToolbarTitle(R.string.coin_exchange);
    }
}
