/*
 * Collects the profile a new user must complete and sends it through RegisterPresenter. initView
 * fills a SaveRegRequest from the intent extras, either WeChat profile data or a mobile number
 * with a code, then asks the presenter for provinces, pick lists and a random male nickname. The
 * picker callbacks, the presenter callbacks and the photo pick, crop and compress chain all write
 * into that one request and show the same value in a view. Confirm validates the visible fields,
 * records the nickname and the time spent, then submits along with any avatar file produced.
 */
package com.meldatra.tmyl.view.activity.user;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.util.DateUtils;
import com.comm.lib.util.FileUtils;
import com.comm.lib.util.KeyboardUtils;
import com.comm.lib.validate.core.ValidateException;
import com.comm.lib.validate.core.Validator;
import com.comm.lib.validate.rule.TextValidator;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.media.compress.CompressResult;
import com.media.compress.ImageCompressor;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.emums.MediaType;
import com.meldatra.tmyl.bean.request.SaveRegRequest;
import com.meldatra.tmyl.bean.response.Media;
import com.meldatra.tmyl.bean.response.RandomNickNameBean;
import com.meldatra.tmyl.bean.response.WxUserInfo;
import com.meldatra.tmyl.comm.ImageLoader;
import com.meldatra.tmyl.comm.DialogHelper;
import com.meldatra.tmyl.comm.PhotoPicker;
import com.meldatra.tmyl.contract.RegisterContract;
import com.meldatra.tmyl.hybrid.HybridHelper;
import com.meldatra.tmyl.presenter.RegisterPresenter;
import com.comm.lib.view.base.BaseActivity;
import com.yalantis.ucrop.UCrop;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class PerfectInfoActivity extends BaseActivity implements RegisterContract.View {

    @BindView(R.id.perfectinfo_head)
    CircleImageView perfectinfoHead;
    @BindView(R.id.perfectinfo_head_add)
    ImageView perfectinfoHeadAdd;
    @BindView(R.id.perfectinfo_nickname)
    EditText perfectinfoNickname;
    @BindView(R.id.perfectinfo_birthday)
    TextView perfectinfoBirthday;
    @BindView(R.id.perfectinfo_place_of_abode)
    TextView perfectinfoPlaceOfAbode;
    @BindView(R.id.perfectinfo_sex)
    TextView perfectinfoSex;
    @BindView(R.id.perfectinfo_confirm)
    Button perfectinfoConfirm;
    /**
     * One request object is shared by every callback. Each picker or presenter result overwrites
     * the matching field, so the last value written before confirm is the one sent.
     */
    private SaveRegRequest regRequest = new SaveRegRequest();
    /**
     * Set when the activity object is constructed. submitRegistration subtracts it to measure how
     * long the user stayed on this screen.
     */
    private long startTime = System.currentTimeMillis();


    /**
     * Read from the "loginType" extra. Comparing it with "wechat" and "mobile" decides what is
     * prefilled and whether nicknames are replaced.
     */
    private String loginType;
    private Bundle extras;
    /**
     * Stays null until a picked photo has been cropped and compressed. validateInput requires it
     * for female users, so a WeChat avatar URL alone does not pass that check.
     */
    private File headFile;
    /**
     * Loaded from R.array.sex. onSexSelected treats index 0 as male and index 1 as female.
     */
    private String[] sexOptions;

    @Override
    public RegisterPresenter createPresenter() {
        return new RegisterPresenter();
    }

    @Override
    public void initView(Bundle bundle) {
        setToolbarTitle(R.string.perfect_info);
        this.sexOptions = getResources().getStringArray(R.array.sex);
        this.extras = getIntent().getExtras();
        this.loginType = this.extras.getString("loginType");
        // Any loginType other than "wechat" takes the else branch. That branch reads a mobile
        // number plus either a "code" or an "aliAccessCode" extra; when both are present, only
        // code is used.
        if (loginType.equals("wechat")) {
            WxUserInfo wxUserInfo = (WxUserInfo) this.extras.getSerializable("wxData");
            ImageLoader.load(wxUserInfo.getHeadimgurl(), perfectinfoHead);
            perfectinfoNickname.setText(wxUserInfo.getNickname());

            //如果是男性，则直接改为男性
            if (wxUserInfo.getGender() == Gender.MALE) {
                // Only a male WeChat gender is copied. Otherwise the gender stays unset and the
                // sex field stays blank until the user picks one.
                regRequest.setGender(wxUserInfo.getGender());
                perfectinfoSex.setText(getString(R.string.male));
            }

            regRequest.setNickname(wxUserInfo.getNickname());
            // The avatar starts as the remote WeChat image URL. A successful local crop later
            // replaces it in onImageCompressed.
            regRequest.setAvatar(new Media(wxUserInfo.getHeadimgurl(), MediaType.IMAGE));
            regRequest.setAccess_token(wxUserInfo.getAccess_token());
            regRequest.setOpenid(wxUserInfo.getOpenid());
            regRequest.setUnionid(wxUserInfo.getUnionid());
        } else {
            regRequest.setMobile(this.extras.getString("mobile"));
            if (extras.getString("code") != null) {
                regRequest.setCode(this.extras.getString("code"));
            } else if (extras.getString("aliAccessCode") != null) {
                regRequest.setAliAccessCode(this.extras.getString("aliAccessCode"));
            }
            // Non-WeChat sign-ups default to male, which matches the male random nickname
            // requested at the end of initView.
            regRequest.setGender(Gender.MALE);
            perfectinfoSex.setText(getString(R.string.male));
        }
        ((RegisterPresenter) presenter).loadProvinces();
        ((RegisterPresenter) presenter).initHeights();
        ((RegisterPresenter) presenter).initEducations();
        ((RegisterPresenter) presenter).initIncomes();
        //默认随机昵称男生
        ((RegisterPresenter) presenter).loadRandomNickName(Gender.MALE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_perfectinfo;
    }

    /**
     * One handler serves all five clickable views. The three picker cases hide the soft keyboard
     * opened by the nickname field before a dialog appears.
     */
    @OnClick({R.id.perfectinfo_head, R.id.perfectinfo_birthday, R.id.perfectinfo_place_of_abode,
            R.id.perfectinfo_sex, R.id.perfectinfo_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.perfectinfo_head:
                // Request code 1 must match case 1 in onActivityResult, which receives the picked
                // photos.
                PhotoPicker.open(this, 1);
                break;
            case R.id.perfectinfo_birthday:
                KeyboardUtils.hideKeyboard(this, this.perfectinfoNickname);
                // Only the first three of the six flags are true. The chosen Date is delivered to
                // onDateSelected.
                DialogHelper.getPickerDialogs().showTimePicker(PerfectInfoActivity.this,
                        (date, v) -> onDateSelected(date, v),
                        new boolean[]{true, true, true, false, false, false},
                        null, Calendar.getInstance());
                break;
            case R.id.perfectinfo_place_of_abode:
                KeyboardUtils.hideKeyboard(this, this.perfectinfoNickname);
                // The city list is indexed by province first, and onAddressSelected relies on that
                // order.
                DialogHelper.getCityPicker().showAddressPickerDialog(PerfectInfoActivity.this, getString(R.string.choose_place_of_abode),
                        ((RegisterPresenter) presenter).getProvinceList(),
                        ((RegisterPresenter) presenter).getCityList(),
                        (options1, options2, options3, v) -> onAddressSelected(options1, options2, options3, v));
                break;
            case R.id.perfectinfo_sex:
                KeyboardUtils.hideKeyboard(this, this.perfectinfoNickname);
                DialogHelper.getPickerDialogs().showListDialog(PerfectInfoActivity.this,
                        getString(R.string.choose_sex),
                        this.sexOptions,
                        (parent1, view1, position, id) -> onSexSelected(parent1, view1, position, id));
                break;
            case R.id.perfectinfo_confirm:
                // validateInput reports a failed check by throwing. submitRegistration is the
                // second callback and receives the Boolean that Validator supplies.
                Validator.validate(
                        () -> {
                            validateInput();
                        },
                        b -> {
                            submitRegistration(b);
                        });
                break;
        }
    }

    private void onDateSelected(Date date, View v) {
        // The birth date is stored as epoch milliseconds while the view shows yyyy-MM-dd. Only
        // this method and onRandomNickNameLoaded keep the two in step.
        regRequest.setBirth(date.getTime());
        perfectinfoBirthday.setText(DateUtils.formatDate(date, "yyyy-MM-dd"));
    }

    private void onAddressSelected(int options1, int options2, int options3, View v) {
        String state = ((RegisterPresenter) presenter).getProvinceList().get(options1).getPickerViewText();
        // The city is looked up with the province index options1 as the outer index and options2
        // inside it; for example, province 2 and city 0 read getCityList().get(2).get(0).
        String city = ((RegisterPresenter) presenter).getCityList().get(options1).get(options2);
        regRequest.setState(state);
        regRequest.setCity(city);

        // The shown text joins state and city with a comma: state S and city C show "S,C". The
        // presenter callbacks use the same format.
        perfectinfoPlaceOfAbode.setText(state + "," + city);
    }

    private void onSexSelected(AdapterView parent1, View view1, int position, long id) {
        // Position 0 maps to male and any other position to female; for example, tapping position
        // 1 sets FEMALE and shows sexOptions[1].
        regRequest.setGender((position == 0) ? Gender.MALE : Gender.FEMALE);
        perfectinfoSex.setText((position == 0) ? sexOptions[0] : sexOptions[1]);


        //如果登录方式是手机，则切换性别的时候，将用户昵称重置
        if (loginType.equals("mobile")) {
            ((RegisterPresenter) presenter).loadRandomNickName(regRequest.getGender());
        }
    }

    /**
     * The checks run in the order nickname, birthday, place, sex. The first failure throws and
     * skips the remaining checks, and the female avatar rule comes last.
     */
    private void validateInput() throws Exception {
        TextValidator.of(this.perfectinfoNickname, true).check(R.string.hint_please_input_nickname);
        TextValidator.of(this.perfectinfoBirthday, true).check(R.string.hint_please_choose_birthday);
        TextValidator.of(this.perfectinfoPlaceOfAbode, true).check(R.string.hint_please_choose_place_of_abode);
        TextValidator.of(this.perfectinfoSex, true).check(R.string.hint_please_choose_sex);
        // headFile is set only by a successful compression, so a female user must crop a new photo
        // even when a remote avatar is already in regRequest.
        if (regRequest.getGender() == Gender.FEMALE && headFile == null) {
            throw new ValidateException(getString(R.string.hint_please_upload_head_for_female));
        }
    }

    private void submitRegistration(Boolean b) throws Exception {
        // The nickname is read from the view at submit time, so edits the user made after a random
        // nickname loaded are kept.
        regRequest.setNickname(this.perfectinfoNickname.getText().toString().trim());

        // Time spent on the screen in milliseconds: opened at 1,000 and confirmed at 46,000 gives
        // 45,000.
        regRequest.setRegWait(System.currentTimeMillis() - this.startTime);

        ((RegisterPresenter) presenter).submitRegister(regRequest, this.loginType, headFile);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results other than RESULT_OK are ignored, so the current avatar and headFile stay as
        // they were.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                // 相册选图返回，启动裁剪
                case 1: {
                    // Only the first picked photo is used. It is cropped to a 1:1 square into a
                    // new cache file with a generated name.
                    ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                    if (resultPhotos.size() > 0) {
                        // The crop output path travels back in the crop result intent, so headFile
                        // is only set once compression succeeds.
                        File cropFile = new File(FileUtils.getCacheDir(this).getAbsolutePath() + File.separator + FileUtils.createFileName());
                        UCrop.Options options = new UCrop.Options();
                        options.setToolbarColor(getResources().getColor(R.color.colorPrimary));
                        options.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
                        options.setToolbarWidgetColor(getResources().getColor(R.color.text_common_black));

                        // 正确的获取 UCrop 的结果，需要在所在 Activity 的 onActivityResult() 中拿到
                        UCrop.of(resultPhotos.get(0).uri, Uri.fromFile(cropFile))
                                .withAspectRatio(1, 1)
                                .withOptions(options)
                                .start(PerfectInfoActivity.this);
                    }
                    break;
                }
                // The crop result carries the output Uri, and its path is passed on to
                // compression.
                case UCrop.REQUEST_CROP: {
                    // The cropped file path comes from the crop result intent.
                    compressImage(UCrop.getOutput(data).getPath());
                    break;
                }
            }
        }
    }

    private void compressImage(String path) {
        // onImageCompressed dismisses this loading dialog on both its success and failure paths.
        showLoadingDialog(R.string.zipping);
        ImageCompressor.with(getActivity())
                .load(path)
                .setCompress(true)
                .setListener(result -> onImageCompressed(result))
                .setThreshold(100L)
                .build()
                .start();
    }

    private void onImageCompressed(CompressResult result) {
        dismissLoadingDialog();
        // The first compressed path becomes the avatar, marked local and replacing any WeChat URL
        // avatar, and the add icon is hidden. If no path comes back, headFile keeps its previous
        // value.
        if (result.paths.size() > 0) {
            headFile = new File(result.paths.get(0));
            Media media = new Media(headFile.getAbsolutePath(), MediaType.IMAGE);
            media.setLocal(true);
            regRequest.setAvatar(media);
            ImageLoader.load(headFile.getAbsolutePath(), perfectinfoHead);
            perfectinfoHeadAdd.setVisibility(View.GONE);
        } else {
            DialogHelper.getToasts().showToastRes(getActivity(), R.string.error_pic_zipping);
        }
    }


    @Override
    public void onRandomNickNameError(String message) {
        DialogHelper.getToasts().showToast(this, message);
    }

    @Override
    public void onRandomNickNameLoaded(RandomNickNameBean randomNickNameBean) {
        // The place of abode is filled from this response only while the field is still empty, so
        // a place the user already chose survives later loads.
        if (TextUtils.isEmpty(perfectinfoPlaceOfAbode.getText().toString().trim())) {
            regRequest.setState(randomNickNameBean.getState());
            regRequest.setCity(randomNickNameBean.getCity());

            perfectinfoPlaceOfAbode.setText(randomNickNameBean.getState() + "," + randomNickNameBean.getCity());
        }

        // Only mobile logins take the random nickname; WeChat users keep their WeChat nickname.
        if (loginType.equals("mobile")) {
            perfectinfoNickname.setText(randomNickNameBean.getNickname());
        }


        // The birthday is replaced on every load, including a date picked earlier. On a mobile
        // login, changing gender triggers another load.
        perfectinfoBirthday.setText(DateUtils.format(randomNickNameBean.getBirth(), "yyyy-MM-dd"));
        regRequest.setBirth(randomNickNameBean.getBirth());
    }

    @Override
    public void onProvincesError() {
        DialogHelper.getToasts().showToastRes(this, R.string.error_init_province);
    }


    @Override
    public void onLocationResult(String state, String city, double lat, double lng) {
        // All four values are written to the request even when empty, replacing any place already
        // chosen. The text changes only when both state and city are non-empty.
        regRequest.setState(state);
        regRequest.setCity(city);
        regRequest.setLat(lat);
        regRequest.setLng(lng);

        if (!TextUtils.isEmpty(state) && !TextUtils.isEmpty(city)) {
            perfectinfoPlaceOfAbode.setText(state + "," + city);
        }
    }

    @Override
    public void onRegisterStart() {
        // Opens the dialog that onRegisterError and onRegisterSuccess dismiss.
        showLoadingDialog(R.string.uploading_head);
    }

    @Override
    public void onRegisterError(String message) {
        dismissLoadingDialog();
        DialogHelper.getToasts().showToast(this, message);
    }


    @Override
    public void onRegisterSuccess() {
        dismissLoadingDialog();
        // What happens after a successful registration is left to HybridHelper.
        HybridHelper.afterRegister(this);
    }

}
