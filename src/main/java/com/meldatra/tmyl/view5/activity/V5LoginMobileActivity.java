/*
 * Collects a phone number, either for account login or for binding a number, and hands it on to
 * the next screen. The "type" extra picks the mode; the field's text, after typing pauses, enables
 * the confirm button. On confirm the number is validated, READ_PHONE_STATE is asked for when it is
 * still needed, and each outcome of that request ends in finishWithPhoneNumber. That method passes
 * the number and the same "type" to the activity HybridHelper chooses, then closes this one.
 */
package com.meldatra.tmyl.view5.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.meldatra.tmyl.bean.aop.SingleClick;
import com.meldatra.tmyl.comm.DialogHelper;
import com.meldatra.tmyl.comm.PermissionUtils;
import com.meldatra.tmyl.hybrid.HybridHelper;
import com.meldatra.tmyl.model.AppActivityReporter;
import com.meldatra.tmyl.view.widget.dialog.CommonDialog;

import java.util.concurrent.TimeUnit;

import top.androidman.SuperFrameLayout;

public class V5LoginMobileActivity extends BaseActivity {


    @BindView(R.id.login_mobile_back)
    ImageView loginMobileBack;
    @BindView(R.id.login_mobile_title)
    TextView loginMobileTitle;
    @BindView(R.id.login_mobile_register)
    TextView loginMobileRegister;
    @BindView(R.id.login_phone_number)
    EditText loginPhoneNumber;
    @BindView(R.id.register_onekey_fl)
    SuperFrameLayout loginPhoneNumberFl;
    @BindView(R.id.login_confirm)
    ImageView loginConfirm;

    private String type;

    @Override
    public int getLayoutId() {
        // The immersive status bar is set up as a side effect of looking up the layout, before the
        // layout id is returned.
        ImmersionBar.with(this).init();
        return R.layout.activity_loginmobile_v5;
    }

    @SuppressLint("CheckResult")
    @Override
    public void initView(Bundle savedInstanceState) {

        // A null or empty "type" means plain login. Any other value means binding a number, and
        // that value is forwarded unchanged in finishWithPhoneNumber.
        type = getIntent().getStringExtra("type");
        if (TextUtils.isEmpty(type)) {
            loginMobileTitle.setText(R.string.account_login);
            // logging in: the screens left from before (a logged-out or expired login) close under it
            ActivityStack.getInstance().finishAllExcept(getClass());
        } else {
            loginMobileTitle.setText(R.string.bind_cell_phone_number);
        }
        // The button starts disabled so an empty field can't be confirmed before the first
        // debounced text event arrives.
        loginConfirm.setEnabled(false);

        // Only the last text value after a 300 ms pause in typing gets through. debounce emits off
        // the main thread, so observeOn moves the result back to the main thread before it touches
        // the button.
        RxTextView.textChanges(loginPhoneNumber)
                .debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(RxUtils.mainThread())
                .subscribe(charSequence -> updateConfirmEnabled(charSequence));
    }

    // Confirm is enabled once at least 11 digits are entered
    private void updateConfirmEnabled(CharSequence charSequence) throws Exception {
        // Example: 10 characters keep the button disabled; typing the 11th enables it. Any
        // characters count, not only digits.
        loginConfirm.setEnabled(charSequence != null && charSequence.length() >= 11);
    }

    @SingleClick
    @OnClick({R.id.login_mobile_back, R.id.login_mobile_register, R.id.login_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_confirm: {
                Validator.validate(this::checkPhoneNumber, this::onPhonePermissionResult);
                break;
            }
            case R.id.login_mobile_back: {
                goBack();
                break;
            }
        }
    }

    private void checkPhoneNumber() throws Exception {
        // The string resource is the message used when the number fails the phone check.
        TextValidator.phone(loginPhoneNumber, true)
                .check(R.string.error_phone_invalid);
    }

    private void onPhonePermissionResult(Boolean aBoolean) throws Exception {

        // Ask for READ_PHONE_STATE first when it is still needed and not granted
        if (PermissionUtils.needPhoneStatePermission()
                && !com.meldatra.tmyl.comm.PermissionUtils.hasSelfPermissions(this, "android.permission.READ_PHONE_STATE")) {
            showPermissionDialog();
        } else {
            finishWithPhoneNumber();
        }
    }

    private void finishWithPhoneNumber() {
        Bundle bundle = new Bundle();
        // The number is trimmed so leading and trailing spaces are not passed on; the key names
        // are what the next screen reads.
        bundle.putString("phoneNumber", loginPhoneNumber.getText().toString().trim());

        // For plain login this stores a null or empty type, as read in initView.
        bundle.putString("type", type);

        AppActivityReporter.getInstance().reportChooseMobileReg();
        // The report is sent before the next screen is opened.
        openActivity(HybridHelper.getNextActivity(), bundle);

        // Finishing means that going back from the next screen does not return here.
        finish();
    }

    void onPermissionGranted() {
        finishWithPhoneNumber();
    }

    /**
     * Confirm and cancel both request the permission, so dismissing the dialog still leads to the
     * system prompt.
     */
    void showPermissionDialog() {
        DialogHelper.getInstance().showCommonDialog(this, R.mipmap.ic_launcher,
                getString(R.string.hint_permission),
                getString(R.string.des_permission_readphone, "附近单身聊"),
                null, getString(R.string.go_open_p),
                new CommonDialog.Listener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        PermissionHelper.requestPhoneStatePermission(V5LoginMobileActivity.this);
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        PermissionHelper.requestPhoneStatePermission(V5LoginMobileActivity.this);
                    }
                });
    }

    void onPermissionDenied() {
        // The refusal is recorded first, and then the flow goes on without the permission.
        PermissionUtils.onPhoneStatePermissionRefused();
        finishWithPhoneNumber();
    }

    void onPermissionCancelled() {
        // A cancelled request is treated the same as a refusal: it is recorded, then the flow
        // continues.
        PermissionUtils.onPhoneStatePermissionRefused();
        finishWithPhoneNumber();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request code and results go to PermissionHelper so the request started from the
        // dialog can be resolved.
        PermissionHelper.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
