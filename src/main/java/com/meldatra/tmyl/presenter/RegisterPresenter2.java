/*
 * Backs the registration profile screen. It provides age choices and a random nickname, and saves
 * the registration. When an avatar file is given, it gets a no-login OSS token, uploads the file,
 * sets the avatar, then submits; without a file it submits directly. After the save succeeds, the
 * flow either hands off to face verification or stores the user and reports success.
 */
package com.meldatra.tmyl.presenter;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.comm.lib.app.ActivityStack;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.subscriber.ApiException;
import com.comm.lib.net.subscriber.ApiSubscriber;
import com.comm.lib.net.transformer.RxUtils;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.emums.MediaType;
import com.meldatra.tmyl.bean.request.SaveRegRequest;
import com.meldatra.tmyl.bean.response.Media;
import com.meldatra.tmyl.bean.response.OssToken;
import com.meldatra.tmyl.bean.response.RandomNickNameBean;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.comm.OssUploader;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.contract.RegisterInfoContract;
import com.meldatra.tmyl.model.RegisterModel;
import com.trello.rxlifecycle3.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RegisterPresenter2 extends BasePresenter<RegisterInfoContract.RegisterView, RegisterModel> implements RegisterInfoContract.Presenter {

    /**
     * Age options as strings from "18" to "75", filled by `initAges`.
     */
    private List<String> ages = new ArrayList<>();


    @Override
    protected BaseModel createModel() {
        return new RegisterModel();
    }

    /**
     * Each call appends the 58 values again, so it should run once per presenter. Example: a
     * second call leaves 116 entries, with every age appearing twice.
     */
    public void initAges() {
        for (int i = 18; i <= 75; i++) {
            ages.add(i + "");
        }
    }

    public List<String> getAges() {
        // Returns the field itself, so later `initAges` calls change the list a caller already
        // holds.
        return ages;
    }

    public void loadRandomNickName(Gender gender) {
        // There is no start callback here, so the view shows no loading state for the nickname
        // request.
        mModel.getRandomNickName(gender)
                .compose(RxUtils.bindUntilDestroy((LifecycleProvider) getView()))
                .subscribe(new ApiSubscriber<RandomNickNameBean>() {
                    @Override
                    public void onSuccess(RandomNickNameBean nickNameBean) {
                        getView().showRandomNickName(nickNameBean);
                    }

                    @Override
                    public void onStart(Disposable disposable) {

                    }

                    @Override
                    public void onFailure(ApiException error) {
                        getView().onNickNameError(error.getErrorMessage());
                    }
                });
    }


    public void saveRegister(SaveRegRequest regRequest, File file) {
        // A null file skips both the token request and the upload.
        if (file != null) {
            mModel.getOssTokenNoLogin()
                    .compose(RxUtils.bindUntilDestroy((LifecycleProvider) getView()))
                    .subscribe(new ApiSubscriber<OssToken>() {
                        @Override
                        public void onSuccess(OssToken ossToken) {
                            // Example: "a.png" gives `fName` "regAvatar/a.png" and upload path
                            // "user/regAvatar/a.png". Only `fName`, without "user/", is stored as
                            // the avatar.
                            String fName = "regAvatar/"+file.getName();
                            String path = "user/"+fName;
                            // The context comes from `ActivityStack` rather than from the view.
                            OssUploader.upload(ActivityStack.getInstance().getContext(), ossToken, file, path, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                                @Override
                                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                                    regRequest.setAvatar(new Media(fName, MediaType.IMAGE));
                                    submitRegister(regRequest);
                                }

                                @Override
                                public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException e) {
                                    // Upload failures carry no `ApiException`, so -1 is passed as
                                    // the code. The message prefers the service exception, then
                                    // the client exception, else null.
                                    getView().onRegisterError(e != null ? e.getMessage()
                                            : clientException != null ? clientException.getMessage() : null, -1);
                                }
                            });
                        }

                        @Override
                        public void onStart(Disposable disposable) {
                            // With an avatar, `onRegisterStart` fires twice: here for the token,
                            // and again when `submitRegister` starts.
                            getView().onRegisterStart();
                        }

                        @Override
                        public void onFailure(ApiException error) {
                            getView().onRegisterError(error.getErrorMessage(), error.getCode());
                        }
                    });
        } else {
            submitRegister(regRequest);
        }
    }

    private void submitRegister(SaveRegRequest regRequest) {
        mModel.saveReg(regRequest)
                .compose(RxUtils.bindUntilDestroy((LifecycleProvider) getView()))
                .subscribe(new ApiSubscriber<UserInfoBean>() {
                    @Override
                    public void onSuccess(UserInfoBean userInfoBean) {
                        // 注册成功
                        if (userInfoBean.getFaceVerifyResponse() != null && userInfoBean.getFaceVerifyResponse().isNeedFaceVer()) {
                            // When face verification is needed, the user is not saved here; the
                            // view receives both the verification response and the user data.
                            getView().showFaceVerify(userInfoBean.getFaceVerifyResponse(), userInfoBean);
                        } else {
                            // 保存用户信息
                            UserManager.getInstance().saveUser(userInfoBean);
                            // The user is saved before `onRegisterSuccess` is called, so the view
                            // can rely on the stored user.
                            getView().onRegisterSuccess();
                        }
                    }

                    @Override
                    public void onStart(Disposable disposable) {
                        // Without an avatar, this is the only start callback the view gets.
                        getView().onRegisterStart();
                    }

                    @Override
                    public void onFailure(ApiException error) {
                        getView().onRegisterError(error.getErrorMessage(), error.getCode());
                    }
                });
    }


}
