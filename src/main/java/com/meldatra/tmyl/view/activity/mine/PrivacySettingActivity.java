/*
 * Shows the app's privacy settings: four permission rows that report whether each permission is
 * held, plus rows for cancelling the account and unbinding WeChat. Text that depends only on the
 * app name is filled once in initData. Permission status and the WeChat row's visibility are
 * recomputed in onResume, so they reflect changes made while the user was away from this screen.
 * Account cancellation and unbinding each go through a confirm dialog and then a
 * PrivacySettingPresenter call. Their results arrive through the Start, Error and Success
 * callbacks of PrivacyContract.PrivacyView, which show and dismiss the loading dialog.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.app.ActivityStack;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.aop.SingleClick;
import com.meldatra.tmyl.comm.DialogHelper;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.contract.PrivacyContract;
import com.meldatra.tmyl.hybrid.HybridHelper;
import com.meldatra.tmyl.presenter.PrivacySettingPresenter;
import com.comm.lib.view.base.BaseActivity;

import io.rong.callkit.util.PermissionPageUtils;

import permissions.dispatcher.PermissionUtils;

public class PrivacySettingActivity extends BaseActivity implements PrivacyContract.PrivacyView {

    @BindView(R.id.privacy_setting_location)
    TextView privacySettingLocation;
    @BindView(R.id.privacy_setting_location_enable)
    TextView privacySettingLocationEnable;
    @BindView(R.id.privacy_setting_camera)
    TextView privacySettingCamera;
    @BindView(R.id.privacy_setting_camera_enable)
    TextView privacySettingCameraEnable;
    @BindView(R.id.privacy_setting_file)
    TextView privacySettingFile;
    @BindView(R.id.privacy_setting_file_enable)
    TextView privacySettingFileEnable;
    @BindView(R.id.privacy_setting_record)
    TextView privacySettingRecord;
    @BindView(R.id.privacy_setting_record_enable)
    TextView privacySettingRecordEnable;
    @BindView(R.id.privacy_logout)
    LinearLayout privacyLogout;
    @BindView(R.id.privacy_logout_wx)
    LinearLayout privacyLogoutWx;


    @Override
    public PrivacySettingPresenter createPresenter() {
        return new PrivacySettingPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setToolbarTitle(R.string.privacy_setting);
        updatePrivacyTexts();
    }

    @SingleClick
    @OnClick({R.id.privacy_setting_location_enable_ll, R.id.privacy_setting_camera_enable_ll,
            R.id.privacy_setting_file_enable_ll, R.id.privacy_setting_record_enable_ll, R.id.privacy_logout, R.id.privacy_logout_wx})
    public void onViewClicked(View view) {
        // All four permission rows share one action, the same jumpPermissionPage call, whichever
        // row was tapped.
        switch (view.getId()) {
            case R.id.privacy_setting_location_enable_ll:
            case R.id.privacy_setting_camera_enable_ll:
            case R.id.privacy_setting_file_enable_ll:
            case R.id.privacy_setting_record_enable_ll:
                new PermissionPageUtils(this).jumpPermissionPage();
                break;
            case R.id.privacy_logout:
                // Only the confirm button gets a callback. It leads to confirmLogout, which still
                // asks for more input before the presenter is called.
                DialogHelper.getCommonDialog().showConfirmDialog(
                        this,
                        getString(R.string.logout_hint),
                        getString(R.string.logout_is_confirm),
                        getString(R.string.cancel),
                        getString(R.string.logout2),
                        view1 -> confirmLogout(view1)
                );
                break;
            case R.id.privacy_logout_wx:
                // The WeChat row is visible only when the user has a stored openid (see
                // refreshPermissionStatus). Confirming goes straight to the presenter with no
                // further step.
                DialogHelper.getCommonDialog().showConfirmDialog(
                        this,
                        getString(R.string.logout_hint),
                        getString(R.string.unbind_weChat_msg),
                        getString(R.string.cancel),
                        getString(R.string.logout2),
                        view1 -> unbindWechat(view1)
                );
                break;
        }
    }

    private void confirmLogout(View view) {
        // An empty or missing mobile sends the user to the bind-phone dialog instead of
        // cancelling. Otherwise the verification dialog is shown with the number, and the string
        // it hands back is passed on as the code for cancelAccount.
        final String mobile = UserManager.getInstance().getUser().getMobile();
        // The stored mobile may be the literal text "null" when none is bound
        if (TextUtils.isEmpty(mobile) || mobile.equals("null")) {
            DialogHelper.getAppDialog().showLogoutBindphoneDialog(this);
        } else {
            DialogHelper.getAppDialog().showLogoffVerify(this, mobile, s -> {
                doLogout(s);
            });
        }
    }

    private void doLogout(String code) {
        ((PrivacySettingPresenter) presenter).cancelAccount(code);
    }


    private void unbindWechat(View view) {
        ((PrivacySettingPresenter) presenter).unbindWx();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, not just the first open, so a permission granted or
        // revoked elsewhere shows up when the user comes back.
        refreshPermissionStatus();
    }

    /**
     * Each label is a format string that takes the app name as its argument.
     */
    private void updatePrivacyTexts() {
        privacySettingLocation.setText(getString(R.string.privacy_location, getString(R.string.app_name)));
        privacySettingCamera.setText(getString(R.string.privacy_camera, getString(R.string.app_name)));
        privacySettingFile.setText(getString(R.string.privacy_file, getString(R.string.app_name)));
        privacySettingRecord.setText(getString(R.string.privacy_record, getString(R.string.app_name)));
    }

    private void refreshPermissionStatus() {
        // Each row checks a single permission: location means fine location, and the file row
        // means write access to external storage. A row reads opened only if that one permission
        // is granted; otherwise it shows the to-settings text.
        boolean locationGranted = PermissionUtils.hasSelfPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION);
        boolean cameraGranted = PermissionUtils.hasSelfPermissions(this, Manifest.permission.CAMERA);
        boolean fileGranted = PermissionUtils.hasSelfPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        boolean audioGranted = PermissionUtils.hasSelfPermissions(this, Manifest.permission.RECORD_AUDIO);
        privacySettingLocationEnable.setText(getString(locationGranted ? R.string.opened : R.string.tosetting));
        privacySettingCameraEnable.setText(getString(cameraGranted ? R.string.opened : R.string.tosetting));
        privacySettingFileEnable.setText(getString(fileGranted ? R.string.opened : R.string.tosetting));
        privacySettingRecordEnable.setText(getString(audioGranted ? R.string.opened : R.string.tosetting));
        // An empty or null openid hides the unbind row. onUnbindWxSuccess stores an empty string,
        // so the row stays hidden on later resumes.
        String wxOpenid = UserManager.getInstance().getUser().getWxOpenid();
        if (TextUtils.isEmpty(wxOpenid)) {
            privacyLogoutWx.setVisibility(View.GONE);
        } else {
            privacyLogoutWx.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCancelAccountStart() {
        // Paired with dismissLoadingDialog in both the Error and Success callbacks.
        showLoadingDialog(R.string.waitting);
    }

    @Override
    public void onCancelAccountError(String msg) {
        dismissLoadingDialog();
        DialogHelper.getToast().showText(PrivacySettingActivity.this, msg);
    }

    @Override
    public void onCancelAccountSuccess() {
        dismissLoadingDialog();
        DialogHelper.getToast().showTextRes(PrivacySettingActivity.this, R.string.logoff_success);
        // First finishes the activities held in ActivityStack, then opens the login activity that
        // HybridHelper names.
        ActivityStack.getInstance().finishAll();
        openActivity(HybridHelper.getLoginActivityClass());
    }

    @Override
    public void onUnbindWxStart() {
        showLoadingDialog(R.string.waitting);
    }

    @Override
    public void onUnbindWxError(String msg) {
        dismissLoadingDialog();
        DialogHelper.getToast().showText(this, msg);
    }

    @Override
    public void onUnbindWxSuccess() {
        dismissLoadingDialog();
        // The row is hidden at once. The openid is also cleared and saved, so
        // refreshPermissionStatus keeps the row hidden on the next resume.
        privacyLogoutWx.setVisibility(View.GONE);
        DialogHelper.getToast().showText(this, getString(R.string.logout_wx_success));
        UserManager.getInstance().getUser().setWxOpenid("");
        UserManager.getInstance().saveUser();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_privacy;
    }
}
