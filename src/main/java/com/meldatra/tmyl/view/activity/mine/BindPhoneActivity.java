/*
 * Binds a phone number to the logged-in account in two steps. sendCode checks the number, starts
 * the button's countdown and requests an SMS code. bind checks the number and the code, then sends
 * both, with a loading dialog while the request runs. On success the number is written to the
 * stored user and saved, so MainActivity's onResume hides its banner, and the screen closes. Any
 * error dismisses the dialog and shows the message.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.meldatra.tmyl.bean.request.SmsCodeRequest;
import com.meldatra.tmyl.comm.ToastHelper;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.contract.PhoneBindContract;
import com.meldatra.tmyl.model.LoginRepo;
import com.meldatra.tmyl.network.ApiClient;

import io.reactivex.disposables.Disposable;

/**
 * The bind-phone screen the interceptor's status 123 and the task centre open: a logged-in user
 * gets an SMS code for a number and binds it to the account.
 */
public class BindPhoneActivity extends BaseActivity implements PhoneBindContract.View {
    private EditText phoneInput;
    private EditText codeInput;
    /**
     * The number sent with the bind request, kept so onBindFinish stores that one even if the
     * input changes meanwhile.
     */
    private String mobile;

    public static void start(Context context) {
        context.startActivity(new Intent(context, BindPhoneActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setToolbarTitle(R.string.bind_cell_phone_number);
        phoneInput = findViewById(R.id.bind_phone_input);
        codeInput = findViewById(R.id.bind_phone_code);
        TextView getCode = findViewById(R.id.bind_phone_get_code);
        getCode.setOnClickListener(v -> sendCode(getCode));
        findViewById(R.id.bind_phone_confirm).setOnClickListener(v -> bind());
    }

    /**
     * Returns the trimmed number only when it has exactly 11 characters; otherwise it shows a
     * toast and returns null. Only the length is checked.
     */
    private String phone() {
        String phone = phoneInput.getText().toString().trim();
        if (phone.length() != 11) {
            ToastHelper.getInstance().showToast(this, R.string.error_phone_invalid);
            return null;
        }
        return phone;
    }

    private void sendCode(TextView button) {
        String phone = phone();
        if (phone == null) {
            return;
        }
        // The countdown starts before the request, so it runs even when sending fails.
        new SendCodeCountdown(button, 60, 1).start();
        new LoginRepo().getSmsCode(new SmsCodeRequest(phone)).compose(RxUtils.bindToLifecycle(this))
                .subscribe(new ApiSubscriber<Boolean>() {
                    @Override
                    public void onFailure(ApiException e) {
                        onBindError(e.getErrorMessage());
                    }
                });
    }

    private void bind() {
        String phone = phone();
        String code = codeInput.getText().toString().trim();
        // The phone check comes first, so a bad number with an empty code shows only the phone
        // toast.
        if (phone == null) {
            return;
        }
        if (code.isEmpty()) {
            onBindError(getString(R.string.start_code_empty));
            return;
        }
        // Stored before the request so onBindFinish saves the number that was actually sent.
        mobile = phone;
        ApiClient.getInstance().create(SAPI.class).BindMobile(new BindMobileRequest(phone, code))
                .compose(RxUtils.bindToLifecycle(this))
                .subscribe(new ApiSubscriber<Boolean>() {
                    @Override
                    public void onStart(Disposable d) {
                        // The loading dialog opens when the request is subscribed; onBindFinish
                        // and onBindError both dismiss it.
                        onBindStart();
                    }

                    @Override
                    public void onSuccess(Boolean bound) {
                        onBindFinish();
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        onBindError(e.getErrorMessage());
                    }
                });
    }

    @Override
    public void onBindStart() {
        showLoadingDialog(R.string.waitting);
    }

    @Override
    public void onBindFinish() {
        dismissLoadingDialog();
        // Updates the in-memory user and persists it, so later reads see the mobile without asking
        // the server.
        UserManager.getInstance().getUser().setMobile(mobile);
        UserManager.getInstance().saveUser();
        ToastHelper.getInstance().showToast(this, R.string.bind_success);
        finish();
    }

    @Override
    public void onBindError(String error) {
        // Also reached from sendCode failures and the empty-code check, where no loading dialog
        // was opened.
        dismissLoadingDialog();
        ToastHelper.getInstance().showToast(this, error);
    }
}
