/*
 * Collects a phone number either for logging in or, when a non-empty "type" extra is passed, for
 * binding a number, and titles the screen to match. The confirm button is enabled only once the
 * input has settled at 11 or more characters. Tapping it validates the number, then may show a
 * dialog that starts the READ_PHONE_STATE request. Every path that continues ends in
 * finishWithPhone, which hands the trimmed number and the type to the next screen and closes this
 * one. Permission results are passed on to LoginPermissionHandler.
 */
package com.meldatra.tmyl.view7.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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

public class V7LoginMobileActivity extends BaseActivity {

    @BindView(R.id.login_mobile_back)
    ImageView loginMobileBack;
    @BindView(R.id.login_mobile_title)
    TextView loginMobileTitle;
    @BindView(R.id.login_mobile_register)
    TextView loginMobileRegister;
    @BindView(R.id.login_phone_number)
    EditText loginPhoneNumber;
    @BindView(R.id.login_confirm)
    TextView loginConfirm;
    @BindView(R.id.iv_edit_clear)
    ImageView ivEditClear;
    private String type;

    @Override
    public int getLayoutId() {
        // Status-bar setup runs here, as a side effect of the layout id being requested.
        ImmersionBar.with(this)
                .init();
        return R.layout.activity_loginmobile_v7;
    }

    @Override
    @SuppressLint("CheckResult")
    public void initView(Bundle bundle) {
        // The same value is passed on unchanged in finishWithPhone, so in login mode the next
        // screen receives null or "".
        type = getIntent().getStringExtra("type");
        if (TextUtils.isEmpty(type)) {
            loginMobileTitle.setText(R.string.account_login_number);
            // logging in: the screens left from before (a logged-out or expired login) close under it
            ActivityStack.getInstance().finishAllExcept(getClass());
        } else {
            loginMobileTitle.setText(R.string.bind_cell_phone_number);
        }
        // Starts disabled because an empty field fails the length rule, and the first debounced
        // value only arrives after 300 ms.
        loginConfirm.setEnabled(false);
        // The value is re-checked only after 300 ms without typing. debounce emits on a background
        // scheduler, so the result is moved to the main thread before it touches the button.
        RxTextView.textChanges(loginPhoneNumber)
                .debounce(300L, TimeUnit.MILLISECONDS)
                .observeOn(RxUtils.mainThread())
                .subscribe(this::updateConfirmState);

        // Runs on every change with no debounce, so the clear icon appears on the first character
        // and hides as soon as the field is empty.
        loginPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) {
                    ivEditClear.setVisibility(View.GONE);
                } else {
                    ivEditClear.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void updateConfirmState(CharSequence __) throws Exception {
        // This checks length only. "1380013800" (10 chars) leaves the button disabled, while 11 or
        // more chars enable it. The real format check happens on confirm.
        loginConfirm.setEnabled(__ != null && __.length() >= 11);
    }

    @OnClick({R.id.login_mobile_back, R.id.login_mobile_register, R.id.login_confirm, R.id.iv_edit_clear})
    @SingleClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_edit_clear:
                // Clearing the text fires both listeners: the icon hides at once, and the confirm
                // button is disabled 300 ms later.
                loginPhoneNumber.setText("");
                break;
            case R.id.login_mobile_back:
                goBack();
                break;
            case R.id.login_confirm:
                // checkPhoneValid supplies the rule and onPhoneConfirmed is the continuation.
                Validator.validate(this::checkPhoneValid, this::onPhoneConfirmed);
                break;
            default:
                break;
        }
    }

    private void checkPhoneValid() throws Exception {
        TextValidator.phone(loginPhoneNumber, true)
                .check(R.string.error_phone_invalid);
    }

    /**
     * Called after the phone number is validated.
     * Checks READ_PHONE_STATE permission before proceeding.
     */
    private void onPhoneConfirmed(Boolean valid) throws Exception {
        // The dialog appears only when PermissionUtils still wants to ask and the permission is
        // not held. The fully qualified name avoids a clash with the imported PermissionUtils of
        // the same simple name.
        if (PermissionUtils.shouldAskPhoneState() && !permissions.dispatcher.PermissionUtils.hasSelfPermissions(this, Manifest.permission.READ_PHONE_STATE)) {
            // Permission not granted yet — explain and request it
            showPermissionDialog();
        } else {
            // Otherwise proceed directly
            finishWithPhone();
        }
    }

    /**
     * Shared exit for every path, including the permission outcomes.
     */
    private void finishWithPhone() {
        Bundle bundle = new Bundle();
        // Surrounding spaces are dropped, so " 13800138000 " is sent as "13800138000".
        bundle.putString("phoneNumber", loginPhoneNumber.getText()
                .toString()
                .trim());
        bundle.putString("type", type);
        // The report is made before navigation on every exit.
        AppActivityReporter.getInstance().reportChooseMobileReg();
        openActivity(HybridHelper.getNextActivity(), bundle);
        // Finishing means back from the next screen does not return here.
        finish();
    }

    void finishWithoutPermission() {
        finishWithPhone();
    }

    /**
     * Show READ_PHONE_STATE permission dialog; either button starts the permission request.
     */
    void showPermissionDialog() {
        // The cancel label is null, and both listener methods start the same request, so the
        // dialog itself offers no way to skip it.
        DialogHelper.getInstance()
                .showCommonDialog(this, R.mipmap.ic_launcher, getString(R.string.hint_permission), getString(R.string.des_permission_readphone, "附近单身聊"), null, getString(R.string.go_open_p), new CommonDialog.Listener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        LoginPermissionHandler.requestPhoneState(V7LoginMobileActivity.this);
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        LoginPermissionHandler.requestPhoneState(V7LoginMobileActivity.this);
                    }
                });
    }

    void onPermissionDenied() {
        // The question is recorded as asked before continuing, and the number goes on whether or
        // not permission was granted.
        PermissionUtils.setPhoneStateAsked();
        finishWithPhone();
    }

    void onPermissionSkipped() {
        PermissionUtils.setPhoneStateAsked();
        finishWithPhone();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // super runs first, then the result is passed on with this activity as the target.
        LoginPermissionHandler.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
