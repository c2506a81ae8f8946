/*
 * Sends one-way reporting calls to the server (first activation, repeat activation, index and
 * message visits, the mobile registration choice, face ratings and app debuff events) and one
 * fetch whose result goes to a caller's Consumer. Most methods build a request, compose an RxUtils
 * transformer, print errors through a static handler in doOnError and subscribe with an empty
 * error consumer, so failures end there. reportFaceRate instead subscribes an ApiSubscriber. Only
 * reportFirstActive keeps state, a flag read and written through SpHelper.
 */
package com.meldatra.tmyl.model;

import com.comm.lib.bean.BaseResponse;
import com.comm.lib.data.SpHelper;
import com.comm.lib.net.subscriber.ApiException;
import com.comm.lib.net.subscriber.ApiSubscriber;
import com.comm.lib.net.transformer.RxUtils;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.emums.AppDeBuffType;
import com.meldatra.tmyl.bean.request.ActiveRequest;
import com.meldatra.tmyl.bean.request.AppDeBuffRequest;
import com.meldatra.tmyl.bean.request.BaseRequest;
import com.meldatra.tmyl.bean.request.FaceRateReportRequest;
import com.meldatra.tmyl.bean.response.MsgBoxVO;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.network.ApiClient;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class AppActivityReporter {

    /**
     * Holder idiom: the JVM initializes this nested class, and so builds the instance, only when
     * getInstance is first called.
     */
    private static class SingletonHolder {
        private static final AppActivityReporter instance = new AppActivityReporter();
    }

    public static AppActivityReporter getInstance() {
        return AppActivityReporter.SingletonHolder.instance;
    }

    /**
     * SAPI proxy created once in the constructor and used by every report method.
     */
    private SAPI api;

    public AppActivityReporter() {
        api = ApiClient.getInstance().create(SAPI.class);
    }

    public void handleStringEvent(String tag) {
    }

    public void reportFirstActive() {
        // The flag defaults to true, so a fresh install sends the request; it only becomes false
        // after a successful reply, so a failed attempt is sent again on the next call.
        if (SpHelper.getInstance().getBoolean("first.active", true)) {
            api.firstActive(new BaseRequest())
                    .compose(RxUtils.schedulers())
                    .doOnError(AppActivityReporter::onFirstActiveError)
                    .subscribe(AppActivityReporter::onFirstActiveSuccess, throwable -> { });
        }
    }

    private static void onFirstActiveError(Throwable e) throws Exception {
        //首次激活 手动上报 失败
        e.printStackTrace();
    }

    private static void onFirstActiveSuccess(BaseResponse data) throws Exception {
        //首次激活 手动上报 成功 记录一下 上报过了
        SpHelper.getInstance().putBoolean("first.active", false);
    }

    public void reportActive() { //重复激活 （不保存状态）
        // Unlike first activation nothing is stored, so every call sends a new request.
        api.active(new ActiveRequest())
                .compose(RxUtils.schedulers())
                .doOnError(AppActivityReporter::onActiveError)
                .subscribe(data -> { }, throwable -> { });
    }

    private static void onActiveError(Throwable e) throws Exception {
        //重复激活 手动上报 失败
        e.printStackTrace();
    }

    public void reportIndex() {
        api.toIndex()
                .compose(RxUtils.schedulers())
                .doOnError(AppActivityReporter::onIndexError)
                .subscribe(data -> { }, throwable -> { });
    }

    private static void onIndexError(Throwable e) throws Exception {
        e.printStackTrace();
    }

    /**
     * 上报选择手机号注册
     */
    public void reportChooseMobileReg() {
        api.chooseMobileReg(new BaseRequest())
                .compose(RxUtils.schedulers())
                .doOnError(AppActivityReporter::onChooseMobileRegError)
                .subscribe(data -> { }, throwable -> { });
    }

    private static void onChooseMobileRegError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
    }

    /**
     * callBack receives each item of the composed stream on success; on failure it is never called
     * and the caller gets no signal.
     */
    public void fetchMsgBox(Consumer<MsgBoxVO> callBack) {
        api.toMsgBox()
                .compose(RxUtils.ioToMain())
                .doOnError(AppActivityReporter::onMsgBoxError)
                .subscribe(callBack, throwable -> { });
    }

    private static void onMsgBoxError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
    }

    public void reportMsg() {
        api.toMsg()
                .compose(RxUtils.schedulers())
                .doOnError(AppActivityReporter::onMsgError)
                .subscribe(data -> { }, throwable -> { });
    }

    private static void onMsgError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
    }

    /**
     * faceId, mood and rate go into the request as given. The Boolean reply is passed to
     * handleResult, and onFailure drops failures.
     */
    public void reportFaceRate(String faceId, int mood, int rate) {
        // Uses an ApiSubscriber instead of lambda consumers, so the outcome arrives through its
        // onSuccess and onFailure overrides rather than doOnError.
        api.faceRateReport(new FaceRateReportRequest(faceId, mood, rate))
                .compose(RxUtils.ioToMain())
                .subscribe(new ApiSubscriber<Boolean>() {
                    @Override
                    public void onFailure(ApiException responeThrowable) {

                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        handleResult(aBoolean);
                    }

                    public void handleResult(Boolean aBoolean) {

                    }
                });
    }

    public void reportAppDeBuff(AppDeBuffType type, Long time) {
        // uid is filled only when a user is logged in and rid only when a room is current;
        // otherwise both keep whatever a new AppDeBuffRequest starts with.
        AppDeBuffRequest appDeBuff = new AppDeBuffRequest();
        if (UserManager.getInstance().isLoggedIn()) {
            appDeBuff.setUid(UserManager.getInstance().getUser().getId());
        }

        if (RoomManager.getInstance().isInRoom()) {
            appDeBuff.setRid(RoomManager.getInstance().getCurrentRoom().getId());
        }
        // type and time are always set, taken from the caller as given with no checks.
        appDeBuff.setType(type);
        appDeBuff.setTime(time);
        api.appDeBuff(appDeBuff)
                .compose(RxUtils.ioToMain())
                .doOnError(AppActivityReporter::onAppDeBuffError)
                .subscribe(data -> { }, throwable -> { });
    }

    private static void onAppDeBuffError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
    }
}
