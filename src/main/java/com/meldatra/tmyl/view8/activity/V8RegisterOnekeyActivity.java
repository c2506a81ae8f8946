/*
 * Runs a sign-up screen where the user picks a gender, avatar, nickname and age and accepts the
 * privacy terms, then sends one SaveRegRequest through the presenter. The request object is filled
 * in step by step as the user interacts, and the same object is reused for every submit and
 * resubmit. A submit goes through register, then input validation, then a confirm dialog for
 * female users, then a device-check token fetch, and finally submitWithDeviceToken, which picks
 * the route by whichever phone credential is present. Presenter callbacks drive the results: an
 * error can reopen phone binding, and a face-verify answer continues through HeadAuth2Activity and
 * a HeadAuthEvent.
 */
package com.meldatra.tmyl.view8.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.comm.lib.util.DateUtils;
import com.comm.lib.util.FileUtils;
import com.comm.lib.util.MainHandler;
import com.comm.lib.util.ScreenUtils;
import com.comm.lib.view.base.BaseActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.media.compress.ImageCompressor;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.aop.SingleClick;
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
import com.meldatra.tmyl.comm.ImageLoader;
import com.meldatra.tmyl.comm.DialogHelper;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.comm.DeviceCheckManager;
import com.meldatra.tmyl.comm.GlobalConfigManager;
import com.meldatra.tmyl.comm.PhotoPicker;
import com.meldatra.tmyl.comm.PermissionUtils;
import com.meldatra.tmyl.comm.ResultCallback;
import com.meldatra.tmyl.contract.RegisterContract;
import com.meldatra.tmyl.model.UserModel;
import com.meldatra.tmyl.presenter.RegisterPresenter2;
import com.meldatra.tmyl.hybrid.HybridHelper;
import com.meldatra.tmyl.view.activity.mine.HeadAuth2Activity;
import com.meldatra.tmyl.view.activity.other.PrivacyActivity;
import com.meldatra.tmyl.view.widget.dialog.CommonDialog;
import com.yalantis.ucrop.UCrop;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;

import top.androidman.SuperButton;

public class V8RegisterOnekeyActivity extends BaseActivity
  implements RegisterContract.OnekeyView {
  /**
   * Created on the first submit attempt without agreement and reused after that; checking the
   * agreement box dismisses it.
   */
  private PopupWindow privacyPopup;
  @BindView(R.id.fl_sex_female)
  FrameLayout flSexFemale;
  @BindView(R.id.fl_sex_man)
  FrameLayout flSexMan;
  @BindView(R.id.iv_edit_header)
  ImageView ivEditHeader;
  @BindView(R.id.login_privacy)
  CheckBox loginPrivacy;
  @BindView(R.id.login_privacy_ll)
  LinearLayout loginPrivacyLl;
  @BindView(R.id.login_user_privacy)
  TextView loginUserPrivacy;
  @BindView(R.id.login_agreement_service)
  TextView loginAgreementService;
  @BindView(R.id.register_head)
  CircleImageView registerHead;
  @BindView(R.id.register_nickname)
  EditText registerNickname;
  @BindView(R.id.register_nickname_refresh)
  SuperButton registerNicknameRefresh;
  @BindView(R.id.register_birthday)
  TextView registerBirthday;
  @BindView(R.id.register_confirm)
  Button registerConfirm;
  /**
   * Kept in step with regRequest's gender by updateGender, and passed to the presenter when a
   * random nickname is requested.
   */
  private Gender gender;
  /**
   * The only request object on this screen; every submit path mutates and resends it, so fields
   * set earlier, such as the device-check token, carry into retries.
   */
  private SaveRegRequest regRequest = new SaveRegRequest();
  private OptionsPickerView birthdayPicker;
  private String token;
  /**
   * Set when the activity object is constructed; onRegisterInputChecked sends the elapsed
   * milliseconds as regWait.
   */
  private long regStartTime = System.currentTimeMillis();
  /**
   * Null until a crop finishes, then replaced by the compressed file when compression succeeds; a
   * female registration is rejected while it is null.
   */
  private File headImageFile;
  /**
   * Destination of the UCrop output; a new file name is created for each picked photo.
   */
  private File cropFile;

  @SingleClick
  @OnClick({R.id.fl_sex_female, R.id.fl_sex_man, R.id.iv_edit_header, R.id.register_head, R.id.register_nickname_refresh, R.id.login_agreement_service, R.id.login_user_privacy, R.id.register_confirm, R.id.register_birthday, R.id.register_login})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.fl_sex_female:
        updateGender(Gender.FEMALE);
        break;
      case R.id.fl_sex_man:
        updateGender(Gender.MALE);
        break;
      case R.id.iv_edit_header:
      case R.id.register_head:
        // Request code 1 is the one handled in onActivityResult to start the square crop.
        PhotoPicker.open(this, 1);
        break;
      case R.id.register_nickname_refresh:
        ((RegisterPresenter2) presenter).loadRandomNickName(gender);
        break;
      case R.id.login_agreement_service:
        PrivacyActivity.start(this, Privacy.Register);
        break;
      case R.id.login_user_privacy:
        PrivacyActivity.start(this, Privacy.Privacy);
        break;
      case R.id.register_confirm:
        register();
        break;
      case R.id.register_birthday:
        com.comm.lib.util.KeyboardUtils.hideKeyboard(getActivity(), registerNickname);
        // The wheel shows the presenter's age strings, and the selected index is resolved against
        // the same list again in onBirthdaySelected, so that list must stay unchanged while the
        // picker is open.
        birthdayPicker = DialogHelper.getInstance().showWheelDialog(this, getString(R.string.age),
          ((RegisterPresenter2) presenter).getAges(), 10,
          (options1, option2, options3, v) -> onBirthdaySelected(options1),
          v -> onBirthdayCancelled(v)
        );
        break;
      case R.id.register_login:
        // Hands over to the login flow and closes this screen, so returning from login does not
        // land back here.
        HybridHelper.openLogin(this, null);
        finish();
        break;
    }
  }

  @Override
  public RegisterPresenter2 createPresenter() {
    return new RegisterPresenter2();
  }


  @Override
  public  int getLayoutId() {

    // Runs as a side effect each time the layout id is requested.
    ImmersionBar.with(this).init();
      return R.layout.activity_v8registeronekey;
  }

  /**
   * Set only when the user agrees to go to face authentication; the HeadAuthEvent handler saves it
   * and reads the verification scene from it.
   */
  UserInfoBean pendingUserInfo;

  @Override
  public void initView(Bundle savedInstanceState) {
    // Any of token, mobile and code can be absent and stay null; submitWithDeviceToken chooses its
    // route from which of these is non-empty.
    Bundle extras = getIntent().getExtras();
    if (extras != null) {
      token = getIntent().getStringExtra("token");
      regRequest.setMobile(extras.getString("mobile", null));
      regRequest.setCode(extras.getString("code", null));
    }
		loginPrivacy.setChecked(GlobalConfigManager.getConfig().isAutoSelect());


		// Only checking the box matters here: it hides the hint popup. Unchecking has no effect.
		loginPrivacy.setOnCheckedChangeListener((buttonView, isChecked) -> {
			if (isChecked) {
				if (privacyPopup != null) {
					privacyPopup.dismiss();
				}
			}
		});


		((RegisterPresenter2) presenter).initAges();
    // updateGender also asks for a random nickname, so the screen opens with a nickname for the
    // default gender.
    updateGender(GlobalConfigManager.getConfig().isSelectFemale() ? Gender.FEMALE : Gender.MALE);


		InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(registerNickname.getWindowToken(), 0);  //强制隐藏键盘
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);  //软键盘不会弹出
		// The explanation dialog appears only when the config requires the phone-state permission
		// and it is not yet granted.
		if (PermissionUtils.shouldRequestPhoneState()) {
			if (!permissions.dispatcher.PermissionUtils.hasSelfPermissions(this, Manifest.permission.READ_PHONE_STATE)) {
				showReadPhonePermissionDialog();
			}
		}
	}

  /**
   * Keeps the field, the request and both backgrounds consistent. Every call reloads a random
   * nickname, so tapping the already selected gender still fetches a new one.
   */
  private void updateGender(Gender gender) {
    this.gender = gender;
    ((RegisterPresenter2) presenter).loadRandomNickName(gender);
    this.regRequest.setGender(gender);
    // The two branches use swapped drawable pairs for the two frames, so any value other than MALE
    // is styled like FEMALE.
    if (gender == Gender.MALE) {
      flSexFemale.setBackgroundResource(R.drawable.shape_33ff54b1_r6);
      flSexMan.setBackgroundResource(R.drawable.shape_b31fd3d0_r6);
    } else {
      flSexFemale.setBackgroundResource(R.drawable.shape_b3ff54b1_r6);
      flSexMan.setBackgroundResource(R.drawable.shape_331fd3d0_r6);
    }
  }

  /**
   * The selected age is turned into a birth timestamp by subtracting that many years from the
   * current moment, keeping today's month, day and time. If the current year is Y, the option "25"
   * gives a date in Y−25. parseInt throws if the option text is not a plain number.
   */
  private void onBirthdaySelected(int age) {
    String option = ((RegisterPresenter2) presenter).getAges().get(age);
    Calendar calendar = Calendar.getInstance();
    calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) - Integer.parseInt(option));
    regRequest.setBirth(calendar.getTime().getTime());
    registerBirthday.setText(option);
    birthdayPicker.dismiss();
  }

  private void onBirthdayCancelled(View v) {
    birthdayPicker.returnData();
    birthdayPicker.dismiss();
  }

  /**
   * Agreement is checked before anything else. Validation and submission run only when the box is
   * ticked; otherwise the row shakes, the hint popup shows and a toast appears.
   */
  private void register() {
    if (loginPrivacy.isChecked()) {
      // checkRegisterInput is handed to the validator as the check, and onRegisterInputChecked as
      // the step that runs after it.
      com.comm.lib.validate.core.Validator
        .validate(this::checkRegisterInput, this::onRegisterInputChecked);
    } else {
      showPrivacyHint();
      DialogHelper.toast().showToast(this, R.string.hint_please_agree_privacy);
    }
  }

  private void checkRegisterInput() throws Exception {
    // Runs before the text checks, so a female user without an avatar sees this message first.
    if (regRequest.getGender() == Gender.FEMALE && headImageFile == null) {
      throw new com.comm.lib.validate.core.ValidateException(getString(R.string.hint_please_upload_head_for_female));
    }

    // Both fields must be non-empty. The birthday is checked through its displayed text, not
    // through the birth value stored in regRequest.
    com.comm.lib.validate.rule.TextValidator.of(registerNickname, true).check(R.string.hint_please_input_nickname);
    com.comm.lib.validate.rule.TextValidator.of(registerBirthday, true).check(R.string.hint_please_chose_birthday);
  }

  private void onRegisterInputChecked(Boolean success) throws Exception {
    // The nickname is read only here, so edits made after a random nickname was filled in are what
    // get sent.
    regRequest.setNickname(registerNickname.getText().toString().trim());
    this.regRequest.setRegWait(System.currentTimeMillis() - regStartTime);
    // Non-female registrations go straight to submission; female ones continue only after the
    // confirm dialog's callback.
    if (this.regRequest.getGender() != Gender.FEMALE) {
      fetchDeviceTokenAndSubmit();
    } else {
      DialogHelper.getInstance().showRegisterFemaleDialog(this, this::onFemaleDialogConfirmed);
    }
  }

  private void onFemaleDialogConfirmed() {
    fetchDeviceTokenAndSubmit();
  }

  /**
   * The shake always plays. A popup that is already showing is dismissed and then shown again at
   * the computed spot. The popup is created non-focusable with a fixed height of 50dp.
   */
  private void showPrivacyHint() {
    Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake);
		loginPrivacyLl.startAnimation(shake);
		if (privacyPopup != null && privacyPopup.isShowing()) {
			privacyPopup.dismiss();
		} else if (privacyPopup == null) {
			View popupView = LayoutInflater.from(this).inflate(R.layout.popup_privacy, null);
			privacyPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtils.dp2px(this, 50), false);
		}
		final int[] location = new int[2];
		loginPrivacy.getLocationOnScreen(location);
		// The popup sits directly above the checkbox. For example, with the checkbox top at y=800
		// px and a density where 50dp is 150 px, the popup's top is at y=650.
		privacyPopup.showAtLocation(loginPrivacy, Gravity.NO_GRAVITY, location[0] + loginPrivacy.getWidth() / 2 - privacyPopup.getWidth() / 2, location[1] - privacyPopup.getHeight());
  }

  /**
   * Both callbacks lead to submission, and a failed fetch submits with a null device-check token,
   * so the device check never blocks registration.
   */
  private void fetchDeviceTokenAndSubmit() {
    DeviceCheckManager.getInstance().fetchToken(new DeviceCheckManager.Callback() {
      @Override
      public void onSuccess(String deviceCheckToken) {
        submitWithDeviceToken(deviceCheckToken);
      }

      @Override
      public void onFailure() {
        submitWithDeviceToken(null);
      }

    });
  }

  /**
   * Routes are tried in order: a mobile number from the intent or the bind dialog, then the
   * one-key token from the intent, then any non-female gender submitting as is. Only a female user
   * with neither credential goes through the one-key login first.
   */
  private void submitWithDeviceToken(String deviceToken) {
    if (!TextUtils.isEmpty(regRequest.getMobile())) {
      regRequest.setDeviceCheckToken(deviceToken);
      ((RegisterPresenter2) presenter).saveRegister(regRequest, headImageFile);
    } else if (!TextUtils.isEmpty(token)) {
      regRequest.setDeviceCheckToken(deviceToken);
      regRequest.setMobileOneKeyToken(token);
      ((RegisterPresenter2) presenter).saveRegister(regRequest, headImageFile);
    } else if (regRequest.getGender() != Gender.FEMALE) {
      regRequest.setDeviceCheckToken(deviceToken);
      ((RegisterPresenter2) presenter).saveRegister(regRequest, headImageFile);
    } else {
      // onStart and onFinish manage the loading dialog. Both outcomes are posted through
      // MainHandler before submitting. The failure path submits without a one-key token, and the
      // success path attaches it.
      HybridHelper.oneKeyLogin(getActivity(), regRequest.getGender(), new ResultCallback() {
        @Override
        public void onStart() {
          showLoadingDialog(R.string.waitting);
        }

        @Override
        public void onFinish() {
          dismissLoadingDialog();
        }

        @Override
        public void onFailure(String afToken) {
          MainHandler.getInstance().post(() -> {
            submitWithToken(afToken);
          });
        }

        private void submitWithToken(String afToken) {
          dismissLoadingDialog();
          regRequest.setDeviceCheckToken(deviceToken);
          ((RegisterPresenter2) presenter).saveRegister(regRequest, headImageFile);
        }

        @Override
        public void onSuccess(String oneKeyToken) {
          MainHandler.getInstance().post(() -> {
            submitWithOneKey(deviceToken, oneKeyToken);
          });
        }

        private void submitWithOneKey(String deviceCheckToken, String oneKeyToken) {
          dismissLoadingDialog();
          regRequest.setDeviceCheckToken(deviceCheckToken);
          regRequest.setMobileOneKeyToken(oneKeyToken);
          ((RegisterPresenter2) presenter).saveRegister(regRequest, headImageFile);
        }
      });
    }
  }

  /**
   * Target of the permission dispatcher's check; it reloads the phone info into the request.
   */
  void refreshPhoneInfo() {
    regRequest.refreshPhoneInfo();
  }

  // 请求读取手机权限回调
  void onPermissionDenied() {
		PermissionUtils.onPhoneStateDenied();
	}

	// 手机信息权限没有打开
	void showReadPhonePermissionDialog() {
		DialogHelper.getInstance().showCommonDialog(this,
				R.mipmap.ic_launcher,
				getString(R.string.hint_permission),
				getString(R.string.des_permission_readphone, "附近单身聊"),
				null,
				getString(R.string.go_open_p),
				new CommonDialog.Listener() {
					@Override
					public void onConfirm(Dialog dialog) {
						// Confirm and cancel run the same permission check, so closing the dialog
						// either way still starts the permission request.
						V8RegisterOnekeyActivityPermissionsDispatcher.refreshPhoneInfoWithPermissionCheck(V8RegisterOnekeyActivity.this);
					}

					@Override
					public void onCancel(Dialog dialog) {
						V8RegisterOnekeyActivityPermissionsDispatcher.refreshPhoneInfoWithPermissionCheck(V8RegisterOnekeyActivity.this);
					}
				});
	}

	void onPhonePermissionRefused() {
		PermissionUtils.onPhoneStateDenied();
	}

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Forwards the result to the dispatcher so that refreshPhoneInfo or the denial handlers run.
    V8RegisterOnekeyActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
  }

  @Override
  public void onNickNameError(String error) {
    DialogHelper.toast().showText(this, error);
  }

  @Override
  public void showRandomNickName(RandomNickNameBean bean) {
    // Overwrites both the nickname and the birth value. The birthday text shows the age computed
    // from the birth date formatted as yyyy-MM-dd, so a new random nickname also replaces any age
    // the user picked.
    registerNickname.setText(bean.getNickname());
    regRequest.setBirth(bean.getBirth());
    registerBirthday.setText(DateUtils.getAge(DateUtils.format(bean.getBirth(), "yyyy-MM-dd")));
  }

  @Override
  public void onRegisterStart() {
    // Confirm stays disabled until onRegisterError or onRegisterSuccess re-enables it; the
    // face-verify path does not re-enable it.
    registerConfirm.setClickable(false);
    showLoadingDialog(R.string.submiting);
  }

  @Override
  public void onRegisterError(String message, int code) {
    registerConfirm.setClickable(true);
    dismissLoadingDialog();
    DialogHelper.toast().showText(this, message);
    // For code 16, the entered mobile and code replace the one-key token and the request is resent
    // with the device-check token from the last attempt. This skips validation and the female
    // dialog. Code 118 closes the screen.
    if (code == 16) {
      DialogHelper.getInstance().showMessageBindPhoneDialog(getActivity(), 2, (mobile, code1) -> {
        regRequest.setMobileOneKeyToken(null);
        regRequest.setMobile(mobile);
        regRequest.setCode(code1);
        submitWithDeviceToken(regRequest.getDeviceCheckToken());
      });
    } else if (code == 118) {
      finish();
    }
  }

  @Override
  public void showFaceVerify(FaceVerifyResponse response, UserInfoBean userInfo) {
    // The user info is kept only if the user chooses to authenticate; cancelling leaves
    // pendingUserInfo unchanged.
    dismissLoadingDialog();
    DialogHelper.dialog().showConfirmDialog(this, getString(R.string.hint), getString(R.string.hint_device_diff),
      getString(R.string.cancel), getString(R.string.go_auth),
      v -> {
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
    // Non-OK results are ignored, so cancelling the picker or the crop keeps the previous avatar.
    if (Activity.RESULT_OK == resultCode) {
      switch (requestCode) {
        case 1:
          // Only the first picked photo is used; it is cropped to a 1:1 ratio into a new file in
          // the image directory.
          ArrayList<Photo> resultList = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
          if (resultList.size() > 0) {
            cropFile = new File(FileUtils.getImageDir(this).getAbsolutePath() + File.separator
              + FileUtils.createImageName());
            UCrop.Options options = new UCrop.Options();
            options.setToolbarColor(getResources().getColor(R.color.colorPrimary));
            options.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
            options.setToolbarWidgetColor(getResources().getColor(R.color.text_common_black));
            UCrop.of(resultList.get(0).uri, Uri.fromFile(cropFile))
              .withAspectRatio(1, 1)
              .withOptions(options)
              .start(this);
          }
          break;
        case UCrop.REQUEST_CROP:
          // cropFile was set just before the crop started, so here it points at the cropped
          // output; only a finished crop makes it the avatar file.
          headImageFile = cropFile;
          // If compression fails, headImageFile keeps pointing at the uncompressed crop.
          compressHeadImage(headImageFile.getAbsolutePath());
          break;
      }
    }
  }

  @Override
  protected void registerEvents() {
    // Unlike the code-16 path, this binding goes back through register, so the agreement check and
    // validation run again.
    com.comm.lib.bus.RxBus.subscribe(this, V2RegisterOneKeyBinPhoneEvent.class, event -> {
      DialogHelper.getInstance().showMessageBindPhoneDialog(getActivity(), 2, (mobile, code) -> {
        regRequest.setMobileOneKeyToken(null);
        regRequest.setMobile(mobile);
        regRequest.setCode(code);
        register();
      });
    });
    // On a passed check, the pending user is saved and a real-person auth request is sent with the
    // event's token and the scene taken from the pending user. Success marks the stored user as
    // face-verified and opens the main screen; an error clears the pending user and logs out.
    com.comm.lib.bus.RxBus.subscribe(this, HeadAuthEvent.class, event -> {
      if (event.isAuth()) {
        if (pendingUserInfo != null) {
          UserManager.getInstance().saveUser(pendingUserInfo);
        }
        DialogHelper.toast().showToast(getActivity(), R.string.detection_successful);
        MainHandler.getInstance().post(() -> {
          String token = event.getToken();
          RealPersonRequest request = new RealPersonRequest();
          request.setScene(pendingUserInfo.getFaceVerifyResponse().getScene());
          request.setToken(token);
          UserModel.getInstance().realPersonAuth(request, new RequestCallback() {
            @Override
            public void onStart() {
              showLoadingDialog(R.string.waitting);
            }

            @Override
            public void onSuccess(boolean success) {
              dismissLoadingDialog();
              UserInfoBean userInfoBean = UserManager.getInstance().getUser();
              // The stored user is reloaded, changed and saved again, so the main screen opened
              // next reads the updated flags.
              userInfoBean.setShowRoom(false);
              userInfoBean.setFaceVerify(true);
              UserManager.getInstance().saveUser(userInfoBean);
              DialogHelper.toast().showToast(getActivity(), R.string.auth_success);
              openActivity(HybridHelper.getMainActivityClass());
              finish();
            }

            @Override
            public void onError(String error) {
              pendingUserInfo = null;
              UserManager.getInstance().logout(getActivity());
              DialogHelper.toast().showText(getActivity(), error);
              dismissLoadingDialog();
            }
          });
        });
      } else {
        DialogHelper.toast().showToast(getActivity(), R.string.detection_failure);
      }
    });
  }

  /**
   * The loading dialog covers the compression, and the result listener dismisses it. A successful
   * result replaces headImageFile and shows the compressed image in the avatar view.
   */
  private void compressHeadImage(String path) {
    showLoadingDialog(R.string.zipping);
    ImageCompressor.with(getActivity())
        .load(path)
        .setCompress(true)
        .setListener(result -> {
          dismissLoadingDialog();
          if (result.paths.size() > 0) {
            headImageFile = new File(result.paths.get(0));
            ImageLoader.load(headImageFile.getAbsolutePath(), registerHead);
          } else {
            DialogHelper.toast().showToast(getActivity(), R.string.error_pic_zipping);
          }
        })
        .setThreshold(100)
        .build()
        .start();
  }

}
