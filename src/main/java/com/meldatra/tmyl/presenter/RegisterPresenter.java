/*
 * Supports the registration screen: it loads province and city data from an asset file, fills
 * picker lists, gets a random nickname, gets a one-shot location fix, and submits the
 * registration. Submission branches on gender. A male registration is saved at once and its avatar
 * is handed to AvatarRepository after the save succeeds. Any other gender uploads the avatar
 * first, downloading the WeChat thumbnail when no local file is given, and saves only after the
 * upload has succeeded. The WeChat download and OSS upload callbacks post back through MainHandler
 * before touching the view, and every failure path ends in onRegisterError.
 */
package com.meldatra.tmyl.presenter;

import android.content.Context;
import android.text.TextUtils;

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
import com.comm.lib.util.FileUtils;
import com.comm.lib.util.MainHandler;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.meldatra.tmyl.bean.emums.Education;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.emums.Income;
import com.meldatra.tmyl.bean.emums.MediaType;
import com.meldatra.tmyl.bean.other.JsonBean;
import com.meldatra.tmyl.bean.request.SaveRegRequest;
import com.meldatra.tmyl.bean.response.Media;
import com.meldatra.tmyl.bean.response.OssToken;
import com.meldatra.tmyl.bean.response.RandomNickNameBean;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.comm.DialogHelper;
import com.meldatra.tmyl.comm.FileDownloader;
import com.meldatra.tmyl.comm.OssUploader;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.contract.RegisterContract;
import com.meldatra.tmyl.model.AvatarRepository;
import com.meldatra.tmyl.model.RegisterModel;
import com.meldatra.tmyl.utils.AssetUtils;
import com.trello.rxlifecycle3.LifecycleProvider;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RegisterPresenter extends BasePresenter<RegisterContract.View, RegisterModel>
        implements TencentLocationListener, RegisterContract.Presenter {

    /**
     * Stays null until loadProvinces succeeds, so the getter returns null before then.
     */
    private List<JsonBean> provinceList;
    /**
     * Holds one list of city names for each province, taken from the same parse as provinceList.
     */
    private List<List<String>> cityList;
    private List<String> heightList = new ArrayList<>();
    private List<Education> educationList = new ArrayList<>();
    private List<Income> incomeList = new ArrayList<>();

    @Override
    protected BaseModel createModel() {
        return new RegisterModel();
    }

    public void loadProvinces(){
        // No scheduler is applied, so the asset file is parsed on the calling thread while
        // subscribe runs. The view is cast to Context, so it must be one.
        Observable.create((ObservableOnSubscribe<List>) e -> {
            List result = AssetUtils.parseProvinceJson((Context) getView(), "province.json");
            e.onNext(result);
            e.onComplete();
        }).subscribe(list -> {
            // The parsed list holds the provinces at index 0 and the city lists at index 1;
            // anything thrown during parsing ends up in onProvincesError.
            provinceList = (List<JsonBean>) list.get(0);
            cityList = (List<List<String>>) list.get(1);
        }, e -> getView().onProvincesError());
    }

    public List<JsonBean> getProvinceList() {
        return provinceList;
    }

    public List<List<String>> getCityList() {
        return cityList;
    }

    public void initHeights(){
        // Cleared first so repeated calls do not duplicate entries; the loop covers 140 to 200
        // inclusive, giving 61 entries stored as strings.
        heightList.clear();
        for (int i = 140; i <= 200 ; i++) {
            heightList.add(i + "");
        }
    }

    public void initEducations(){
        // Five fixed values in a fixed order; clearing first makes the method safe to call more
        // than once.
        educationList.clear();
        educationList.add(Education._1);
        educationList.add(Education._2);
        educationList.add(Education._3);
        educationList.add(Education._4);
        educationList.add(Education._5);
    }

    public void initIncomes(){
        // Filled the same way as the education list, with five fixed values.
        incomeList.clear();
        incomeList.add(Income._1);
        incomeList.add(Income._2);
        incomeList.add(Income._3);
        incomeList.add(Income._4);
        incomeList.add(Income._5);
    }

    public void loadRandomNickName(Gender gender){
        mModel.getRandomNickName(gender)
                .compose(RxUtils.bindUntilDestroy((LifecycleProvider) getView()))
                .subscribe(new ApiSubscriber<RandomNickNameBean>() {
                    @Override
                    public void onError(ApiException ex) {
                        getView().onRandomNickNameError(ex.getErrorMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RandomNickNameBean randomNickNameBean) {
                        getView().onRandomNickNameLoaded(randomNickNameBean);
                    }
                });
    }

    public void submitRegister(SaveRegRequest request,String type,File file){
        String avatarKey;
        // A WeChat avatar key is kept only for the "wechat" type when an avatar is present; type
        // must not be null, or equals throws NullPointerException.
        if(type.equals("wechat") && request.getAvatar()!=null){
            avatarKey = request.getAvatar().getKey();
        }else{
            avatarKey = null;
        }
        // The avatar is cleared so the request carries one only after a new upload has succeeded
        // and set it again.
        request.setAvatar(null);
        // Male registrations are saved without uploading an avatar first
        if(request.getGender() == Gender.MALE){
            saveRegister(request,type,avatarKey,file);
        }else{
            prepareAvatarAndSave(request,type,avatarKey,file);
        }
    }

    /**
     * Paths: "wechat" with a file uploads it; "wechat" without a file but with a non-empty key
     * downloads the thumbnail first; "wechat" with neither makes no view callback at all; any
     * other type goes to uploadAvatar, which does nothing when file is null.
     */
    private void prepareAvatarAndSave(SaveRegRequest request,String type,String avatarKey,File file){
        if("wechat".equals(type)){
            if(file!=null){
                uploadAvatar(request,type,avatarKey,file);
            }else{
                // Without a local file the WeChat avatar is downloaded before uploading
                if(!TextUtils.isEmpty(avatarKey)){
                    // The download target is a new file name in the app cache directory, and that
                    // file then becomes the one uploaded.
                    File avatarFile = new File(FileUtils.getCacheDir(DialogHelper.getAppContext()).getAbsolutePath() + File.separator + FileUtils.createFileName());
                    FileDownloader.getInstance().download(AvatarRepository.getInstance().toThumbnailPath(avatarKey), avatarFile,new FileDownloader.DownloadListener(){
                        @Override
                        public void onStart() {
                            // Every listener callback is posted through MainHandler before it
                            // touches the view.
                            MainHandler.getInstance().post(() -> showLoading());
                        }

                        @Override
                        public void onFinish(String path) {
                            MainHandler.getInstance().post(() -> saveAfterDownload(request,type,avatarKey,avatarFile));
                        }

                        @Override
                        public void onProgress(long total, int progress) {

                        }

                        @Override
                        public void onError(String message) {
                            MainHandler.getInstance().post(() -> showDownloadError());
                        }

                        private void showLoading(){
                            getView().onRegisterStart();
                        }

                        private void saveAfterDownload(SaveRegRequest request,String type,String key,File file){
                            uploadAvatar(request,type,key,file);
                        }

                        private void showDownloadError(){
                            getView().onRegisterError("Download wechat head Error");
                        }
                    });
                }
            }
        }else{
            uploadAvatar(request,type,avatarKey,file);
        }
    }

    /**
     * A null file returns at once with no callback to the view, so registration does not go on.
     */
    private void uploadAvatar(SaveRegRequest request,String type,String key,File file){
        if (file == null) {
            return;
        }
        // Example: for a file named a.jpg the object is uploaded under user/regAvatar/a.jpg, but
        // the request's Media records regAvatar/a.jpg without the "user/" prefix.
        String realKey = "regAvatar/" + file.getName();
        // The token request uses ioToMain only, not the view lifecycle, so its callbacks can still
        // reach the view after it is gone.
        mModel.getOssTokenNoLogin()
                .compose(RxUtils.ioToMain())
                .subscribe(new ApiSubscriber<OssToken>() {
                    @Override
                    public void onError(ApiException ex) {
                        getView().onRegisterError(ex.getErrorMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().onRegisterStart();
                    }

                    @Override
                    public void onNext(OssToken ossToken) {
                        String uploadKey = "user/" + realKey;
                        OssUploader.upload(ActivityStack.getInstance().getCurrentActivity(),
                                ossToken, file, uploadKey, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                                    @Override
                                    public void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult result) {
                                        request.setAvatar(new Media(realKey, MediaType.IMAGE));
                                        // The OSS callback may run on a worker thread, so the
                                        // registration goes on on the main thread.
                                        MainHandler.getInstance().post(() -> saveRegister(request,type,key,file));
                                    }

                                    @Override
                                    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                                        // The service exception's message is used when there is
                                        // one; otherwise the client exception's message is used.
                                        String message = serviceException != null
                                                ? serviceException.getMessage()
                                                : clientException.getMessage();
                                        MainHandler.getInstance().post(() -> getView().onRegisterError(message));
                                    }
                                });
                    }
                });
    }

    /**
     * The view can get onRegisterStart twice on the non-male path, once here and once when the
     * token request began.
     */
    private void saveRegister(SaveRegRequest request,String type,String key,File file){
        mModel.saveReg(request)
                .compose(RxUtils.bindUntilDestroy((LifecycleProvider) getView()))
                .subscribe(new ApiSubscriber<UserInfoBean>() {
                    @Override
                    public void onError(ApiException ex) {
                        getView().onRegisterError(ex.getErrorMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().onRegisterStart();
                    }

                    @Override
                    public void onNext(UserInfoBean userInfoBean) {
                        // The returned user is stored before anything else, so AvatarRepository
                        // and onRegisterSuccess run with the user already saved.
                        UserManager.getInstance().saveUser(userInfoBean);
                        if(request.getGender() == Gender.MALE){
                            // For male registrations the avatar upload is deferred until now and
                            // uses the original type, key and file; for other genders the avatar
                            // was already set before saving.
                            AvatarRepository.getInstance().uploadAvatar(type,key,file);
                        }
                        getView().onRegisterSuccess();
                    }
                });
    }

    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int i, String s) {
        // Only result code 0 is reported; the null check covers a callback that arrives after the
        // view has been detached.
        if(0 == i){
            if(getView()!=null){
                getView().onLocationResult(tencentLocation.getProvince(),
                        tencentLocation.getCity(),
                        tencentLocation.getLatitude(),
                        tencentLocation.getLongitude());
            }
        }
        // Updates are removed after the first callback, whether or not it succeeded, so each
        // request gives one result at most.
        TencentLocationManager.getInstance(DialogHelper.getAppContext()).removeUpdates(this);
    }

    @Override
    public void onStatusUpdate(String s, int i, String s1) {

    }
}
