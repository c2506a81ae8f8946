/*
 * Wraps the call and messaging endpoints as a process-wide singleton. The network methods hand a
 * request to the SAPI proxy built in the constructor, compose an RxUtils transformer and subscribe
 * at once, so results go to the caller's Consumer or ApiSubscriber instead of being returned. The
 * Consumer-based methods send errors to private static loggers that only print the stack trace, so
 * their callbacks see successes alone. A shared lastRequestTimes map throttles repeated user
 * lookups, two methods do nothing unless UserManager reports a login, and the last two methods use
 * the RongCloud IM client directly instead of SAPI.
 */
package com.meldatra.tmyl.model;

import com.comm.lib.net.subscriber.ApiSubscriber;
import com.comm.lib.net.transformer.RxUtils;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.emums.LockscreenAction;
import com.meldatra.tmyl.bean.request.AcceptRequest;
import com.meldatra.tmyl.bean.request.CallRequest;
import com.meldatra.tmyl.bean.request.CheckCallRequest;
import com.meldatra.tmyl.bean.request.GetCallInfoRequest;
import com.meldatra.tmyl.bean.request.HangUpRequest;
import com.meldatra.tmyl.bean.request.LockscreenRequest;
import com.meldatra.tmyl.bean.request.RingingRequest;
import com.meldatra.tmyl.bean.request.SimpleGroupInfoRequest;
import com.meldatra.tmyl.bean.request.SimpleInfoRequest;
import com.meldatra.tmyl.bean.response.CallInfoResponse;
import com.meldatra.tmyl.bean.response.CallResponse;
import com.meldatra.tmyl.bean.response.GetCallInfoResponse;
import com.meldatra.tmyl.bean.response.MyFollowIdsResponse;
import com.meldatra.tmyl.bean.response.SimpleGroupInfoResponse;
import com.meldatra.tmyl.bean.response.SimpleInfoResponse;
import com.meldatra.tmyl.comm.RongCloudManager;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.message.content.CallLostMessage;
import com.meldatra.tmyl.network.ApiClient;

import io.reactivex.functions.Consumer;
import io.rong.calllib.RongCallCommon;
import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CallRepository {

    /**
     * Maps a userId to the millisecond time of its last getSimpleInfo request; as a
     * ConcurrentHashMap it can be shared across threads, and it rejects null keys.
     */
    private Map<String, Long> lastRequestTimes = new ConcurrentHashMap<>();
    /**
     * Created once per instance in the constructor and used by every network method.
     */
    private SAPI api;

    public CallRepository() {
        api = ApiClient.getInstance().create(SAPI.class);
    }

    /**
     * Initialization-on-demand holder: INSTANCE is built when Holder is first loaded, which is the
     * first getInstance call, and JVM class initialization makes that creation happen once even
     * with several threads.
     */
    private static class Holder {
        private static final CallRepository INSTANCE = new CallRepository();
    }

    /**
     * The constructor is also public, so an instance made with new keeps its own lastRequestTimes
     * map, and its throttle is separate from the shared instance's.
     */
    public static CallRepository getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * 刷新融云Token
     *
     * @param callBack 回调
     */
    public void refreshRcToken(Consumer<String> callBack) {
        // The token reaches callBack only on success; an error goes to logRcTokenError and
        // callBack is not called.
        api.refreshRcToken()
                .compose(RxUtils.ioToMain())
                .subscribe(callBack, CallRepository::logRcTokenError);
    }
    /**
     * Printing the stack trace is the only failure handling; the throws clause matches
     * Consumer.accept so the method reference fits as an error handler.
     */
    private static void logRcTokenError(Throwable e) throws Exception {
        e.printStackTrace();
    }

    /**
     * 根据用户id查询用户信息
     *
     * @param userId   用户id
     * @param callBack 回调
     */
    public void getSimpleInfo(String userId, Consumer<SimpleInfoResponse> callBack) {
        // 同一用户500毫秒内不重复请求
        Long lastRequest = lastRequestTimes.get(userId);
        // A repeat for the same userId inside 500 ms returns with no request and no callback: last
        // at t=1000, call at t=1300 gives 300 < 500 and is dropped, call at t=1500 gives 500 and
        // proceeds. A null userId makes the map lookup throw NullPointerException.
        if (lastRequest != null && System.currentTimeMillis() - lastRequest < 500) {
            return;
        }
        // The time is stored before the request is made, so a request that later fails still
        // blocks repeats for the next 500 ms.
        lastRequestTimes.put(userId, System.currentTimeMillis());
        api.getSimpleInfo(new SimpleInfoRequest(userId))
                .compose(RxUtils.ioToMain())
                .subscribe(callBack, CallRepository::logSimpleInfoError);
    }
    /**
     * Same handling as logRcTokenError, applied to failed user-info lookups.
     */
    private static void logSimpleInfoError(Throwable e) throws Exception {
        e.printStackTrace();
    }



    /**
     * 查询群组信息
     *
     * @param groupId  groupId
     * @param callBack 回调
     */
    public void getSimpleGroupInfo(String groupId, Consumer<SimpleGroupInfoResponse> callBack) {
        // Unlike getSimpleInfo there is no throttle, so every call sends a request.
        api.getSimpleGroupInfo(new SimpleGroupInfoRequest(groupId))
                .compose(RxUtils.ioToMain())
                .subscribe(callBack, CallRepository::logGroupInfoError);
    }
    private static void logGroupInfoError(Throwable e) throws Exception {
        e.printStackTrace();
    }



    /**
     * 获取通话信息
     *
     * @param callId   callId
     * @param callBack 回调
     */
    public void getCallInfo(String callId, ApiSubscriber<GetCallInfoResponse> callBack) {
        // The ApiSubscriber handles both success and error, so no separate error logger is attached.
        api.getCallInfo(new GetCallInfoRequest(callId))
                .compose(RxUtils.ioToMain())
                .subscribe(callBack);
    }

    /**
     * 呼叫
     *
     * @param request  请求
     * @param callBack 回调
     */
    public void call(CallRequest request, ApiSubscriber<CallResponse> callBack) {
        // The caller's request object is passed through unchanged.
        api.call(request)
                .compose(RxUtils.ioToMain())
                .subscribe(callBack);
    }

    /**
     * 响铃
     *
     * @param request  请求
     * @param callBack 回调
     */
    public void ringing(RingingRequest request, ApiSubscriber<CallInfoResponse> callBack) {
        api.ringing(request)
                .compose(RxUtils.ioToMain())
                .subscribe(callBack);
    }

    /**
     * 接受通话
     *
     * @param request  请求
     * @param callBack 回调
     */
    public void accept(AcceptRequest request, ApiSubscriber<Boolean> callBack) {
        api.accept(request)
                .compose(RxUtils.ioToMain())
                .subscribe(callBack);
    }

    /**
     * 挂断通话
     *
     * @param request  请求
     * @param callBack 回调
     */
    public void hangUp(HangUpRequest request, ApiSubscriber<Boolean> callBack) {
        api.hangUp(request)
                .compose(RxUtils.ioToMain())
                .subscribe(callBack);
    }

    /**
     * Uses the same ioToMain transformer as the other call methods.
     */
    public void getMyFollowAll(ApiSubscriber<MyFollowIdsResponse> callback) {
        api.getMyFollowAll()
                .compose(RxUtils.ioToMain())
                .subscribe(callback);
    }

    /**
     * 上报锁屏行为
     *
     * @param action 行为
     */
    public void lockscreen(LockscreenAction action) {
        // When no user is logged in nothing is sent and nothing is logged.
        if (!UserManager.getInstance().isLoggedIn()) {
            return;
        }
        // Uses applyBackgroundSchedulers instead of ioToMain, and the success handler is empty, so
        // only an error has any effect, through logLockscreenError.
        api.lockscreen(new LockscreenRequest(action))
                .compose(RxUtils.applyBackgroundSchedulers())
                .subscribe(response -> { }, CallRepository::logLockscreenError);
    }
    private static void logLockscreenError(Throwable e) throws Exception {
        e.printStackTrace();
    }

    /**
     * 通话前检验
     *
     * @param request  请求
     * @param callBack 回调
     */
    public void checkCall(CheckCallRequest request, ApiSubscriber<Boolean> callBack) {
        // Returning here means callBack receives no event at all, neither a result nor an error,
        // while logged out.
        if (!UserManager.getInstance().isLoggedIn()) {
            return;
        }
        api.checkCall(request)
                .compose(RxUtils.ioToMain())
                .subscribe(callBack);
    }

    /**
     * 发送未接通话消息（远端）
     *
     * @param targetId  目标id
     * @param mediaType 通话类型
     */
    public void sendCallLostMessage(String targetId, RongCallCommon.CallMediaType mediaType) {
        // AUDIO maps to 1, and every other media type, such as VIDEO, maps to 2.
        CallLostMessage message = new CallLostMessage(mediaType == RongCallCommon.CallMediaType.AUDIO ? 1 : 2);
        // Addressed as a private conversation with targetId.
        Message imMessage = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, message);
        // All three callbacks are empty, so whether the message is attached, sent or rejected is
        // not reported anywhere.
        RongIM.getInstance().sendMessage(imMessage, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
                // 不处理
            }

            @Override
            public void onSuccess(Message message) {
                // 不处理
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                // 不处理
            }
        });
    }

    /**
     * 检查融云连接状态，用户被封禁时处理
     */
    public void checkUserBlocked() {
        // Only the CONN_USER_BLOCKED status leads to connectIm; any other status leaves the
        // connection as it is.
        if (RongIMClient.getInstance().getCurrentConnectionStatus() ==
                RongIMClient.ConnectionStatusListener.ConnectionStatus.CONN_USER_BLOCKED) {
            RongCloudManager.getInstance().connectIm();
        }
    }
}
