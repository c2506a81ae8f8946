/*
 * Backs the one-to-one chat screen. It loads pre-chat info for a target, asks RongCloudManager for
 * the target's user info, and runs the pre-send check through ChatRepository. Requests bind to the
 * view's lifecycle through a cast to LifecycleProvider. Results go to the view, except for the
 * pre-send check, whose subscriber the caller supplies.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.subscriber.ApiException;
import com.comm.lib.net.subscriber.ApiSubscriber;
import com.comm.lib.net.transformer.RxUtils;
import com.meldatra.tmyl.bean.emums.ChatSource;
import com.meldatra.tmyl.bean.emums.ChatType;
import com.meldatra.tmyl.bean.request.BeforeChatRequest;
import com.meldatra.tmyl.bean.response.BeforeChatInfoResponse;
import com.meldatra.tmyl.bean.response.BeforeSendCheckResponse;
import com.meldatra.tmyl.comm.RongCloudManager;
import com.meldatra.tmyl.contract.ChatContract;
import com.meldatra.tmyl.message.content.MsgType;
import com.meldatra.tmyl.model.ChatRepository;
import com.trello.rxlifecycle3.LifecycleProvider;

/**
 * 功能：单聊页（聊天前信息、对方资料、发送前检测）
 */
public class ChatPresenter extends BasePresenter<ChatContract.ChatView, ChatRepository> {

    @Override
    protected BaseModel createModel() {
        return new ChatRepository();
    }

    public void loadChatInfo(String targetId, ChatSource chatSource) {
        BeforeChatRequest request = new BeforeChatRequest();
        request.setTargetId(targetId);
        request.setChatSource(chatSource);
        mModel.getSingleChatInfo(request)
                .compose(RxUtils.bindToLifecycle((LifecycleProvider) getView()))
                .subscribe(new ApiSubscriber<BeforeChatInfoResponse>() {
                    @Override
                    public void onSuccess(BeforeChatInfoResponse response) {
                        getView().onChatInfoLoaded(response);
                    }

                    @Override
                    public void onFailure(ApiException error) {
                        // Unlike the other presenters here, this one passes the error code to the
                        // view along with the message.
                        getView().onErrorDialog(error.getCode(), error.getErrorMessage());
                    }
                });
    }

    /** Refreshes the IM's cached name and avatar of the other user. */
    public void requestTargetInfo(String targetId) {
        RongCloudManager.getInstance().getUserInfo(targetId);
    }

    /** The caller's subscriber gets the result; a single chat has no text to check in advance. */
    public void checkBeforeSend(String targetId, MsgType msgType, ApiSubscriber<BeforeSendCheckResponse> subscriber) {
        // The chat type is fixed to PRIVATE; start, success and error handling all belong to the
        // passed subscriber, since this method adds none.
        mModel.checkBeforeSend(targetId, ChatType.PRIVATE, msgType, null)
                .compose(RxUtils.bindToLifecycle((LifecycleProvider) getView()))
                .subscribe(subscriber);
    }

    /** A retained fragment keeps its presenter's view, since the same fragment comes back. */
    public void detachView(boolean retainInstance) {
        // With retainInstance true the view stays attached; otherwise the call falls through to
        // the base detachView.
        if (!retainInstance) {
            detachView();
        }
    }
}
