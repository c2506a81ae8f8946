/*
 * Runs a sign-up screen where the user picks an avatar, nickname, gender and age, accepts the
 * terms, and sends the collected SaveRegRequest through RegisterPresenter2, which answers through
 * the OnekeyView callbacks. A submit goes through register() for checks, then requestDeviceToken()
 * and doRegister(). doRegister() chooses between saving with a mobile and code, running a one-key
 * login step first, or saving directly. regRequest is the shared state that the steps, dialogs and
 * error retries write into before saving. If the server asks for face verification, the returned
 * user waits in pendingUserInfo until a HeadAuthEvent arrives, and submitRealPerson() then
 * finishes the flow.
 */
package com.meldatra.tmyl.view6.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.comm.lib.bus.RxBus;
import com.comm.lib.util.DateUtils;
import com.comm.lib.util.FileUtils;
import com.comm.lib.util.KeyboardUtils;
import com.comm.lib.util.MainHandler;
import com.comm.lib.validate.core.ValidateException;
import com.comm.lib.validate.core.Validator;
import com.comm.lib.validate.rule.TextValidator;
import com.comm.lib.view.base.BaseActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.media.compress.ImageCompressor;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.emums.Privacy;
import com.meldatra.tmyl.bean.request.RealPersonRequest;
import com.meldatra.tmyl.bean.request.SaveRegRequest;
import com.meldatra.tmyl.bean.response.FaceVerifyResponse;
import com.meldatra.tmyl.bean.response.RandomNickNameBean;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.bean.rxbus.HeadAuthEvent;
import com.meldatra.tmyl.bean.rxbus.V2RegisterOneKeyBinPhoneEvent;
import com.meldatra.tmyl.callback.RequestCallback;
import com.meldatra.tmyl.comm.PhotoPicker;
import com.meldatra.tmyl.comm.ImageLoader;
import com.meldatra.tmyl.comm.DeviceCheckManager;
import com.meldatra.tmyl.comm.DialogHelper;
import com.meldatra.tmyl.comm.GlobalConfigManager;
import com.meldatra.tmyl.comm.ResultCallback;
import com.meldatra.tmyl.comm.PermissionUtils;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.contract.RegisterContract;
import com.meldatra.tmyl.hybrid.HybridHelper;
import com.meldatra.tmyl.model.FaceVerifyModel;
import com.meldatra.tmyl.presenter.RegisterPresenter2;
import com.meldatra.tmyl.utils.SpanUtils;
import com.meldatra.tmyl.view.activity.mine.HeadAuth2Activity;
import com.meldatra.tmyl.view.activity.other.PrivacyActivity;
import com.meldatra.tmyl.view.widget.dialog.CommonDialog;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * 一键注册页
 *
 * 布局：activity_v6registeronekey
 */
public class V6RegisterOnekeyActivity extends BaseActivity implements RegisterContract.OnekeyView {

    // ====== UI ======
    @BindView(R.id.register_head)
    ImageView registerHead;
    @BindView(R.id.register_nickname)
    EditText registerNickname;
    @BindView(R.id.register_nickname_refresh)
    ImageView registerNicknameRefresh;
    @BindView(R.id.register_gender)
    RadioGroup registerGender;
    @BindView(R.id.register_male)
    RadioButton registerMale;
    @BindView(R.id.register_female)
    RadioButton registerFemale;
    @BindView(R.id.register_birthday)
    TextView registerBirthday;
    @BindView(R.id.register_privacy_cb)
    CheckBox registerPrivacyCb;
    @BindView(R.id.register_privacy_tv)
    TextView registerPrivacyTv;
    @BindView(R.id.register_confirm)
    TextView registerConfirm;
    @BindView(R.id.register_back)
    ImageView registerBack;
    @BindView(R.id.register_login)
    TextView registerLogin;

    // ====== 业务字段 ======
    private String token;
    /**
     * Holds every value collected on this screen; gender, birth, nickname, tokens and phone data
     * are all set on it before each saveRegister call.
     */
    private SaveRegRequest regRequest = new SaveRegRequest();
    private OptionsPickerView timePicker;
    /**
     * Set when the activity object is created, so register() can send the milliseconds spent on
     * this screen as regWait.
     */
    private long startTime = System.currentTimeMillis();
    /**
     * Avatar to upload: first the cropped file, then the compressed copy once compression
     * succeeds; stays null until a crop finishes.
     */
    private File headFile;
    /**
     * Crop output path, chosen before the crop screen opens so the crop-result branch knows where
     * the image was written.
     */
    private File cropFile;
    private UserInfoBean pendingUserInfo; // 认证前暂存的用户信息

    @Override
    public RegisterPresenter2 createPresenter() {
        return new RegisterPresenter2();
    }

    @Override
    public int getLayoutId() {
        // The status-bar setup runs here as a side effect while the base class asks for the layout
        // id.
        ImmersionBar.with(this).init();
        return R.layout.activity_v6registeronekey;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            // The one-key token is read from the intent; mobile and code default to null when
            // absent, and doRegister() later branches on whether they are empty.
            this.token = getIntent().getStringExtra("token");
            this.regRequest.setMobile(bundle.getString("mobile", null));
            this.regRequest.setCode(bundle.getString("code", null));
        }

        // 按配置决定隐私协议是否默认勾选
        registerPrivacyCb.setChecked(GlobalConfigManager.getConfig().isAutoSelect());

        // 性别选择
        registerGender.setOnCheckedChangeListener((group, checkedId) -> {
            // Both radio buttons route through setGender, which reloads a random nickname, so
            // switching gender replaces the nickname and age already shown.
            if (checkedId == R.id.register_male) {
                setGender(Gender.MALE);
            } else if (checkedId == R.id.register_female) {
                setGender(Gender.FEMALE);
            }
        });

        // 隐私协议文本
        SpanUtils.with(registerPrivacyTv)
                .append("\u540c\u610f").setForegroundColor(Color.parseColor("#747C83"))
                .append("\u7528\u6237\u534f\u8bae").setForegroundColor(Color.parseColor("#5957F6"))
                .setClickSpan(new ClickableSpan() {
                    // An empty updateDrawState keeps the span from applying the default link
                    // colour and underline, so the foreground colours set above stay visible.
                    @Override
                    public void onClick(View widget) {
                        PrivacyActivity.start(getActivity(), Privacy.Register);
                    }
                    @Override
                    public void updateDrawState(TextPaint ds) {}
                })
                .append("\u548c").setForegroundColor(Color.parseColor("#747C83"))
                .append("\u9690\u79c1\u653f\u7b56").setForegroundColor(Color.parseColor("#5957F6"))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        PrivacyActivity.start(getActivity(), Privacy.Privacy);
                    }
                    @Override
                    public void updateDrawState(TextPaint ds) {}
                })
                .create();

        // 权限申请
        if (PermissionUtils.shouldRequest() && !permissions.dispatcher.PermissionUtils.hasSelfPermissions(this, Manifest.permission.READ_PHONE_STATE)) {
            showPhonePermissionDialog();
        }

        ((RegisterPresenter2) this.presenter).initAges();
        // Sets MALE at the end of setup so regRequest always has a gender and a first random
        // nickname, even if the radio listener never fires.
        setGender(Gender.MALE); // 默认
    }

    @Override
    protected void registerEvents() {
        RxBus.subscribe(this, V2RegisterOneKeyBinPhoneEvent.class, aVoid -> {
            // When this event arrives, a bind-phone dialog opens, and the entered phone and code
            // restart the full submit through onOneKeyBindPhone.
            DialogHelper.getInstance().showMessageBindPhoneDialog(getActivity(), 2, this::onOneKeyBindPhone);
        });
        RxBus.subscribe(this, HeadAuthEvent.class, auth -> {
            // Reached after HeadAuth2Activity reports a result; on success the user held by
            // showFaceVerify is stored before the real-person check is sent.
            if (auth.isAuth()) {
                if (pendingUserInfo != null) {
                    UserManager.getInstance().saveUser(pendingUserInfo);
                }
                DialogHelper.getToast().showToast(getActivity(), R.string.detection_successful);
                // Posting to the main handler runs submitRealPerson after the event callback
                // returns, so its dialogs and toasts run on the main thread.
                MainHandler.getInstance().post(() -> submitRealPerson(auth.getToken()));
            } else {
                DialogHelper.getToast().showToast(getActivity(), R.string.detection_failure);
            }
        });
    }

    // ===== 点击事件 =====

    @OnClick({R.id.register_back, R.id.register_head, R.id.register_birthday, R.id.register_nickname_refresh,
            R.id.register_confirm, R.id.register_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.register_back:
                goBack();
                break;
            case R.id.register_head:
                PhotoPicker.open(this, 1);
                break;
            case R.id.register_birthday:
                KeyboardUtils.hideKeyboard(getActivity(), registerNickname);
                // The field is assigned from the dialog's return value, and both button lambdas
                // read it later, when the picker is already showing.
                timePicker = DialogHelper.getInstance().showWheelDialog(this, getString(R.string.age),
                        ((RegisterPresenter2) presenter).getAges(), 10,
                        (option1, option2, option3, v) -> {
                            String age = ((RegisterPresenter2) presenter).getAges().get(option1);
                            Calendar instance = Calendar.getInstance();
                            // The chosen age string is subtracted from the current year and the
                            // rest of the current time is kept; if age 25 is picked in year Y,
                            // birth becomes the same moment in year Y−25.
                            instance.set(Calendar.YEAR, instance.get(Calendar.YEAR) - Integer.parseInt(age));
                            regRequest.setBirth(instance.getTime().getTime());
                            registerBirthday.setText(age);
                            timePicker.dismiss();
                        },
                        v -> { timePicker.returnData(); timePicker.dismiss(); });
                break;
            case R.id.register_nickname_refresh:
                ((RegisterPresenter2) this.presenter).loadRandomNickName(registerMale.isChecked() ? Gender.MALE : Gender.FEMALE);
                break;
            case R.id.register_confirm:
                register();
                break;
            case R.id.register_login:
                HybridHelper.openLogin(this, null);
                // The login screen replaces this one, so this activity is closed right after
                // opening it.
                finish();
                break;
        }
    }

    /**
     * Stops with a toast when the terms box is unchecked, then validates and submits; female users
     * need an avatar, and every user needs non-empty nickname and birthday texts.
     */
    private void register() {
        if (!registerPrivacyCb.isChecked()) {
            DialogHelper.getToast().showToast(this, R.string.hint_please_agree_privacy);
            return;
        }
        Validator.validate(
                () -> {
                    if (this.regRequest.getGender() == Gender.FEMALE && headFile == null) {
                        throw new ValidateException(getString(R.string.hint_please_upload_head_for_female));
                    }
                    TextValidator.of(registerNickname, true).check(R.string.hint_please_input_nickname);
                    TextValidator.of(registerBirthday, true).check(R.string.hint_please_chose_birthday);
                },
                aBoolean -> {
                    // The nickname is trimmed only here, after validation has already checked the
                    // raw field.
                    this.regRequest.setNickname(registerNickname.getText().toString().trim());
                    this.regRequest.setRegWait(System.currentTimeMillis() - startTime);
                    // Any gender other than FEMALE goes straight to the device token; female users
                    // must confirm an extra dialog, which then calls requestDeviceToken.
                    if (regRequest.getGender() != Gender.FEMALE) {
                        requestDeviceToken();
                    } else {
                        DialogHelper.getInstance().showRegisterFemaleDialog(this,
                                this::requestDeviceToken);
                    }
                }
        );
    }

    private void setGender(Gender gender) {
        ((RegisterPresenter2) this.presenter).loadRandomNickName(gender);
        this.regRequest.setGender(gender);
    }

    /**
     * Registration goes on whether the device check succeeds or not; a failure only means
     * doRegister receives a null device token.
     */
    private void requestDeviceToken() {
        DeviceCheckManager.getInstance().fetchToken(new DeviceCheckManager.Callback() {
            @Override
            public void onSuccess(String token) {
                doRegister(token);
            }
            @Override
            public void onFailure() {
                doRegister(null);
            }
        });
    }

    /**
     * With a mobile number present, the request carries mobile and code. With no one-key token and
     * a FEMALE gender, a one-key login runs first. Any other case saves with whatever one-key
     * token exists, which may be none.
     */
    private void doRegister(String deviceToken) {
        if (!TextUtils.isEmpty(regRequest.getMobile())) {
            regRequest.setDeviceCheckToken(deviceToken);
            ((RegisterPresenter2) presenter).saveRegister(regRequest, headFile);
        } else if (TextUtils.isEmpty(token) && regRequest.getGender() == Gender.FEMALE) {
            HybridHelper.oneKeyLogin(getActivity(), regRequest.getGender(), new ResultCallback() {
                @Override
                public void onStart() { showLoadingDialog(R.string.waitting); }
                @Override
                public void onFinish() { dismissLoadingDialog(); }
                @Override
                public void onFailure(String s) {
                    // A failed one-key login still saves, with only the device token attached.
                    MainHandler.getInstance().post(() -> submitDeviceToken(deviceToken));
                }
                private void submitDeviceToken(String device) {
                    dismissLoadingDialog();
                    regRequest.setDeviceCheckToken(device);
                    ((RegisterPresenter2) presenter).saveRegister(regRequest, headFile);
                }
                @Override
                public void onSuccess(String s) {
                    // On success the string returned by the one-key login is sent as the mobile
                    // one-key token next to the device token.
                    MainHandler.getInstance().post(() -> submitOneKeyTokens(deviceToken, s));
                }
                private void submitOneKeyTokens(String device, String oneKey) {
                    dismissLoadingDialog();
                    regRequest.setDeviceCheckToken(device);
                    regRequest.setMobileOneKeyToken(oneKey);
                    ((RegisterPresenter2) presenter).saveRegister(regRequest, headFile);
                }
            });
        } else {
            regRequest.setDeviceCheckToken(deviceToken);
            if (!TextUtils.isEmpty(token)) {
                regRequest.setMobileOneKeyToken(token);
            }
            ((RegisterPresenter2) presenter).saveRegister(regRequest, headFile);
        }
    }

    private void onOneKeyBindPhone(String phone, String code) {
        // The one-key token is cleared so the server uses the entered phone and code, and
        // register() then repeats the terms check, validation and device-token fetch.
        this.regRequest.setMobileOneKeyToken(null);
        this.regRequest.setMobile(phone);
        this.regRequest.setCode(code);
        this.register();
    }

    void refreshPhoneInfo() {
        // Invoked through the permissions dispatcher once READ_PHONE_STATE handling allows it; the
        // request object collects phone details itself.
        regRequest.refreshPhoneInfo();
    }

    void showPhonePermissionDialog() {
        DialogHelper.getInstance().showCommonDialog(this,
                R.mipmap.ic_launcher,
                getString(R.string.hint_permission),
                getString(R.string.des_permission_readphone, "\u9644\u8fd1\u5355\u8eab\u804a"),
                null,
                getString(R.string.go_open_p),
                new CommonDialog.Listener() {
                    @Override
                    public void onCancel(Dialog dialog) {
                        // Cancel and confirm both go through the same permission check, so closing
                        // the dialog either way still leads to the system request.
                        V6RegisterOnekeyActivityPermissionsDispatcher.refreshPhoneInfoWithPermissionCheck(V6RegisterOnekeyActivity.this);
                    }
                    @Override
                    public void onConfirm(Dialog dialog) {
                        V6RegisterOnekeyActivityPermissionsDispatcher.refreshPhoneInfoWithPermissionCheck(V6RegisterOnekeyActivity.this);
                    }
                });
    }

    void onPermissionDenied() {
        // Denial and the skipped case are both recorded the same way through PermissionUtils.
        PermissionUtils.recordDenied();
    }

    void onPermissionSkipped() {
        PermissionUtils.recordDenied();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to the dispatcher so it can call refreshPhoneInfo or one of the denial
        // handlers.
        V6RegisterOnekeyActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    // ===== RegisterContract.View 实现 =====

    @Override
    public void onNickNameError(String msg) {
        DialogHelper.getToast().showText(this, msg);
    }

    @Override
    public void showRandomNickName(RandomNickNameBean randomNickName) {
        registerNickname.setText(randomNickName.getNickname());
        // A new random nickname also brings a birth value, which overwrites any age picked earlier
        // and refills the birthday field with the age worked out from that date.
        regRequest.setBirth(randomNickName.getBirth());
        registerBirthday.setText(DateUtils.getAge(DateUtils.format(randomNickName.getBirth(), "yyyy-MM-dd")));
    }

    @Override
    public void onRegisterStart() {
        // The confirm button stays disabled until the error, face-verify or success callback
        // re-enables it, which blocks double submits.
        registerConfirm.setClickable(false);
        showLoadingDialog(R.string.submiting);
    }

    @Override
    public void onRegisterError(String msg, int code) {
        registerConfirm.setClickable(true);
        dismissLoadingDialog();
        DialogHelper.getToast().showText(this, msg);
        // For code 16 the user enters a phone and code, and doRegister runs again with the stored
        // device token, skipping the terms check, validation and the female dialog. Code 118
        // closes the screen.
        if (code == 16) {
            DialogHelper.getInstance().showMessageBindPhoneDialog(getActivity(), 2, (phone, code1) -> {
                this.regRequest.setMobileOneKeyToken(null);
                this.regRequest.setMobile(phone);
                this.regRequest.setCode(code1);
                doRegister(this.regRequest.getDeviceCheckToken());
            });
        } else if (code == 118) {
            finish();
        }
    }

    @Override
    public void showFaceVerify(FaceVerifyResponse faceVerifyResponse, UserInfoBean userInfo) {
        // The loading dialog is closed and confirm re-enabled before the prompt; the user info is
        // only kept if the user accepts and goes to verification.
        registerConfirm.setClickable(true);
        dismissLoadingDialog();
        DialogHelper.getAlert().showConfirmDialog(this,
                getString(R.string.hint),
                getString(R.string.hint_device_diff),
                getString(R.string.cancel),
                getString(R.string.go_auth),
                v -> {
                    pendingUserInfo = userInfo;
                    HeadAuth2Activity.start(getActivity());
                });
    }

    @Override
    public void onRegisterSuccess() {
        registerConfirm.setClickable(true);
        dismissLoadingDialog();
        // HybridHelper decides the next screen after a successful save.
        HybridHelper.afterRegister(this);
    }

    // ===== 头像选择回调 =====

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode) {
            // Request code 1 matches the PhotoPicker.open call; only the first picked photo is
            // cropped, and it is cropped square.
            if (requestCode == 1) {
                ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                if (resultPhotos.size() > 0) {
                    cropFile = new File(FileUtils.getCacheDir(this).getAbsolutePath()
                            + File.separator + FileUtils.createFileName());
                    UCrop.Options options = new UCrop.Options();
                    options.setToolbarColor(getResources().getColor(R.color.colorPrimary));
                    options.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
                    options.setToolbarWidgetColor(getResources().getColor(R.color.text_common_black));
                    // The crop result lands in cropFile, which the request-code-69 branch then
                    // compresses; cropFile is set before cropping so that branch can find the
                    // output path.
                    UCrop.of(resultPhotos.get(0).uri, Uri.fromFile(cropFile))
                            .withAspectRatio(1, 1)
                            .withOptions(options)
                            .start(this);
                }
            } else if (requestCode == UCrop.REQUEST_CROP) {
                // headFile points at the uncompressed crop at once, so it is set even if
                // compression later fails.
                headFile = cropFile;
                compressPhoto(headFile.getAbsolutePath());
            }
        }
    }

    private void compressPhoto(String path) {
        showLoadingDialog(R.string.zipping);
        ImageCompressor.with(getActivity())
                .load(path)
                .setCompress(true)
                .setListener(result -> {
                    dismissLoadingDialog();
                    // When compression returns no path, a toast appears and headFile stays as the
                    // uncompressed crop.
                    if (result.paths.size() > 0) {
                        headFile = new File(result.paths.get(0));
                        ImageLoader.load(headFile.getAbsolutePath(), registerHead);
                    } else {
                        DialogHelper.getToast().showToast(getActivity(), R.string.error_pic_zipping);
                    }
                })
                .setThreshold(100)
                .build()
                .start();
    }

    private void submitRealPerson(String token) {
        RealPersonRequest realPersonRequest = new RealPersonRequest();
        // The scene comes from the face-verify response inside pendingUserInfo, so this needs
        // showFaceVerify to have stored a user first.
        realPersonRequest.setScene(pendingUserInfo.getFaceVerifyResponse().getScene());
        realPersonRequest.setToken(token);
        FaceVerifyModel.getInstance().realPersonAuth(realPersonRequest, new RequestCallback() {
            @Override
            public void onStart() {
                showLoadingDialog(R.string.waitting);
            }
            @Override
            public void onSuccess(boolean success) {
                dismissLoadingDialog();
                // After the server accepts the check, the saved user is marked face-verified with
                // showRoom off and stored again before the main screen opens.
                UserInfoBean userInfo = UserManager.getInstance().getUser();
                userInfo.setShowRoom(false);
                userInfo.setFaceVerify(true);
                UserManager.getInstance().saveUser(userInfo);

                DialogHelper.getToast().showToast(getActivity(), R.string.auth_success);
                openActivity(HybridHelper.getMainActivityClass());
                finish();
            }
            @Override
            public void onError(String msg) {
                // A failed check drops the held user and logs out, so the saved session does not
                // stay on an unverified account.
                pendingUserInfo = null;
                UserManager.getInstance().logout(getActivity());
                DialogHelper.getToast().showText(getActivity(), msg);
                dismissLoadingDialog();
            }
        });
    }
}
