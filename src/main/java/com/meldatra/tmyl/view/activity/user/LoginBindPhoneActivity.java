/*
 * Asks the user to confirm a phone number for binding after login. initView takes the number and a
 * code from the intent, shows the number, underlines the authPhone link and starts a permission
 * request through PermissionHelper. Tapping login_mobile sends the number and code to
 * LoginBindPresenter, which reports back through onVerifyStart, onVerifyFailed and
 * onVerifySuccess. Success moves on to the main screen and closes this one. Tapping
 * login_other_phone instead opens the login screen with type "bind".
 */
package com.meldatra.tmyl.view.activity.user;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.aop.SingleClick;
import com.meldatra.tmyl.bean.request.VerifySmsCodeRequest;
import com.meldatra.tmyl.comm.DialogUtils;
import com.meldatra.tmyl.contract.LoginContract;
import com.meldatra.tmyl.hybrid.HybridHelper;
import com.meldatra.tmyl.presenter.LoginBindPresenter;
import com.comm.lib.view.base.BaseActivity;

public class LoginBindPhoneActivity extends BaseActivity<LoginBindPresenter> implements LoginContract.LoginBindView {
    @BindView(R.id.login_mobile)
    TextView loginMobile;

    @BindView(R.id.login_other_phone)
    TextView loginOtherPhone;

    @BindView(R.id.authPhone)
    TextView authPhone;

    @BindView(R.id.loginphoneAccount)
    TextView loginphoneAccount;

    /**
     * The bound phone and the code the user entered, handed on by the screen that opens this one.
     */
    String phone, code;

    @Override
    public int getLayoutId() {
        return R.layout.activity_loginbindphone;
    }

    @Override
    public LoginBindPresenter createPresenter() {
        return new LoginBindPresenter();
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        // getStringExtra gives null for a missing key, so without "mobile" the account text is
        // empty and the later request carries a null phone.
        phone = getIntent().getStringExtra("mobile");
        code = getIntent().getStringExtra("code");
        loginphoneAccount.setText(phone);
        // setFlags replaces the paint's whole flag set, leaving only the underline flag.
        authPhone.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // Results of the permission request come back through onRequestPermissionsResult below.
        PermissionHelper.requestWithCheck(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to PermissionHelper, which decides what to do with the grant outcome.
        PermissionHelper.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * 请求权限
     */
    void requestPermission() {
        // Forwards the grant to the presenter; nothing in this class calls it.
        presenter.onPermissionGranted();
    }

    /**
     * 隐藏登录方式
     */

    void hideLoginViews() {
        // Hides the shown number, the confirm button and the authPhone link.
        loginphoneAccount.setVisibility(View.GONE);
        loginMobile.setVisibility(View.GONE);
        authPhone.setVisibility(View.GONE);
    }

    /**
     * 隐藏验证手机号
     */

    void hideAuthViews() {
        // Hides the same three views as hideLoginViews.
        loginphoneAccount.setVisibility(View.GONE);
        loginMobile.setVisibility(View.GONE);
        authPhone.setVisibility(View.GONE);
    }

    @OnClick({R.id.login_mobile, R.id.login_other_phone})
    @SingleClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_mobile:
                // Built from the values captured in initView, not from anything the user edits on
                // this screen.
                VerifySmsCodeRequest request = new VerifySmsCodeRequest(phone, code);
                presenter.verifySmsCode(request);
                break;
            case R.id.login_other_phone:
                Bundle bundle = new Bundle();
                // The "type" extra carries "bind" so the opened login screen receives this flow's
                // mode.
                bundle.putString("type", "bind");
                openActivity(HybridHelper.getLoginActivityClass(), bundle);
                break;
        }
    }

    @Override
    public void onVerifyStart() {
        // The dialog shown here is dismissed by whichever of onVerifyFailed or onVerifySuccess
        // follows.
        showLoadingDialog(R.string.waitting);
    }

    @Override
    public void onVerifyFailed(String error) {
        dismissLoadingDialog();
        // The presenter's error text is shown as-is in a message dialog, and the user stays on
        // this screen to try again.
        DialogUtils.getInstance().showMessage(this, error);
    }

    @Override
    public void onVerifySuccess() {
        dismissLoadingDialog();
        openActivity(HybridHelper.getMainActivityClass());
        // Finishing after opening the main screen removes this screen from the back stack.
        finish();
    }
}
