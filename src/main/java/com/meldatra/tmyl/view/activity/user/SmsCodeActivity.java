/*
 * Shows the number from the "phoneNumber" extra, requests a code at once and starts the resend
 * countdown. Confirm checks the typed code, shows a loading dialog and then takes one of two paths
 * chosen by the "type" extra. The bind path calls SAPI.BindMobile and updates the cached user's
 * mobile. The login path calls LoginRepo and stores the returned user, then replaces the task with
 * either registration or the main screen. Both paths send a failure to showError, which closes the
 * dialog and toasts the server's message.
 */
package com.meldatra.tmyl.view.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.comm.lib.net.subscriber.ApiException;
import com.comm.lib.net.subscriber.ApiSubscriber;
import com.comm.lib.net.transformer.RxUtils;
import com.comm.lib.view.base.BaseActivity;
import com.comm.lib.view.widgets.SendCodeCountdown;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.request.BindMobileRequest;
import com.meldatra.tmyl.bean.request.LoginMobileRequest;
import com.meldatra.tmyl.bean.request.SmsCodeRequest;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.comm.DialogHelper;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.hybrid.HybridHelper;
import com.meldatra.tmyl.model.LoginRepo;
import com.meldatra.tmyl.network.ApiClient;

/**
 * The screen after the phone number: the SMS code sent to it, then login (or, with type "bind",
 * the number bound to the logged-in user). A user whose profile is still empty goes on to register.
 */
public class SmsCodeActivity extends BaseActivity {
    /**
     * Serves the code request and the login call; the bind call goes through ApiClient instead.
     */
    private final LoginRepo repo = new LoginRepo();
    private String phone;
    private String type;
    private EditText codeInput;
    private TextView resend;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sms_code;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        phone = getIntent().getStringExtra("phoneNumber");
        // Any value other than "bind", null included, takes the login path in confirm.
        type = getIntent().getStringExtra("type");
        ((TextView) findViewById(R.id.sms_code_phone)).setText(getString(R.string.start_code_sent_to, phone));
        codeInput = findViewById(R.id.sms_code_input);
        resend = findViewById(R.id.sms_code_resend);
        // Each tap restarts the countdown and asks the server for a new code.
        resend.setOnClickListener(v -> sendCode());
        findViewById(R.id.sms_code_confirm).setOnClickListener(v -> confirm());
        // The first code goes out as soon as the screen opens, without a tap.
        sendCode();
    }

    private void sendCode() {
        // The countdown starts before the request is sent, so it runs whether or not the request
        // succeeds.
        new SendCodeCountdown(resend, 60, 1).start();
        // Only failure is handled; a successful send changes nothing on screen.
        repo.getSmsCode(new SmsCodeRequest(phone)).compose(RxUtils.bindToLifecycle(this))
                .subscribe(new ApiSubscriber<Boolean>() {
                    @Override
                    public void onFailure(ApiException e) {
                        DialogHelper.getToaster().showToast(SmsCodeActivity.this, e.getErrorMessage());
                    }
                });
    }

    private void confirm() {
        // Trimming makes a whitespace-only entry count as empty, so it is rejected before any
        // request.
        String code = codeInput.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            DialogHelper.getToaster().showToast(this, R.string.start_code_empty);
            return;
        }
        // Every later path closes this dialog: bind success, login success and showError.
        showLoadingDialog(R.string.waitting);
        // Calling equals on the literal keeps a null type safe; null falls through to login.
        if ("bind".equals(type)) {
            ApiClient.getInstance().create(SAPI.class).BindMobile(new BindMobileRequest(phone, code)).compose(RxUtils.bindToLifecycle(this))
                    .subscribe(new ApiSubscriber<Boolean>() {
                        @Override
                        public void onSuccess(Boolean bound) {
                            dismissLoadingDialog();
                            // The cached user gets the new number first and is then persisted, so
                            // the stored copy matches.
                            UserManager.getInstance().getUser().setMobile(phone);
                            UserManager.getInstance().saveUser();
                            DialogHelper.getToaster().showToast(SmsCodeActivity.this, R.string.bind_success);
                            finish();
                        }

                        @Override
                        public void onFailure(ApiException e) {
                            showError(e.getErrorMessage());
                        }
                    });
            // Without this return the login request would also run after a bind.
            return;
        }
        repo.loginMobile(new LoginMobileRequest(phone, code)).compose(RxUtils.bindToLifecycle(this))
                .subscribe(new ApiSubscriber<UserInfoBean>() {
                    @Override
                    public void onSuccess(UserInfoBean user) {
                        dismissLoadingDialog();
                        // The returned user is stored before the next screen starts.
                        UserManager.getInstance().saveUser(user);
                        // A null gender marks an unfinished profile, which goes to registration
                        // with the phone and code. Otherwise the main screen opens. NEW_TASK with
                        // CLEAR_TASK removes the login screens from the back stack.
                        startActivity((user.getGender() == null ? HybridHelper.getRegisterIntent(SmsCodeActivity.this, phone, code)
                                : new Intent(SmsCodeActivity.this, HybridHelper.getMainActivityClass()))
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        finish();
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        showError(e.getErrorMessage());
                    }
                });
    }

    /**
     * Shared failure path for bind and login.
     */
    private void showError(String message) {
        dismissLoadingDialog();
        DialogHelper.getToaster().showToast(this, message);
    }
}
