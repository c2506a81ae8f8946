package com.meldatra.tmyl.view.activity.mine;

import android.os.Bundle;

import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;

/**
 * 达人认证: turning on talent income, which the wallet's coin exchange needs.
 */
public class TalentAuthActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet_text;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setToolbarTitle(R.string.talent_auth);
    }
}
