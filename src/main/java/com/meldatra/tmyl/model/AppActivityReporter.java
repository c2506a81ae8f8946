package com.meldatra.tmyl.model;

import com.comm.lib.bean.BaseResponse;
import com.comm.lib.prefs.Prefs;
import com.comm.lib.rx.observer.BaseObserver;
import com.comm.lib.rx.observer.ResponseThrowable;
import com.comm.lib.rx.transform.RxTransformers;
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

/**
 * Sends one-way usage reports. Errors are only printed and never rethrown, so callers get no
 * failure signal.
 */
public class AppActivityReporter {

    /**
     * The holder class is initialised on the first getInstance call, which gives one lazily built
     * instance without explicit locking.
     */
    private static class SingletonHolder {
        private static final AppActivityReporter instance = new AppActivityReporter();
    }

    public static AppActivityReporter getInstance() {
        return AppActivityReporter.SingletonHolder.instance;
    }

    private SAPI api;

    public AppActivityReporter() {
        api = ApiClient.getInstance().create2(SAPI.class);
    }

    public void handleStringEvent(String tag) {
    }

    /**
     * Sends only while "first.active" is true. That is also the default when the key is absent, so
     * a fresh install reports.
     */
    public void reportFirstActive() {
        if (Prefs.getInstance().getBoolean("first.active", true)) {
            api.firstActive(new BaseRequest())
                    .a(RxTransformers.schedulers())
                    .d(AppActivityReporter::onFirstActiveError)
                    .a(AppActivityReporter::onFirstActiveSuccess);
        }
    }

    private static void onFirstActiveError(Throwable e) throws Exception {
        //首次激活 手动上报 失败
        e.printStackTrace();
    }

    /**
     * The flag is cleared only here, so a failed call leaves it true and the next
     * reportFirstActive sends again.
     */
    private static void onFirstActiveSuccess(BaseResponse data) throws Exception {
        //首次激活 手动上报 成功 记录一下 上报过了
        Prefs.getInstance().putBoolean("first.active", false);
    }

    public void reportActive() { //重复激活 （不保存状态）
        api.active(new ActiveRequest())
                .a(RxTransformers.schedulers())
                .d(AppActivityReporter::onActiveError)
                .aWZ();
    }

    private static void onActiveError(Throwable e) throws Exception {
        //重复激活 手动上报 失败
        e.printStackTrace();
    }

    public void reportIndex() {
        api.toIndex()
                .a(RxTransformers.schedulers())
                .d(AppActivityReporter::onIndexError)
                .aWZ();
    }

    private static void onIndexError(Throwable e) throws Exception {
        e.printStackTrace();
    }

    /**
     * 上报选择手机号注册
     */
    public void reportChooseMobileReg() {
        api.chooseMobileReg(new BaseRequest())
                .a(RxTransformers.schedulers())
                .d(AppActivityReporter::onChooseMobileRegError)
                .aWZ();
    }

    private static void onChooseMobileRegError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
    }

    /**
     * callBack receives the MsgBoxVO. Errors go to onMsgBoxError, which only prints them.
     */
    public void fetchMsgBox(io.b.d.d_2<MsgBoxVO> callBack) {
        api.toMsgBox()
                .a(RxTransformers.resultSchedulersFor(null))
                .d(AppActivityReporter::onMsgBoxError)
                .a(callBack);
    }

    private static void onMsgBoxError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
    }

    public void reportMsg() {
        api.toMsg()
                .a(RxTransformers.schedulers())
                .d(AppActivityReporter::onMsgError)
                .aWZ();
    }

    private static void onMsgError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
    }

    /**
     * faceId, mood and rate go into the request as given. The Boolean reply is passed to
     * handleResult, and onFail drops failures.
     */
    public void reportFaceRate(String faceId, int mood, int rate) {
        api.faceRateReport(new FaceRateReportRequest(faceId, mood, rate))
                .a(RxTransformers.resultSchedulers())
                .c(new BaseObserver<Boolean>() {
                    @Override
                    public void onFail(ResponseThrowable responeThrowable) {

                    }

                    @Override
                    public void a(io.b.b.b_2 disposable) {

                    }

                    @Override
                    public void bP(Boolean aBoolean) {
                        handleResult(aBoolean);
                    }

                    public void handleResult(Boolean aBoolean) {

                    }
                });
    }

    /**
     * uid is set only when a user is logged in, and rid only when a room is open; otherwise both
     * keep the request's defaults.
     */
    public void reportAppDeBuff(AppDeBuffType type, Long time) {
        AppDeBuffRequest appDeBuff = new AppDeBuffRequest();
        if (UserManager.getInstance().isLogin()) {
            appDeBuff.setUid(UserManager.getInstance().getUserInfo().getId());
        }

        if (RoomManager.getInstance().isInRoom()) {
            appDeBuff.setRid(RoomManager.getInstance().getCurrentRoom().getId());
        }
        appDeBuff.setType(type);
        // time is a boxed Long and is passed on as given, including null.
        appDeBuff.setTime(time);
        api.appDeBuff(appDeBuff)
                .a(RxTransformers.resultSchedulersFor(null))
                .d(AppActivityReporter::onAppDeBuffError)
                .aWZ();
    }

    private static void onAppDeBuffError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
    }
}
