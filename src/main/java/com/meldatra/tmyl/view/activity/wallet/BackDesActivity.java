/*
 * Shows the wallet text layout under the VIP terms title; it has no other behaviour.
 */
package com.meldatra.tmyl.view.activity.wallet;

import android.os.Bundle;

import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;

/**
 * The VIP terms the buy-VIP screens link to.
 */
public class BackDesActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet_text;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setToolbarTitle(R.string.vip_terms);
    }
}
