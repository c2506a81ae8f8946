/*
 * Backs a user's home page: it loads their profile and handles follow, block, greeting and accost
 * actions. Each method calls one PersonHomeModel request, binds it with RxUtils.bindUntilDestroy
 * to the view cast as LifecycleProvider, and maps the subscriber callbacks onto matching view
 * methods. Most actions first notify the view on subscription and then report a result or an error
 * message. Following is the only action that also broadcasts an event on RxBus.
 */
package com.meldatra.tmyl.presenter;

import android.view.View;

import com.comm.lib.bus.RxBus;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.subscriber.ApiException;
import com.comm.lib.net.subscriber.ApiSubscriber;
import com.comm.lib.net.transformer.RxUtils;
import com.meldatra.tmyl.bean.request.AccostRequest;
import com.meldatra.tmyl.bean.request.GreetRequest;
import com.meldatra.tmyl.bean.response.UserDetailResponse;
import com.meldatra.tmyl.bean.rxbus.FollowStatusEvent;
import com.meldatra.tmyl.bean.vo.GreetVO;
import com.meldatra.tmyl.contract.PersonHomeContract;
import com.meldatra.tmyl.model.PersonHomeModel;
import com.trello.rxlifecycle3.LifecycleProvider;

import io.reactivex.disposables.Disposable;

public class PersonHomePresenter extends BasePresenter<PersonHomeContract.View, PersonHomeModel>
        implements PersonHomeContract.Presenter {

    @Override
    protected BaseModel createModel() {
        return new PersonHomeModel();
    }

    /**
     * The view gets onUserDetailStart on subscription, then either the loaded response or the
     * error message.
     */
    public void loadUserDetail(String userId){
        mModel.getUserDetail(userId)
                .compose(RxUtils.bindUntilDestroy((LifecycleProvider) getView()))
                .subscribe(new ApiSubscriber<UserDetailResponse>() {
                    @Override
                    public void onError(ApiException ex) {
                        getView().onUserDetailError(ex.getErrorMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().onUserDetailStart();
                    }

                    @Override
                    public void onNext(UserDetailResponse response) {
                        getView().onUserDetailLoaded(response);
                    }
                });
    }

    /**
     * The clicked view travels through followStart, onFollowSuccess and onFollowError so the
     * caller can update that same control.
     */
    public void followUser(View view, String uid){
        mModel.follow(uid)
                .compose(RxUtils.bindUntilDestroy((LifecycleProvider) getView()))
                .subscribe(new ApiSubscriber<Boolean>() {
                    @Override
                    public void onError(ApiException ex) {
                        getView().onFollowError(view,ex.getErrorMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().followStart(view);
                    }

                    @Override
                    public void onNext(Boolean flag) {
                        // Posted before the view is told, so other RxBus subscribers learn that a
                        // follow status changed; the event carries no user id or flag.
                        RxBus.post(new FollowStatusEvent());
                        // The Boolean from the server is passed on unchanged as flag.
                        getView().onFollowSuccess(view,flag);
                    }
                });
    }

    /**
     * The empty onSubscribe means no loading state is shown for a block; only success or the error
     * message reaches the view.
     */
    public void blockUser(String uid){
        mModel.block(uid)
                .compose(RxUtils.bindUntilDestroy((LifecycleProvider) getView()))
                .subscribe(new ApiSubscriber<Boolean>() {
                    @Override
                    public void onError(ApiException ex) {
                        getView().onBlockError(ex.getErrorMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean response) {
                        getView().onBlockSuccess();
                    }
                });
    }

    /**
     * The caller builds the GreetRequest; the resulting GreetVO is passed to the view as is.
     */
    public void loadGreet(GreetRequest greetRequest){
        mModel.getGreet(greetRequest)
                .compose(RxUtils.bindUntilDestroy((LifecycleProvider) getView()))
                .subscribe(new ApiSubscriber<GreetVO>() {
                    @Override
                    public void onError(ApiException ex) {
                        getView().onGreetError(ex.getErrorMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().onGreetStart();
                    }

                    @Override
                    public void onNext(GreetVO vo) {
                        getView().onGreetLoaded(vo);
                    }
                });
    }

    /**
     * The Boolean result is passed as success to onAccostResult, so a false reply still arrives
     * through the success path rather than onAccostError.
     */
    public void accostFemale(AccostRequest accostRequest){
        mModel.getAccostFemale(accostRequest)
                .compose(RxUtils.bindUntilDestroy((LifecycleProvider) getView()))
                .subscribe(new ApiSubscriber<Boolean>() {
                    @Override
                    public void onError(ApiException ex) {
                        getView().onAccostError(ex.getErrorMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().onAccostStart();
                    }

                    @Override
                    public void onNext(Boolean success) {
                        getView().onAccostResult(success);
                    }
                });
    }
}
