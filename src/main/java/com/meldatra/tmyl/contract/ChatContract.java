/*
 * Pairs a chat model with a chat view. The model fetches pre-chat info separately for single and
 * group chats, runs checkBeforeSend and sends a chat top message. The view receives loaded
 * single-chat info or an error dialog with a code and a message.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.bean.BaseResponse;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.IBaseView;
import com.meldatra.tmyl.bean.emums.ChatType;
import com.meldatra.tmyl.bean.request.BeforeChatRequest;
import com.meldatra.tmyl.bean.request.ChatTopMessageRequest;
import com.meldatra.tmyl.bean.request.FamilyBeforeChatRequest;
import com.meldatra.tmyl.bean.response.BeforeChatInfoResponse;
import com.meldatra.tmyl.bean.response.BeforeSendCheckResponse;
import com.meldatra.tmyl.bean.response.ChatTopMessageResponse;
import com.meldatra.tmyl.bean.response.FamilyBeforeChatResponse;
import com.meldatra.tmyl.message.content.MsgType;

import io.reactivex.Observable;

public interface ChatContract {
    interface Model extends BaseModel {
        Observable<BaseResponse<BeforeChatInfoResponse>> getSingleChatInfo(BeforeChatRequest beforeChatRequest);

        Observable<BaseResponse<FamilyBeforeChatResponse>> getGroupChatInfo(FamilyBeforeChatRequest request);

        /**
         * Takes loose values rather than a request bean (the family id, the ChatType, the MsgType
         * and the text) and answers with a BeforeSendCheckResponse.
         */
        Observable<BaseResponse<BeforeSendCheckResponse>> checkBeforeSend(String familyId, ChatType chatType, MsgType msgType, String text);

        Observable<BaseResponse<ChatTopMessageResponse>> sendChatTopMessage(ChatTopMessageRequest chatTopMessageRequest);
    }

    interface ChatView extends IBaseView {
        /**
         * Carries the numeric code as well as the message, so the view can choose its dialog by
         * code.
         */
        void onErrorDialog(int code, String message);

        /**
         * Only the single-chat result has a view callback in this contract; a
         * FamilyBeforeChatResponse has none.
         */
        void onChatInfoLoaded(BeforeChatInfoResponse beforeChatInfoResponse);
    }
}
