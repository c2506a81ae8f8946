/*
 * Publishes a moment with images. It first gets an OSS token, then uploads the chosen images one
 * at a time, and finally submits the request with the uploaded media. Uploads run in sequence:
 * each upload's success callback removes the head entry and recurses, and the empty list is the
 * point where submission happens. The "add" placeholder entries are skipped. `screenShot` collects
 * the uploaded media and is cleared at the start of each publish.
 */
package com.meldatra.tmyl.presenter;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.subscriber.ApiException;
import com.comm.lib.net.subscriber.ApiSubscriber;
import com.comm.lib.net.transformer.RxUtils;
import com.meldatra.tmyl.bean.emums.MediaType;
import com.meldatra.tmyl.bean.request.MediaChoseBean;
import com.meldatra.tmyl.bean.request.PublishMomentRequest;
import com.meldatra.tmyl.bean.response.Media;
import com.meldatra.tmyl.bean.response.OssToken;
import com.meldatra.tmyl.comm.OssUploader;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.contract.MomentPublishContract;
import com.meldatra.tmyl.model.PublishMomentRepo;
import com.trello.rxlifecycle3.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MomentPublishPresenter extends BasePresenter<MomentPublishContract.MomentView, PublishMomentRepo> implements MomentPublishContract.Presenter {

    /**
     * Media keys uploaded during the current publish, kept in upload order. The same list object
     * is handed to the request by `setMedias` when uploads finish.
     */
    private List<Media> screenShot = new ArrayList<>();
    @Override
    protected BaseModel createModel() {
        return new PublishMomentRepo();
    }

    /**
     * Starts the picker with a single "add" placeholder entry; `uploadImages` skips such entries.
     */
    public List<MediaChoseBean> defaultMediaChoices(){
        List<MediaChoseBean> choseBeanList = new ArrayList<>();
        MediaChoseBean addTag = new MediaChoseBean();
        addTag.setAddTag(true);

        choseBeanList.add(addTag);

        return choseBeanList;

    }

    public void uploadAndPublish(PublishMomentRequest request, List<MediaChoseBean> imagePaths) {
        mModel.getOssToken()
                .compose(RxUtils.bindUntilDestroy((LifecycleProvider) getView()))
                .subscribe(new ApiSubscriber<OssToken>() {
                    @Override
                    public void onSuccess(OssToken ossToken) {
                        screenShot.clear();
                        // The copy is consumed by `remove(0)` during the upload recursion, so the
                        // caller's list stays intact.
                        List<MediaChoseBean> imagePathsCopy = new ArrayList<>();
                        imagePathsCopy.addAll(imagePaths);
                        uploadImages(request, ossToken, imagePathsCopy);
                    }

                    @Override
                    public void onStart(Disposable disposable) {
                        getView().onUploadStart();
                    }

                    @Override
                    public void onFailure(ApiException error) {
                        getView().onPublishError(error.getErrorMessage());
                    }
                });
    }

    // 逐张上传图片，全部完成后发布动态
    private void uploadImages(PublishMomentRequest request, OssToken ossToken, List<MediaChoseBean> imagePaths) {
        // Base case. With no real images, for example only the placeholder, the request is
        // submitted with an empty media list.
        if (imagePaths.size() == 0) {
            request.setMedias(screenShot);
            submitMoment(request);
            return;
        }

        // A placeholder at the head is skipped without uploading, wherever it sits in the list.
        if (imagePaths.get(0).isAddTag()) {
            imagePaths.remove(0);
            uploadImages(request, ossToken, imagePaths);
            return;
        }

        File file = new File(imagePaths.get(0).getImagePath());
        // The stored key is the user id and the file name; the upload path adds a "user/" prefix.
        // Example: user "42" with "p.jpg" gives key "42/p.jpg" and path "user/42/p.jpg". Two files
        // with the same name get the same key.
        String key = UserManager.getInstance().getUser().getId() + "/" + file.getName();
        String path = "user/" + key;

        // The view is cast to `Context`, so it must be one.
        OssUploader.upload((Context) getView(), ossToken, file, path, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest putRequest, PutObjectResult result) {
                // The media is recorded before the head entry is removed and the recursion
                // continues, which keeps the media in the order the images were chosen.
                screenShot.add(new Media(key, MediaType.IMAGE));
                imagePaths.remove(0);
                uploadImages(request, ossToken, imagePaths);
            }

            @Override
            public void onFailure(PutObjectRequest putRequest, ClientException clientException, ServiceException e) {
                // A failed upload ends the chain without submitting. The message comes from the
                // service exception first, then the client exception, else null. Media already
                // uploaded stays in `screenShot` until the next publish clears it.
                getView().onPublishError(e != null ? e.getMessage()
                        : clientException != null ? clientException.getMessage() : null);
            }
        });
    }

    private void submitMoment(PublishMomentRequest request) {
        mModel.publishMoment(request)
                .compose(RxUtils.bindUntilDestroy((LifecycleProvider) getView()))
                .subscribe(new ApiSubscriber<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        getView().onPublishSuccess();
                    }

                    // No start callback here; the view already got `onUploadStart` when the token
                    // was requested.
                    @Override
                    public void onStart(Disposable disposable) {

                    }

                    @Override
                    public void onFailure(ApiException error) {
                        getView().onPublishError(error.getErrorMessage());
                    }
                });

    }

}
