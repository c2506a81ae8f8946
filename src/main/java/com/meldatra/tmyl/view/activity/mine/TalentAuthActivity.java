/*
 * Turns on talent income for the current user from a one-line hint screen that reuses the wallet
 * text layout. Tapping the toolbar's right text sends a SwitchTalentIncomeRequest with true. On
 * success, the value the server returns is stored on the cached user and saved, and the screen
 * closes. On failure, a toast shows the error and the screen stays open for another try.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.os.Bundle;
import android.widget.TextView;

import com.comm.lib.net.subscriber.ApiException;
import com.comm.lib.net.subscriber.ApiSubscriber;
import com.comm.lib.net.transformer.RxUtils;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.request.SwitchTalentIncomeRequest;
import com.meldatra.tmyl.comm.ToastHelper;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.model.TalentIncomeSwitchModel;

/**
 * 达人认证: turning on talent income, which the wallet's coin exchange needs. Once the server has
 * turned it on, the saved user has it and the screen closes.
 */
public class TalentAuthActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet_text;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setToolbarTitle(R.string.talent_auth);
        ((TextView) findViewById(R.id.wallet_text)).setText(R.string.talent_auth_hint);
        // Each tap builds a new model and request, and bindToLifecycle ties the call to this
        // screen's lifecycle.
        setRightText(R.string.talent_auth_open, v -> new TalentIncomeSwitchModel().switchTalentIncome(new SwitchTalentIncomeRequest(true))
                .compose(RxUtils.bindToLifecycle(this))
                .subscribe(new ApiSubscriber<Boolean>() {
                    @Override
                    public void onSuccess(Boolean enabled) {
                        // The server's returned flag is stored, not the requested true, so a false
                        // reply is saved as false.
                        UserManager.getInstance().getUser().setEnableTalentIncome(enabled);
                        UserManager.getInstance().saveUser();
                        finish();
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        ToastHelper.getInstance().showToast(TalentAuthActivity.this, e.getErrorMessage());
                    }
                }));
    }
}
