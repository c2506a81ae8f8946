/*
 * Screen that collects a phone number, either to log in or, when the launching intent carries a
 * non-empty "type" extra, to bind a number. Typing feeds a debounced stream that enables the
 * confirm button. Confirming runs the phone validator, then decides whether to ask about the
 * read-phone-state permission. Along the non-settings paths, the trimmed number and type go in a
 * bundle to the activity HybridHelper picks next, and this screen finishes.
 */
package com.meldatra.tmyl.view6.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.net.transformer.RxUtils;
import com.comm.lib.validate.core.Validator;
import com.comm.lib.validate.rule.TextValidator;
import com.comm.lib.view.base.BaseActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.comm.lib.app.ActivityStack;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.comm.DialogHelper;
import com.meldatra.tmyl.comm.PermissionUtils;
import com.meldatra.tmyl.hybrid.HybridHelper;
import com.meldatra.tmyl.model.AppActivityReporter;
import com.meldatra.tmyl.view.widget.dialog.CommonDialog;

import java.util.concurrent.TimeUnit;

public class V6LoginMobileActivity extends BaseActivity {

    @BindView(R.id.login_mobile_back)
    ImageView loginMobileBack;
    @BindView(R.id.login_mobile_title)
    TextView loginMobileTitle;
    @BindView(R.id.login_mobile_register)
    TextView loginMobileRegister;
    @BindView(R.id.login_phone_number)
    EditText loginPhoneNumber;
    @BindView(R.id.register_onekey_fl)
    LinearLayout loginPhoneNumberFl;
    @BindView(R.id.login_confirm)
    TextView loginConfirm;

    /**
     * Null or empty selects login mode; any other value selects bind mode and is forwarded
     * unchanged to the next screen.
     */
    private String type;

    @Override
    public int getLayoutId() {
        ImmersionBar.with(this).init();
        return R.layout.activity_loginmobile_v6;
    }

    @Override
    @SuppressLint("CheckResult")
    public void initView(Bundle bundle) {
        type = getIntent().getStringExtra("type");
        if (TextUtils.isEmpty(type)) {
            loginMobileTitle.setText(R.string.account_login_number);
            // logging in: the screens left from before (a logged-out or expired login) close under it
            ActivityStack.getInstance().finishAllExcept(getClass());
        } else {
            loginMobileTitle.setText(R.string.bind_cell_phone_number);
        }
        // Starts disabled; RxBinding also emits the current text on subscription, so any prefilled
        // text is judged after the first 300 ms.
        loginConfirm.setEnabled(false);
        // Enable the confirm button once at least 11 digits have been entered
        RxTextView.textChanges(loginPhoneNumber).debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(RxUtils.mainThread())
                .subscribe(sequence -> {
                    // Runs after observeOn because debounce delivers on RxJava's computation
                    // scheduler, and the button may only be changed on the UI thread.
                    updateConfirmEnabled(sequence);
                });
    }

    private void updateConfirmEnabled(CharSequence sequence) throws Exception {
        // Counts characters, not digits, so "138 0000 000" (12 characters) enables the button; the
        // phone rule checked on confirm decides validity.
        loginConfirm.setEnabled(sequence != null && sequence.length() >= 11);
    }

    @OnClick({R.id.login_mobile_back, R.id.login_mobile_register, R.id.login_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_mobile_back:
                goBack();
                break;
            case R.id.login_confirm:
                // The first lambda states the phone rule for Validator; the second receives a
                // Boolean and moves on to the permission step.
                Validator.validate(() -> {
                    verifyPhoneNumber();
                }, b -> {
                    handleReadPhonePermission(b);
                });
                break;
        }
    }

    private void verifyPhoneNumber() throws Exception {
        TextValidator.phone(loginPhoneNumber, true).check(R.string.error_phone_invalid);
    }

    private void handleReadPhonePermission(Boolean t) throws Exception {
        // The dialog appears only when PermissionUtils says to ask and READ_PHONE_STATE is not yet
        // granted; otherwise the number is forwarded at once.
        if (PermissionUtils.shouldAskReadPhone() && !permissions.dispatcher.PermissionUtils.hasSelfPermissions(
                this, "android.permission.READ_PHONE_STATE")) {
            showReadPhonePermissionDialog();
        } else {
            returnPhoneNumberAndFinish();
        }
    }

    private void returnPhoneNumberAndFinish() {
        Bundle bundle = new Bundle();
        // "type" is null in login mode, which the receiving screen must tolerate.
        bundle.putString("phoneNumber", loginPhoneNumber.getText().toString().trim());
        bundle.putString("type", type);
        AppActivityReporter.getInstance().reportChooseMobileReg();
        // Finishing after opening means Back from the next screen does not return here.
        openActivity(HybridHelper.getNextActivity(), bundle);
        finish();
    }

    void returnWithoutPermission() {
        returnPhoneNumberAndFinish();
    }

    void showReadPhonePermissionDialog() {
        DialogHelper.getInstance().showCommonDialog(this, R.mipmap.ic_launcher,
                getString(R.string.hint_permission),
                getString(R.string.des_permission_readphone, "\u9644\u8fd1\u5355\u8eab\u804a"),
                null, getString(R.string.go_open_p), new CommonDialog.Listener() {

                    @Override
                    public void onConfirm(Dialog dialog) {
                        // This branch does not call returnPhoneNumberAndFinish, so the screen
                        // stays open while the user is in settings.
                        V6PermissionHelper.openAppSettings(V6LoginMobileActivity.this);
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        // Dismissing the dialog records the denial and still forwards the number.
                        onPermissionCancelled();
                    }
                });
    }

    void onPermissionDenied() {
        PermissionUtils.recordPermissionDenied();
        returnPhoneNumberAndFinish();
    }

    void onPermissionCancelled() {
        PermissionUtils.recordPermissionDenied();
        returnPhoneNumberAndFinish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
            String[] permissions,
            int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only requestCode and grantResults are passed on; the permissions array goes just to the
        // base implementation.
        V6PermissionHelper.handlePermissionResult(this, requestCode, grantResults);
    }
}
