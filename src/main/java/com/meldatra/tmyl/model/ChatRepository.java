/*
 * Passes chat requests straight to the SAPI service: info before a single or a group chat, a check
 * before a message is sent, and sending a top message. No schedulers are applied here, so callers
 * choose the threads when they subscribe, and nothing is sent until they do.
 */
package com.meldatra.tmyl.model;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.emums.ChatType;
import com.meldatra.tmyl.bean.request.BeforeChatRequest;
import com.meldatra.tmyl.bean.request.ChatTopMessageRequest;
import com.meldatra.tmyl.bean.request.FamilyBeforeChatRequest;
import com.meldatra.tmyl.bean.response.BeforeChatInfoResponse;
import com.meldatra.tmyl.bean.response.BeforeSendCheckRequest;
import com.meldatra.tmyl.bean.response.BeforeSendCheckResponse;
import com.meldatra.tmyl.bean.response.ChatTopMessageResponse;
import com.meldatra.tmyl.bean.response.FamilyBeforeChatResponse;
import com.meldatra.tmyl.contract.ChatContract;
import com.meldatra.tmyl.message.content.MsgType;
import com.meldatra.tmyl.network.ApiClient;

import io.reactivex.Observable;

/**
 * 功能：聊天前信息获取和发送前检测
 */
public class ChatRepository implements ChatContract.Model {

    /**
     * Built once per repository, so every call on an instance shares one Retrofit service and its
     * OkHttp client.
     */
    private SAPI api;

    public ChatRepository() {
        api = ApiClient.getInstance().create(SAPI.class);
    }

    @Override
    public Observable<BaseResponse<BeforeChatInfoResponse>> getSingleChatInfo(BeforeChatRequest beforeChatRequest) {
        return api.getSingleChatInfo(beforeChatRequest);
    }

    @Override
    public Observable<BaseResponse<FamilyBeforeChatResponse>> getGroupChatInfo(FamilyBeforeChatRequest request) {
        return api.getGroupChatInfo(request);
    }

    @Override
    public Observable<BaseResponse<BeforeSendCheckResponse>> checkBeforeSend(String familyId, ChatType chatType, MsgType msgType, String text) {
        // Bundles the four arguments into a BeforeSendCheckRequest in this order, with each passed
        // exactly as received.
        BeforeSendCheckRequest checkRequest = new BeforeSendCheckRequest(familyId, chatType, msgType, text);
        return api.beforeSendCheck(checkRequest);
    }

    @Override
    public Observable<BaseResponse<ChatTopMessageResponse>> sendChatTopMessage(ChatTopMessageRequest chatTopMessageRequest) {
        return api.sendChatTopMessage(chatTopMessageRequest);
    }
}
