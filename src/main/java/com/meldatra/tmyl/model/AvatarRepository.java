/*
 * Uploads a user's avatar in the background and returns no result to the caller. The "wechat" type
 * first downloads a derived thumbnail of the given URL into the cache directory; any other type
 * uses the given file directly. Both paths then fetch an OSS token without login, upload the file
 * under user/regAvatar/, and finally report the new avatar to the server as an image Media. Each
 * failure along the way is only logged, and getInstance hands out one shared instance held by a
 * lazily loaded holder class.
 */
package com.meldatra.tmyl.model;

import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.comm.lib.app.ActivityStack;
import com.comm.lib.net.subscriber.ApiException;
import com.comm.lib.net.subscriber.ApiSubscriber;
import com.comm.lib.net.transformer.RxUtils;
import com.comm.lib.util.FileUtils;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.emums.MediaType;
import com.meldatra.tmyl.bean.request.UpdateAvatarRequest;
import com.meldatra.tmyl.bean.response.Media;
import com.meldatra.tmyl.bean.response.OssToken;
import com.meldatra.tmyl.comm.DialogHelper;
import com.meldatra.tmyl.comm.FileDownloader;
import com.meldatra.tmyl.comm.OssUploader;
import com.meldatra.tmyl.network.ApiClient;
import com.orhanobut.logger.Logger;

import java.io.File;

import io.reactivex.disposables.Disposable;

/**
 * 功能：用户头像更新，静默上传
 */
public class AvatarRepository {
    /**
     * The Retrofit service is created once in the constructor, so every step of an upload on this
     * instance reuses the same service and its client.
     */
    private SAPI api;

    /**
     * The holder class is initialised only on the first call, so the instance and its service are
     * built lazily, and JVM class initialisation makes this thread-safe without locking.
     */
    public static AvatarRepository getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * The constructor is public, so callers can also create separate instances, each of which
     * builds its own service.
     */
    public AvatarRepository() {
        api = ApiClient.getInstance().create(SAPI.class);
    }

    /**
     * The type argument picks the source: only the exact, case-sensitive string "wechat" uses
     * avatarUrl, and anything else, null included, uses file. For "wechat", an empty or null
     * avatarUrl makes the call do nothing at all.
     */
    public void uploadAvatar(String type, String avatarUrl, File file) {
        if ("wechat".equals(type)) {
            if (!TextUtils.isEmpty(avatarUrl)) {
                // The download target is a new file in the app cache directory, named by
                // FileUtils.createFileName.
                File filePath = FileUtils.getCacheDir(DialogHelper.getAppContext());
                File imgFile = new File(filePath.getAbsolutePath() + File.separator + FileUtils.createFileName());
                FileDownloader.getInstance().download(toThumbnailPath(avatarUrl), imgFile, new FileDownloader.DownloadListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFinish(String path) {
                        // The path argument is ignored here; the file created above is the one
                        // uploaded.
                        uploadToOss(imgFile);
                    }

                    @Override
                    public void onProgress(long progress, int total) {
                    }

                    @Override
                    public void onError(String reason) {
                        // A failed download ends the chain here, so nothing is uploaded and the
                        // server is not told.
                        Logger.e("Download wechat head Error");
                    }
                });
            }
        } else {
            uploadToOss(file);
        }
    }

    /**
     * A null file returns at once. Otherwise the steps run strictly as token, then OSS upload,
     * then updateAvatar, and each step starts only from the previous step's success callback.
     */
    private void uploadToOss(File imgFile) {
        if (imgFile == null) {
            return;
        }
        api.getOssTokenNoLogin()
                .compose(RxUtils.ioToMain())
                .subscribe(new ApiSubscriber<OssToken>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onFailure(ApiException t) {
                        Logger.e(t.getErrorMessage());
                    }

                    @Override
                    public void onSuccess(OssToken ossTokenBean) {
                        // Example: a file named a.jpg is stored at the OSS key
                        // user/regAvatar/a.jpg, while the server is told regAvatar/a.jpg, without
                        // the user/ prefix.
                        String fileName = "regAvatar/" + imgFile.getName();
                        String ossPath = "user/" + fileName;
                        // The upload uses whichever activity is currently on top of the
                        // ActivityStack as its context.
                        OssUploader.upload(ActivityStack.getInstance().getCurrentActivity(), ossTokenBean, imgFile, ossPath, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                            @Override
                            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                                // The avatar change goes to the server only after the OSS upload
                                // has succeeded.
                                updateAvatar(new UpdateAvatarRequest(new Media(fileName, MediaType.IMAGE)));
                            }

                            @Override
                            public void onFailure(PutObjectRequest request, ClientException clientException,
                                                  ServiceException serviceException) {
                                // 客户端异常时 serviceException 为空
                                Logger.e(serviceException != null ? serviceException.getMessage()
                                        : String.valueOf(clientException));
                            }
                        });
                    }

                });
    }

    /**
     * Sends the avatar change to the server; the Boolean result is ignored and a failure is only
     * logged.
     */
    private void updateAvatar(UpdateAvatarRequest avatarRequest) {
        api.updateAvatar(avatarRequest).compose(RxUtils.ioToMain())
                .subscribe(new ApiSubscriber<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onFailure(ApiException t) {
                        Logger.e(t.getErrorMessage());
                    }

                    @Override
                    public void onSuccess(Boolean aBoolean) {
                    }
                });
    }


    //把URL最后一段替换为 0，失败时返回原URL
    public String toThumbnailPath(String originUrl) {
        // Example: "img/u/132" becomes "img/u/0". With no slash, lastIndexOf gives -1 and
        // substring throws, and a null URL throws as well; both cases are caught, so the input
        // comes back unchanged.
        try {
            int index = originUrl.lastIndexOf("/");
            String path = originUrl.substring(0, index) + "/0";
            Logger.e(path);
            return path;
        } catch (Exception e) {
            return originUrl;
        }
    }


    /**
     * Lazy-initialisation holder: the JVM builds the instance when getInstance first touches this
     * class.
     */
    private static class InstanceHolder {
        private static final AvatarRepository instance = new AvatarRepository();
    }
}
