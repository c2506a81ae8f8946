/*
 * Drives a registration screen that gathers gender, nickname, birthday, an optional avatar and
 * privacy consent into one SaveRegRequest, then submits it through RegisterPresenter2. Choosing a
 * gender or tapping refresh asks the presenter for a random nickname, and showRandomNickName
 * writes the nickname and birthday back into both the views and the request. On confirm, register
 * validates the input, loadDeviceToken fetches a device-check token, and doRegister decides how a
 * phone number is attached before saveRegister is called. A face-verify reply parks the returned
 * user in pendingUserInfo until a HeadAuthEvent arrives on RxBus and submitRealPerson finishes.
 * Avatar picking runs picker, then crop, then compression, and ends by setting headFile.
 */
package com.meldatra.tmyl.view.activity.user;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.bus.RxBus;
import com.comm.lib.util.DateUtils;
import com.comm.lib.util.FileUtils;
import com.comm.lib.util.KeyboardUtils;
import com.comm.lib.util.MainHandler;
import com.comm.lib.util.ScreenUtils;
import com.comm.lib.validate.core.ValidateException;
import com.comm.lib.validate.core.Validator;
import com.comm.lib.validate.rule.TextValidator;
import com.comm.lib.view.base.BaseActivity;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.media.compress.CompressResult;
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
import com.meldatra.tmyl.comm.DeviceCheckManager;
import com.meldatra.tmyl.comm.DialogHelper;
import com.meldatra.tmyl.comm.GlobalConfigManager;
import com.meldatra.tmyl.comm.ImageLoader;
import com.meldatra.tmyl.comm.ResultCallback;
import com.meldatra.tmyl.comm.PermissionUtils;
import com.meldatra.tmyl.comm.PhotoPicker;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.contract.RegisterContract;
import com.meldatra.tmyl.hybrid.HybridHelper;
import com.meldatra.tmyl.model.RealPersonManager;
import com.meldatra.tmyl.presenter.RegisterPresenter2;
import com.meldatra.tmyl.view.activity.mine.HeadAuth2Activity;
import com.meldatra.tmyl.view.activity.other.PrivacyActivity;
import com.meldatra.tmyl.view.widget.dialog.CommonDialog;
import com.yalantis.ucrop.UCrop;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;

public class V2RegisterOnekeyActivity extends BaseActivity implements RegisterContract.OnekeyView {
    @Override
    public int getLayoutId() {
        return R.layout.activity_v2register;
    }

    /**
     * Taken when the activity object is built. Each confirm that passes validation subtracts it
     * from the current time to fill regWait, so the value covers the whole time on the screen up
     * to that confirm: opened at 10000 ms and confirmed at 45000 ms gives 35000.
     */
    private long startTime = System.currentTimeMillis();
    /**
     * Holds the "token" intent extra, which is separate from the device-check token that
     * loadDeviceToken hands to doRegister. doRegister checks whether this field is empty to decide
     * whether a female registrant must go through the one-key login flow.
     */
    private String token;

    /**
     * Every use of presenter in this class casts it to RegisterPresenter2, so the object returned
     * here must be of that type.
     */
    public RegisterPresenter2 createPresenter() {
        return new RegisterPresenter2();
    }

    /**
     * One mutable request is shared by every step and is never recreated. Values from an earlier
     * attempt, such as the device-check token, mobile or code, stay in it and are sent again on a
     * retry unless a later step overwrites them.
     */
    private SaveRegRequest regRequest = new SaveRegRequest();

    @BindView(R.id.register_phone)
    LinearLayout register_phone;

    @BindView(R.id.male_cb)
    ImageView maleCb;

    @BindView(R.id.male_head)
    ImageView maleHead;

    @BindView(R.id.male_txt)
    TextView maleTxt;

    @BindView(R.id.female_cb)
    ImageView femaleCb;

    @BindView(R.id.female_head)
    ImageView femaleHead;

    @BindView(R.id.female_txt)
    TextView femaleTxt;

    @BindView(R.id.login_agreement_service)
    TextView loginAgreementService;
    @BindView(R.id.login_privacy)
    CheckBox loginPrivacy;
    @BindView(R.id.login_privacy_ll)
    LinearLayout loginPrivacyLl;
    @BindView(R.id.login_user_privacy)
    TextView loginUserPrivacy;

    @BindView(R.id.register_nickname_refresh)
    ImageView registerNicknameRefresh;

    @BindView(R.id.register_nickname)
    EditText registerNickname;
    @BindView(R.id.register_head_hint)
    TextView registerHeadHint;
    @BindView(R.id.register_female)
    RadioButton registerFemale;
    @BindView(R.id.register_male)
    RadioButton registerMale;

    @BindView(R.id.register_birthday)
    TextView registerBirthday;
    @BindView(R.id.male)
    RelativeLayout male;
    @BindView(R.id.female)
    RelativeLayout female;
    @BindView(R.id.register_confirm)
    Button registerConfirm;
    @BindView(R.id.phone_tv)
    TextView phoneTV;

    @BindView(R.id.register_head)
    CircleImageView registerHead;

    /**
     * Created on first use in showPrivacyHint and reused afterwards; the consent checkbox listener
     * dismisses it once the box is checked.
     */
    private PopupWindow privacyPopup;
    /**
     * Null until compression succeeds in onZipResult. register requires it only for female
     * registrants, and it is passed to saveRegister even when null.
     */
    private File headFile;

    @OnClick({R.id.register_nickname_refresh, R.id.register_birthday, R.id.female, R.id.male, R.id.register_head, R.id.register_confirm, R.id.login_user_privacy, R.id.login_agreement_service})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_user_privacy:
                PrivacyActivity.start(this, Privacy.Privacy);
                break;

            case R.id.login_agreement_service:
                PrivacyActivity.start(this, Privacy.Register);
                break;

            case R.id.register_nickname_refresh:
                ((RegisterPresenter2) presenter).loadRandomNickName(registerMale.isChecked() ? Gender.MALE : Gender.FEMALE);
                break;

            case R.id.register_birthday:
                // The keyboard is hidden first so the date picker is not covered by it.
                KeyboardUtils.hideKeyboard(getActivity(), registerNickname);
                DialogHelper.getCommonDialogs().showTimePicker(this, (date, v) -> {
                    // The request stores the picked date's milliseconds, while the view shows only
                    // the yyyy-MM-dd form. A later showRandomNickName call can overwrite both.
                    regRequest.setBirth(date.getTime());
                    registerBirthday.setText(DateUtils.formatDate(date, "yyyy-MM-dd"));
                }, new boolean[]{true, true, true, false, false, false}, null, Calendar.getInstance());
                break;

            case R.id.male:
                selectGender(Gender.MALE);
                break;

            case R.id.female:
                selectGender(Gender.FEMALE);
                break;

            case R.id.register_head:
                // Request code 1 is matched in onActivityResult, which starts cropping of the
                // first picked photo.
                PhotoPicker.open(this, 1);
                break;

            case R.id.register_confirm:
                register();
                break;
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        setToolbarTitle("");
        if (bundle != null) {
            token = getIntent().getStringExtra("token");
            // A missing mobile or code becomes null, and doRegister treats an empty mobile as no
            // phone bound yet.
            regRequest.setMobile(bundle.getString("mobile", null));
            regRequest.setCode(bundle.getString("code", null));
        }

        // Leaving for the login screen finishes this activity, so nothing entered here is kept.
        setRightText(R.string.login, v -> {
            HybridHelper.openLogin(V2RegisterOnekeyActivity.this, null);
            finish();
        });

        // The starting consent state comes from the global config; unchecked means register stops
        // at the privacy hint.
        loginPrivacy.setChecked(GlobalConfigManager.getConfig().isAutoSelect());
        loginPrivacy.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                if (privacyPopup != null) {
                    privacyPopup.dismiss();
                }
            }
        });

        // The first selectGender call also sends the first random-nickname request, because
        // selectGender always calls the presenter.
        if (GlobalConfigManager.getConfig().isSelectFemale()) {
            selectGender(Gender.FEMALE);
        } else {
            selectGender(Gender.MALE);
        }

        // The soft keyboard is hidden both for the current window token and through the window's
        // input mode, so it does not open on entry.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(registerNickname.getWindowToken(), 0);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // The dialog is shown only when permission checking applies and READ_PHONE_STATE is not
        // yet granted.
        if (PermissionUtils.shouldCheckPermission()) {
            boolean hasPermission = permissions.dispatcher.PermissionUtils.hasSelfPermissions(V2RegisterOnekeyActivity.this, Manifest.permission.READ_PHONE_STATE);
            if (!hasPermission) {
                requestPhonePermission();
            }
        }
    }

    /**
     * Asks for a new nickname before storing the gender. When showRandomNickName is called with
     * the reply, it replaces whatever nickname and birthday the user had typed or picked.
     */
    private void selectGender(Gender gender) {
        ((RegisterPresenter2) presenter).loadRandomNickName(gender);
        regRequest.setGender(gender);
        (gender == Gender.MALE ? registerMale : registerFemale).setChecked(true);
        // Each branch styles the chosen card as active and resets the other one, so exactly one
        // card looks selected after each call.
        if (gender == Gender.MALE) {
            male.setBackgroundResource(R.drawable.bg_rect_blue2_male_true);
            maleHead.setImageResource(R.drawable.ic_male_true);
            maleTxt.setTextColor(Color.parseColor("#7E8AFD"));
            maleCb.setImageResource(R.drawable.ic_register_male);

            female.setBackgroundResource(R.drawable.bg_rect_blue2_male_false);
            femaleHead.setImageResource(R.drawable.ic_female_false);
            femaleTxt.setTextColor(Color.parseColor("#878787"));
            femaleCb.setImageResource(R.drawable.ic_register_false);
        } else {
            female.setBackgroundResource(R.drawable.bg_rect_blue2_female_true);
            femaleHead.setImageResource(R.drawable.ic_female_true);
            femaleTxt.setTextColor(Color.parseColor("#FD8DB1"));
            femaleCb.setImageResource(R.drawable.ic_register_female_true);

            male.setBackgroundResource(R.drawable.bg_rect_blue2_male_false);
            maleHead.setImageResource(R.drawable.ic_male_false);
            maleTxt.setTextColor(Color.parseColor("#878787"));
            maleCb.setImageResource(R.drawable.ic_register_false);
        }
    }

    private void register() {
        // Consent is checked before any field validation. Without it the user sees only the
        // shaking hint and a toast, and nothing is sent.
        if (!loginPrivacy.isChecked()) {
            showPrivacyHint();
            DialogHelper.getToast().showToast(this, R.string.hint_please_agree_privacy);
            return;
        }

        // The first lambda throws ValidateException when a check fails; the second lambda holds
        // the work done after all checks pass.
        Validator.validate(() -> {
            // Female registrants must pick an avatar; headFile is set only once a picked photo
            // has been cropped and compressed.
            if (regRequest.getGender() == Gender.FEMALE && headFile == null) {
                throw new ValidateException(getString(R.string.hint_please_upload_head_for_female));
            }

            TextValidator.of(registerNickname, true)
                    .check(R.string.hint_please_input_nickname);

            TextValidator.of(registerBirthday, true)
                    .check(R.string.hint_please_chose_birthday);
        }, verify -> {
            // The nickname is trimmed here, while the non-empty check above runs on the view's
            // text.
            regRequest.setNickname(registerNickname.getText().toString().trim());
            //收集注册等待时长
            regRequest.setRegWait(System.currentTimeMillis() - startTime);

            // Non-female registrants go straight to fetching the device token. For female
            // registrants loadDeviceToken runs only from the confirmation dialog's callback.
            if (regRequest.getGender() != Gender.FEMALE) {
                loadDeviceToken();
            } else {
                DialogHelper.getAppDialogs().showRegisterFemaleDialog(this, () -> {
                    loadDeviceToken();
                });
            }
        });
    }

    /**
     * If the popup is already showing it is dismissed, and then it is shown again at a freshly
     * computed position, so repeated taps move it rather than stacking copies.
     */
    private void showPrivacyHint() {
        //shake
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.shake);
        loginPrivacyLl.startAnimation(animation);
        if (privacyPopup != null && privacyPopup.isShowing()) {
            privacyPopup.dismiss();
        } else if (privacyPopup == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.popup_privacy, null);
            // The height is 50 dp converted to pixels. Passing false for focusable lets touches
            // still reach the checkbox while the popup is visible.
            privacyPopup = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtils.dp2px(this, 50.0F), false);
        }

        int[] location = new int[2];
        loginPrivacy.getLocationOnScreen(location);
        // The x position adds half the checkbox width and subtracts half the popup's getWidth. The
        // y position subtracts the popup height from the checkbox top: a checkbox top of 800 px
        // with a 150 px popup gives 650, which places the popup right above the box.
        privacyPopup.showAtLocation(loginPrivacy, Gravity.NO_GRAVITY, location[0] + loginPrivacy.getWidth() / 2 - privacyPopup.getWidth() / 2, location[1] - privacyPopup.getHeight());
    }

    /**
     * A failed token fetch does not stop registration, because doRegister is called with null and
     * the request goes out without a device-check token.
     */
    private void loadDeviceToken() {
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

    private void doRegister(String token) {
        // A mobile from the intent or from the bind-phone dialog lets the request go straight out
        // with that number.
        if (!TextUtils.isEmpty(regRequest.getMobile())) {
            //注册之前已经绑定了手机号
            regRequest.setDeviceCheckToken(token);
            ((RegisterPresenter2) presenter).saveRegister(regRequest, headFile);
        } else {
            // With no mobile and no token extra, only female registrants go through one-key login.
            // A male registrant in the same state falls through to the else branch and submits
            // with neither mobile nor one-key token.
            if (TextUtils.isEmpty(this.token) && regRequest.getGender() == Gender.FEMALE) {
                HybridHelper.oneKeyLogin(getActivity(), regRequest.getGender(), new ResultCallback() {
                    @Override
                    public void onStart() {
                        showLoadingDialog(R.string.waitting);
                    }

                    @Override
                    public void onPhoneVerified(String mobile) {
                        // The presenter call is posted through MainHandler, and the loading dialog
                        // from onStart is dismissed before saveRegister shows its own.
                        MainHandler.getInstance().post(() -> {
                            dismissLoadingDialog();
                            // Here token is the device-check token passed to doRegister, not the
                            // token field.
                            regRequest.setDeviceCheckToken(token);
                            regRequest.setMobile(mobile);
                            ((RegisterPresenter2) presenter).saveRegister(regRequest, headFile);
                        });
                    }

                    @Override
                    public void onSuccess(String oneKey) {
                        MainHandler.getInstance().post(() -> {
                            dismissLoadingDialog();
                            regRequest.setDeviceCheckToken(token);
                            regRequest.setMobileOneKeyToken(oneKey);
                            ((RegisterPresenter2) presenter).saveRegister(regRequest, headFile);
                        });
                    }

                    @Override
                    public void onFailure(String message) {
                        // Nothing is submitted, so the user can only retry by tapping confirm
                        // again.
                        dismissLoadingDialog();
                    }
                });
            } else {
                // The token extra, when present, is sent as the one-key token alongside whatever
                // device-check token was fetched.
                regRequest.setDeviceCheckToken(token);
                if (!TextUtils.isEmpty(this.token)) {
                    regRequest.setMobileOneKeyToken(this.token);
                }
                ((RegisterPresenter2) presenter).saveRegister(regRequest, headFile);
            }
        }
    }

    /**
     * Refreshes the phone details held inside regRequest; PhonePermissionHelper calls it through
     * its permission-check route.
     */
    void refreshPhoneInfo() {
        regRequest.refreshPhoneInfo();
    }

    /**
     * Both dialog buttons run the same permission-check route, so cancelling does not skip the
     * system permission request.
     */
    void requestPhonePermission() {
        DialogHelper.getAppDialogs().showCommonDialog(this, R.mipmap.ic_launcher, getString(R.string.hint_permission),
                getString(R.string.des_permission_readphone, "附近单身聊"), null,
                getString(R.string.go_open_p), new CommonDialog.Listener() {
                    @Override
                    public void onCancel(Dialog dialog) {
                        PhonePermissionHelper.refreshPhoneInfoWithPermissionCheck(V2RegisterOnekeyActivity.this);
                    }

                    @Override
                    public void onConfirm(Dialog dialog) {
                        PhonePermissionHelper.refreshPhoneInfoWithPermissionCheck(V2RegisterOnekeyActivity.this);
                    }
                });
    }

    /**
     * A first denial and a repeated denial are handled the same way.
     */
    void onPermissionDenied() {
        PermissionUtils.onPermissionDenied();
    }

    void onPermissionDeniedAgain() {
        PermissionUtils.onPermissionDenied();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results are forwarded to PhonePermissionHelper, which pairs them with the requests it
        // made.
        PhonePermissionHelper.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onNickNameError(String msg) {
        DialogHelper.getToast().showText(this, msg);
    }

    @Override
    public void showRandomNickName(RandomNickNameBean bean) {
        registerNickname.setText(bean.getNickname());
        regRequest.setBirth(bean.getBirth());
        registerBirthday.setText(DateUtils.format(bean.getBirth(), "yyyy-MM-dd"));
    }

    @Override
    public void onRegisterStart() {
        // The confirm button stays unclickable until onRegisterError or onRegisterSuccess runs,
        // which blocks duplicate submissions; showFaceVerify does not re-enable it.
        registerConfirm.setClickable(false);
        showLoadingDialog(R.string.submiting);
    }

    @Override
    public void onRegisterError(String msg, int code) {
        registerConfirm.setClickable(true);
        dismissLoadingDialog();
        DialogHelper.getToast().showText(V2RegisterOnekeyActivity.this, msg);

        // When code is 16, the user binds a phone in a dialog. The one-key token is then cleared
        // and doRegister is called again with the stored device-check token. Since mobile is now
        // set, the direct submit branch runs without new validation or a new token fetch. When
        // code is 118, the screen closes.
        if (code == 16) {
            DialogHelper.getAppDialogs().showMessageBindPhoneDialog(getActivity(), 2, (mobile, oneKey) -> {
                regRequest.setMobileOneKeyToken(null);
                regRequest.setMobile(mobile);
                regRequest.setCode(oneKey);
                doRegister(regRequest.getDeviceCheckToken());
            });
        } else if (code == 118) {
            finish();
        }
    }

    /**
     * Set only when the user accepts the face-verify dialog, and read by the HeadAuthEvent handler
     * and submitRealPerson; cleared when real-person submission fails.
     */
    private UserInfoBean pendingUserInfo;

    @Override
    public void showFaceVerify(FaceVerifyResponse faceVerifyResponse, UserInfoBean userInfo) {
        // Only the loading dialog is closed; cancelling leaves the user on this screen with
        // pendingUserInfo unchanged.
        dismissLoadingDialog();
        //弹开dialog进行实人认证
        DialogHelper.getCommonDialogs().showConfirmDialog(this,
                getString(R.string.hint),
                getString(R.string.hint_device_diff),
                getString(R.string.cancel),
                getString(R.string.go_auth), v -> {
                    // 去认证
                    pendingUserInfo = userInfo;
                    HeadAuth2Activity.start(getActivity());
                });
    }

    @Override
    public void onRegisterSuccess() {
        registerConfirm.setClickable(true);
        dismissLoadingDialog();
        HybridHelper.afterRegister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks or crops are ignored, so headFile keeps its previous value.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case 1:
                    ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                    // Only the first picked photo is cropped, into a newly named file in the image
                    // directory.
                    if (resultPhotos.size() > 0) {
                        File cropFile = new File(FileUtils.getImageDir(this).getAbsolutePath() + File.separator + FileUtils.createImageName());

                        UCrop.Options options = new UCrop.Options();
                        options.setToolbarColor(getResources().getColor(R.color.colorPrimary));
                        options.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
                        options.setToolbarWidgetColor(getResources().getColor(R.color.text_common_black));
                        // The crop is fixed to a 1:1 ratio, and its result comes back under
                        // UCrop.REQUEST_CROP.
                        UCrop.of(resultPhotos.get(0).uri, Uri.fromFile(cropFile))
                                .withAspectRatio(1, 1)
                                .withOptions(options)
                                .start(this);
                    }
                    break;

                case UCrop.REQUEST_CROP:
                    // The crop output is read from the result; headFile is replaced by the
                    // compressed file once compression finishes.
                    compressImage(UCrop.getOutput(data).getPath());
                    break;
            }
        }
    }

    @Override
    protected void registerEvents() {
        // Unlike the error-code path, this handler calls register after binding, so consent,
        // validation and the device-token fetch all run again.
        RxBus.subscribe(this, V2RegisterOneKeyBinPhoneEvent.class, event -> {
            DialogHelper.getAppDialogs().showMessageBindPhoneDialog(getActivity(), 2, (mobile, oneKey) -> {
                regRequest.setMobileOneKeyToken(null);
                regRequest.setMobile(mobile);
                regRequest.setCode(oneKey);
                register();
            });
        });
        RxBus.subscribe(this, HeadAuthEvent.class, event -> {
            if (event.isAuth()) {
                // pendingUserInfo is set only after the user confirms the face-verify dialog;
                // without it the auth event still shows success but nothing is submitted.
                if (pendingUserInfo != null) {
                    // The pending user is stored before real-person submission; submitRealPerson's
                    // onError then reloads the user from UserManager.
                    UserManager.getInstance().saveUser(pendingUserInfo);
                }
                DialogHelper.getToast().showToast(getActivity(), R.string.detection_successful);
                // submitRealPerson returns early without pendingUserInfo, so an auth event
                // arriving before onNeedFaceVerify set it submits nothing.
                MainHandler.getInstance().post(() -> submitRealPerson(event.getToken()));
            } else {
                DialogHelper.getToast().showToast(getActivity(), R.string.detection_failure);
            }
        });
    }

    /**
     * Uses the scene from the face-verify response held in pendingUserInfo together with the token
     * carried by the auth event.
     */
    private void submitRealPerson(String token) {
        if (pendingUserInfo == null) {
            return;
        }
        RealPersonRequest request = new RealPersonRequest();
        request.setScene(pendingUserInfo.getFaceVerifyResponse().getScene());
        request.setToken(token);

        RealPersonManager.getInstance().submit(request, new RequestCallback() {
            @Override
            public void onError(String msg) {
                // Clearing pendingUserInfo means a later successful auth event submits nothing
                // until a new face-verify reply sets it again.
                pendingUserInfo = null;
                UserManager.getInstance().loadUser();
                DialogHelper.getToast().showText(getActivity(), msg);
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(boolean success) {
                dismissLoadingDialog();
                // Marks the stored user as face-verified with showRoom off, saves it, then opens
                // the main screen and finishes this one.
                UserInfoBean userInfo = UserManager.getInstance().getUser();
                userInfo.setShowRoom(false);
                userInfo.setFaceVerify(true);
                UserManager.getInstance().saveUser(userInfo);

                DialogHelper.getToast().showToast(getActivity(), R.string.auth_success);
                openActivity(HybridHelper.getMainActivityClass());
                finish();
            }

            @Override
            public void onStart() {
                showLoadingDialog(R.string.waitting);
            }
        });
    }

    /**
     * The loading dialog shown here is dismissed in onZipResult, which the compressor's listener
     * calls.
     */
    private void compressImage(String filename) {
        showLoadingDialog(R.string.zipping);
        ImageCompressor.with(getActivity())
                .load(filename)
                .setCompress(true)
                .setListener(result -> onZipResult(result))
                .setThreshold(100L)
                .build()
                .start();
    }

    private void onZipResult(CompressResult result) {
        dismissLoadingDialog();
        // Only the first output path is used. An empty result shows an error and keeps any earlier
        // headFile.
        if (result.paths.size() > 0) {
            headFile = new File(result.paths.get(0));
            ImageLoader.loadImage(headFile.getAbsolutePath(), registerHead);
        } else {
            DialogHelper.getToast().showToast(getActivity(), R.string.error_pic_zipping);
        }
    }
}
