/*
 * Runs a registration screen that collects gender, nickname, birthday and a head picture, checks
 * them, and passes them with the head file to RegisterPresenter2, which reports back through the
 * RegisterContract.OnekeyView methods here. regRequest is the shared state that gathers the
 * values. It gets the intent's mobile and code, then the birthday from the picker or from a random
 * nickname reply. At submit time it also gets the nickname, the gender and the time spent on the
 * screen. The head picture goes from the album (request code 1) to a square UCrop crop and then to
 * compression, and only the compressed result is shown and sent. Choosing male or female, or
 * tapping refresh, asks the presenter for a new random nickname.
 */
package com.meldatra.tmyl.view.activity.user;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.util.DateUtils;
import com.comm.lib.util.FileUtils;
import com.comm.lib.validate.core.ValidateException;
import com.comm.lib.validate.core.Validator;
import com.comm.lib.validate.rule.TextValidator;
import com.comm.lib.view.base.BaseActivity;
import com.huantansheng.easyphotos.EasyPhotos;
import com.media.compress.CompressResult;
import com.media.compress.ImageCompressor;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.aop.SingleClick;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.emums.Privacy;
import com.meldatra.tmyl.bean.request.SaveRegRequest;
import com.meldatra.tmyl.bean.response.FaceVerifyResponse;
import com.meldatra.tmyl.bean.response.RandomNickNameBean;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.comm.DialogUtils;
import com.meldatra.tmyl.comm.ImageLoader;
import com.meldatra.tmyl.contract.RegisterContract;
import com.meldatra.tmyl.presenter.RegisterPresenter2;
import com.meldatra.tmyl.glide.GlideConfig;
import com.meldatra.tmyl.hybrid.HybridHelper;
import com.meldatra.tmyl.utils.PhotoUtils;
import com.meldatra.tmyl.view.activity.other.PrivacyActivity;
import com.meldatra.tmyl.view.activity.user.LoginActivity;
import com.yalantis.ucrop.UCrop;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class RegisterOnekeyActivity extends BaseActivity implements RegisterContract.OnekeyView{

    @BindView(R.id.register_male)
    RadioButton registerMale;
    @BindView(R.id.register_female)
    RadioButton registerFemale;
    @BindView(R.id.register_nickname)
    EditText registerNickname;
    @BindView(R.id.register_nickname_refresh)
    ImageView registerNicknameRefresh;
    @BindView(R.id.register_birthday)
    TextView registerBirthday;
    @BindView(R.id.register_confirm)
    Button registerConfirm;
    @BindView(R.id.register_privacy)
    CheckBox registerPrivacy;
    @BindView(R.id.register_head)
    CircleImageView registerHead;
    @BindView(R.id.register_head_add)
    ImageView registerHeadAdd;
    @BindView(R.id.register_head_hint)
    TextView registerHeadHint;

    /**
     * Null until a crop finishes. It then holds the cropped file, which is replaced by the
     * compressed file when compression yields a path. submitRegister sends whatever it holds, null
     * included.
     */
    private File headFile;
    /**
     * Destination of the current crop, written before UCrop starts and read when the crop result
     * returns.
     */
    private File cropFile;
    private SaveRegRequest regRequest = new SaveRegRequest();
    /**
     * Taken when the activity object is created. submitRegister subtracts it from the submit time,
     * so a submit 45,000 ms after creation sends a regWait of 45000.
     */
    private long startTime = System.currentTimeMillis();

    @Override
    public BasePresenter createPresenter() {
        // createPresenter returns a BasePresenter, so each presenter call below casts it to
        // RegisterPresenter2.
        return newPresenter();
    }

    public RegisterPresenter2 newPresenter() {
        return new RegisterPresenter2();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // With no extras, mobile and code stay unset in regRequest.
        Bundle data = getIntent().getExtras();
        if (data != null) {
            regRequest.setMobile(data.getString("mobile", null));
            regRequest.setCode(data.getString("code", null));
        }
        // The privacy box starts checked, so confirm goes through until the user clears it.
        registerPrivacy.setChecked(true);
        ((RegisterPresenter2) presenter).loadRandomNickName(registerMale.isChecked() ? Gender.MALE : Gender.FEMALE);
    }

    @SingleClick
    @OnClick({R.id.register_male, R.id.register_female, R.id.register_nickname_refresh, R.id.register_birthday,
            R.id.register_confirm, R.id.register_head, R.id.register_login, R.id.register_privacy_tv,
            R.id.register_privacy2_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.register_login: {
                openActivity(LoginActivity.class);
                break;
            }
            case R.id.register_confirm: {
                // An unchecked privacy box blocks registration with a toast before any input is
                // checked.
                if (!registerPrivacy.isChecked()) {
                    DialogUtils.getTipHelper().showToast(this, R.string.hint_please_agree_privacy);
                    return;
                }
                register();
                break;
            }
            case R.id.register_male: {
                // The hint text matches the gender rule in checkInput: the head is optional for
                // male and required for female.
                registerHeadHint.setText(R.string.upload_head_option);
                ((RegisterPresenter2) presenter).loadRandomNickName(Gender.MALE);
                break;
            }
            case R.id.register_female: {
                registerHeadHint.setText(R.string.upload_head_require);
                ((RegisterPresenter2) presenter).loadRandomNickName(Gender.FEMALE);
                break;
            }
            case R.id.register_nickname_refresh: {
                ((RegisterPresenter2) presenter).loadRandomNickName(registerMale.isChecked() ? Gender.MALE : Gender.FEMALE);
                break;
            }
            case R.id.register_birthday: {
                DialogUtils.getPickerHelper().showTimePicker(this, (Date date, View v) -> onBirthdayPicked(date, v), new boolean[]{true, true, true, false, false, false}
                        , null, Calendar.getInstance());
                break;
            }
            case R.id.register_head: {
                // Request code 1 is the value onActivityResult matches to start cropping.
                EasyPhotos.createAlbum(this, true, GlideConfig.getInstance())
                        .setFileProviderAuthority(PhotoUtils.getFileProviderAuthority()).start(1);
                break;
            }
            case R.id.register_privacy_tv: {
                PrivacyActivity.start(this, Privacy.Privacy);
                break;
            }
            case R.id.register_privacy2_tv: {
                PrivacyActivity.start(this, Privacy.Register);
                break;
            }
            default:
                break;
        }
    }

    private void onBirthdayPicked(Date date, View v) {
        // Stored as epoch milliseconds, while the label shows only the yyyy-MM-dd date.
        regRequest.setBirth(date.getTime());
        registerBirthday.setText(DateUtils.formatDate(date, "yyyy-MM-dd"));
    }

    private void register() {
        // checkInput reports a broken rule by throwing ValidateException, and submitRegister is
        // passed as the step that follows it.
        Validator.validate(this::checkInput, this::submitRegister);
    }

    // Female users must upload a head picture; nickname and birthday are required for everyone.
    private void checkInput() throws Exception {
        // Rules are checked in the order head, nickname, birthday, and the first one that throws
        // ends the check.
        if (registerFemale.isChecked() && headFile == null) {
            throw new ValidateException(getString(R.string.hint_please_upload_head_for_female));
        }

        TextValidator.of(registerNickname, true).check(R.string.hint_please_input_nickname);
        TextValidator.of(registerBirthday, true).check(R.string.hint_please_chose_birthday);
    }

    private void submitRegister(Boolean option) throws Exception {
        regRequest.setNickname(registerNickname.getText().toString().trim());
        // Gender comes only from the male button, so if neither button is checked the request is
        // sent as female.
        regRequest.setGender(registerMale.isChecked() ? Gender.MALE : Gender.FEMALE);
        regRequest.setRegWait(System.currentTimeMillis() - startTime);
        ((RegisterPresenter2) presenter).saveRegister(regRequest, headFile);
    }

    @Override
    public void onNickNameError(String msg) {
        DialogUtils.getTipHelper().showMessage(this, msg);
    }

    @Override
    public void showRandomNickName(RandomNickNameBean option) {
        // Each reply replaces both the nickname and the birthday, so a gender switch or a refresh
        // discards a birthday the user picked.
        registerNickname.setText(option.getNickname());
        regRequest.setBirth(option.getBirth());
        registerBirthday.setText(DateUtils.format(option.getBirth(), "yyyy-MM-dd"));
    }

    @Override
    public void onRegisterStart() {
        showLoadingDialog(R.string.submiting);
    }

    @Override
    public void onRegisterError(String msg, int code) {
        // Dismissing first closes the dialog opened in onRegisterStart before the message is
        // shown.
        dismissLoadingDialog();
        DialogUtils.getTipHelper().showMessage(this, msg);
    }

    @Override
    public void onRegisterSuccess() {
        dismissLoadingDialog();
        HybridHelper.afterRegister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled album or crop ends here, leaving headFile and cropFile as they were.
        if (RESULT_OK != resultCode) {
            return;
        }
        switch (requestCode) {
            // album picker started from the head click
            case 1: {
                ArrayList<String> resultPaths = data.getStringArrayListExtra("keyOfEasyPhotosResultPaths");
                // An empty result list starts no crop.
                if (resultPaths.size() > 0) {
                    // cropFile is set to the crop destination before the crop starts. The
                    // REQUEST_CROP case reads this path back.
                    cropFile = new File(FileUtils.getCacheDir(this).getAbsolutePath() + File.separator + FileUtils.createFileName());
                    UCrop.Options options = new UCrop.Options();
                    options.setToolbarColor(getResources().getColor(R.color.colorPrimary));
                    options.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
                    options.setToolbarWidgetColor(getResources().getColor(R.color.text_common_black));
                    UCrop.of(Uri.fromFile(new File(resultPaths.get(0))), Uri.fromFile(cropFile))
                            .withAspectRatio(1, 1).withOptions(options).start(this); // 打开调整大小裁剪图片
                }
                break;
            }
            case UCrop.REQUEST_CROP: {
                // headFile points at the crop output first, and it keeps pointing there if
                // compression returns no paths.
                headFile = cropFile;
                compressHeadImage(headFile.getAbsolutePath());
                break;
            }
            default:
                break;
        }
    }

    private void compressHeadImage(String absolutePath) {
        // The dialog stays up until onHeadCompressed dismisses it, on success and on failure
        // alike.
        showLoadingDialog(R.string.zipping);

        ImageCompressor.with(getActivity()).load(absolutePath)
                .setCompress(true)
                .setListener(this::onHeadCompressed)
                .setThreshold(100L)
                .build()
                .start();
    }

    private void onHeadCompressed(CompressResult result) {
        dismissLoadingDialog();
        if (result.paths.size() > 0) {
            // Only the first compressed path is used, and the add icon is hidden once a head
            // picture is shown.
            headFile = new File(result.paths.get(0));
            ImageLoader.load(headFile.getAbsolutePath(), registerHead);
            registerHeadAdd.setVisibility(View.GONE);
        } else
            DialogUtils.getTipHelper().showToast(getActivity(), R.string.error_pic_zipping);
    }

    @Override
    public void showFaceVerify(FaceVerifyResponse verifyBean, UserInfoBean userinfo) {

    }

    @Override
    public int getLayoutId() {
        // The binding looks up its view ids in this layout.
        return R.layout.activity_register;
    }

}
