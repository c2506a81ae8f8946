/*
 * Drives a list of another user's moments: paged loading, deleting one moment and blocking the
 * user. Each action calls the model, binds the stream through RxUtils.bindUntilStop with the view
 * cast to LifecycleProvider, and reports the outcome to the view. Paging state lives in one shared
 * request whose page number advances on each non-refresh load and is rolled back on failure.
 */
package com.meldatra.tmyl.presenter;

import android.view.View;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.subscriber.ApiException;
import com.comm.lib.net.subscriber.ApiSubscriber;
import com.comm.lib.net.transformer.RxUtils;
import com.meldatra.tmyl.bean.request.OthersMomentRequest;
import com.meldatra.tmyl.bean.response.MomentBean;
import com.meldatra.tmyl.contract.MomentContract;
import com.meldatra.tmyl.model.MomentModel;
import com.trello.rxlifecycle3.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class OthersMomentPresenter extends BasePresenter<MomentContract.View, MomentModel>
        implements MomentContract.Presenter {

    /**
     * Holds the page number between calls; it starts at whatever value OthersMomentRequest gives
     * it and is changed only by loadOthersMoments.
     */
    private OthersMomentRequest momentRequest = new OthersMomentRequest();

    @Override
    protected BaseModel createModel() {
        return new MomentModel();
    }

    /**
     * The tapped view is made unclickable while the delete is in flight and clickable again on
     * success or error, so repeated taps cannot send the request twice; position is handed back so
     * the view knows which item to remove.
     */
    public void deleteMoment(View view, String momentId, int position){
        mModel.deleteMoment(momentId)
                .compose(RxUtils.bindUntilStop((LifecycleProvider) getView()))
                .subscribe(new ApiSubscriber<Boolean>() {
                    @Override
                    public void onError(ApiException ex) {
                        view.setClickable(true);
                        getView().onDeleteMomentError(ex.getErrorMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        view.setClickable(false);
                    }

                    @Override
                    public void onNext(Boolean response) {
                        view.setClickable(true);
                        getView().onMomentDeleted(position);
                    }
                });
    }


    public void loadOthersMoments(final boolean refresh,String uid){
        // Saved so a failed load can restore it. Example: with page 2 stored, a non-refresh load
        // requests page 3; if it fails the page goes back to 2 and the next load asks for 3 again.
        // A refresh always requests page 0.
        int previousPage = momentRequest.getPageNumber();
        momentRequest.setPageNumber(refresh ? 0 : momentRequest.getPageNumber() + 1);
        momentRequest.setUid(uid);
        mModel.getOthersMoments(momentRequest)
                .compose(RxUtils.bindUntilStop((LifecycleProvider) getView()))
                .subscribe(new ApiSubscriber<List<MomentBean>>() {
                    @Override
                    public void onError(ApiException ex) {
                        momentRequest.setPageNumber(previousPage);
                        getView().onMomentsError(ex.getErrorMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().onMomentsStart();
                    }

                    @Override
                    public void onNext(List<MomentBean> response) {
                        getView().onMomentsLoaded(response,refresh);
                    }
                });
    }

    /**
     * No start callback is sent for a block; the view hears only onBlockSuccess or onBlockError.
     */
    public void blockUser(String uid){
        mModel.block(uid)
                .compose(RxUtils.bindUntilStop((LifecycleProvider) getView()))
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
}
