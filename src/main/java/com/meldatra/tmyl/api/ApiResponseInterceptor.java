/*
 * Re-sends each request encrypted and reacts to each reply's status inside the OkHttp chain.
 * intercept reads the original body, pretty-prints and unquotes it, wraps it in a RequestWrapper,
 * encrypts it with the key held by SApplication and posts it with fixed app headers, plus the
 * token and language when a user is logged in. The reply is unquoted, decrypted when it looks like
 * Base64, parsed as a BaseResponse, and its status picks a side effect: logout, a dialog, the pay
 * sheet or a hybrid page. Dialogs are posted to MainHandler and built against whichever activity
 * is on top of the ActivityStack when they run.
 */
package com.meldatra.tmyl.api;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.comm.lib.app.ActivityStack;
import com.comm.lib.bean.BaseResponse;
import com.comm.lib.util.LocaleUtils;
import com.comm.lib.util.MainHandler;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.app.SApplication;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.emums.PayEntry;
import com.meldatra.tmyl.bean.emums.Platform;
import com.meldatra.tmyl.bean.emums.RealPersonCheckScene;
import com.meldatra.tmyl.bean.request.MobileOneKeyVerRequest;
import com.meldatra.tmyl.bean.request.RequestWrapper;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.comm.ChannelUtils;
import com.meldatra.tmyl.comm.DialogHelper;
import com.meldatra.tmyl.comm.GsonProvider;
import com.meldatra.tmyl.comm.OneKeyLoginHelper;
import com.meldatra.tmyl.comm.ResultCallback;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.hybrid.HybridHelper;
import com.meldatra.tmyl.model.AccountModel;
import com.meldatra.tmyl.utils.CryptoUtils;
import com.meldatra.tmyl.view.activity.mine.BindPhoneActivity;
import com.meldatra.tmyl.view.activity.mine.GreetingSettingsActivity;
import com.meldatra.tmyl.view.activity.mine.MyLevelActivity;
import com.meldatra.tmyl.view.activity.mine.RealnameAuthActivity;
import com.meldatra.tmyl.view.activity.mine.V3BuyVipActivity;
import com.meldatra.tmyl.view.activity.other.SplashActivity;
import com.meldatra.tmyl.view.activity.user.UploadHeadPicActivity;
import com.meldatra.tmyl.view.widget.dialog.CommBtnLeftAndRightDialog;
import com.meldatra.tmyl.view.widget.dialog.Common2Dialog;
import com.meldatra.tmyl.view.widget.dialog.CommonDialog;
import com.orhanobut.logger.Logger;

import io.rong.imkit.utils.StringUtils;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.regex.Pattern;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiResponseInterceptor implements Interceptor
{
    /**
     * Returns a response with a rebuilt body: the original body is read fully and closed in the
     * finally block, so callers must use the returned response, not the one from chain.proceed.
     */
    @Override
    public Response intercept(final Interceptor.Chain chain) throws IOException {
        final RequestWrapper requestWrapper = new RequestWrapper();
        // The payload is the original body as pretty-printed JSON text with one pair of
        // surrounding double quotes removed, or an empty string when the request has no body.
        requestWrapper.setData(this.stripQuotes(readRequestBody(chain.request())));
        // The wrapper's string form is encrypted with the application's key, and the encrypted
        // text becomes the whole new body.
        final RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), CryptoUtils.encrypt(requestWrapper.toString(), ((SApplication) DialogHelper.getAppContext()).getKey()));
        final String url = chain.request().url().toString();
        // Every request leaves as a POST carrying the encrypted body, whatever its original
        // method; the URL is kept as it was.
        final Request.Builder builder = chain.request().newBuilder().url(url).post(requestBody);
        // These fixed headers are set on every request; the app name is URL-encoded as UTF-8
        // before it goes into a header.
        builder.header("pkgName", "com.mtytku").header("appName", URLEncoder.encode("\u9644\u8fd1\u5355\u8eab\u804a", "UTF-8")).header("platform", Platform.ANDROID.name()).header("channel", ChannelUtils.getChannel(DialogHelper.getAppContext())).header("pkgDate", "202110121134");
        if (UserManager.getInstance().isLoggedIn()) {
            builder.header("Authorization", UserManager.getInstance().getUser().getToken()).header("Accept-Language", LocaleUtils.getLanguage());
        }
        final Response response = chain.proceed(builder.build());
        final ResponseBody responseBody = response.body();
        // string() consumes the reply, so from here on body is the only copy of its text; a reply
        // sent as a quoted JSON string is unwrapped first.
        String body = this.stripQuotes(responseBody.string());
        // Only text matching the Base64 pattern is decrypted; plain JSON such as {"status":0}
        // contains braces and quotes, fails the pattern and passes through as received.
        if (this.isBase64(body)) {
            body = CryptoUtils.decrypt(body, ((SApplication) DialogHelper.getAppContext()).getKey());
        }
        try {
            // A parse failure here, or any exception in the cases below, lands in the catch, which
            // logs the URL and returns body as it stood at that moment.
            final BaseResponse baseResponse = GsonProvider.getInstance().getGson().fromJson(body.trim(), BaseResponse.class);
            String scene;
            String pic;
            String msg;
            // the message may itself be JSON carrying scene, picture and the real text
            if (StringUtils.isJson(baseResponse.getMsg())) {
                final JSONObject jsonObject = new JSONObject(baseResponse.getMsg());
                if (jsonObject.has("scene")) {
                    scene = jsonObject.getString("scene");
                }
                else {
                    scene = null;
                }
                if (jsonObject.has("pic")) {
                    pic = jsonObject.getString("pic");
                }
                else {
                    pic = null;
                }
                if (jsonObject.has("msg")) {
                    // Only when the inner JSON has a msg key is body replaced with baseResponse's
                    // string form, which now holds the plain inner text instead of the JSON
                    // wrapper.
                    baseResponse.setMsg(jsonObject.getString("msg"));
                    body = baseResponse.toString();
                }
                // Without an inner msg key, msg is the raw JSON string itself.
                msg = baseResponse.getMsg();
            }
            else {
                msg = baseResponse.getMsg();
                scene = null;
                pic = null;
            }
            // statuses shown in a dialog here reach the caller with an empty message
            boolean clearMsg = true;
            // Status 4 and the dialog statuses 17, 117, 104, 110, 112, 102, 115, 116, 119, 122,
            // 123 and 124 keep clearMsg true; 107, 101, 114, 118 and any other status pass the
            // message through untouched.
            switch (baseResponse.getStatus()) {
                case 4: {
                    // Status 4 closes any open room first; with the splash screen on top the user
                    // is logged out, the main activity started and every other activity finished,
                    // otherwise a login-expired dialog is shown.
                    RoomManager.getInstance().closeRoom(null);
                    final Activity activity = ActivityStack.getInstance().getTopActivity();
                    if (activity instanceof SplashActivity) {
                        UserManager.getInstance().logout(activity);
                        ActivityStack.getInstance().getTopActivity().startActivity(new Intent(activity, HybridHelper.getMainActivityClass()));
                        ActivityStack.getInstance().finishAllExcept(HybridHelper.getMainActivityClass());
                    }
                    else {
                        DialogHelper.getInstance().showLoginExpireDialog(activity);
                    }
                    break;
                }
                case 17:
                case 117: {
                    // 17 and 117 share one handler and pass their own code on, so the status
                    // dialog can tell them apart.
                    this.postStatusDialog(baseResponse.getStatus(), msg);
                    break;
                }
                case 104: {
                    RealPersonCheckScene checkScene = null;
                    // A null or empty scene leaves checkScene null; a name with no matching
                    // constant makes valueOf throw, the catch absorbs it, no dialog appears and
                    // the message is not cleared.
                    if (!TextUtils.isEmpty(scene)) {
                        checkScene = RealPersonCheckScene.valueOf(scene);
                    }
                    this.postRealPersonCheck(msg, checkScene);
                    break;
                }
                case 110: {
                    RoomManager.getInstance().closeRoom(null);
                    // 110 closes the room before the account notice, which showNoticeDialog skips
                    // while the splash screen is on top.
                    this.postNoticeDialog(msg);
                    break;
                }
                case 112: {
                    this.postUploadHeadDialog(msg);
                    break;
                }
                case 102: {
                    this.postVipDialog(msg);
                    break;
                }
                case 115: {
                    // The first argument selects the button text and confirm action in
                    // showChoiceDialog: 115 passes 0 for the reply page, 116 passes 1 for one-key
                    // match, 124 passes 2 for live.
                    this.postChoiceDialog(0, msg);
                    break;
                }
                case 116: {
                    this.postChoiceDialog(1, msg);
                    break;
                }
                case 119: {
                    this.postLevelDialog(msg);
                    break;
                }
                case 122: {
                    this.postAttentionDialog(msg);
                    break;
                }
                case 123: {
                    this.postBindPhoneDialog(msg);
                    break;
                }
                case 124: {
                    this.postChoiceDialog(2, msg);
                    break;
                }
                case 107: {
                    // 107 starts the one-key phone binding flow and lets the message through to
                    // the caller.
                    this.postBindPhoneCheck();
                    clearMsg = false;
                    break;
                }
                case 101: {
                    // 101 opens the pay sheet directly, not through MainHandler, with the picture
                    // taken from the message JSON, which is null when absent.
                    HybridHelper.showPayDialog(PayEntry.INTERCEPTOR, pic);
                    clearMsg = false;
                    break;
                }
                case 114: {
                    this.postGreetingDialog();
                    clearMsg = false;
                    break;
                }
                case 118: {
                    // 118 opens the hybrid page later on the main handler, against whatever
                    // activity is then on top.
                    MainHandler.getInstance().post(() -> openHybridPage());
                    clearMsg = false;
                    break;
                }
                default: {
                    clearMsg = false;
                    break;
                }
            }
            // The rebuilt body is Gson's serialisation of baseResponse with msg blanked, not body,
            // so the caller receives a status but no text to show twice.
            if (clearMsg) {
                baseResponse.setMsg("");
                return response.newBuilder().body(ResponseBody.create(responseBody.contentType(), GsonProvider.getInstance().getGson().toJson(baseResponse))).build();
            }
        }
        catch (Exception ex) {
            // Logging only; the response is still returned below, so a malformed reply reaches the
            // caller instead of failing the call.
            Logger.e("\u8bf7\u6c42\u9519\u8bef\u63a5\u53e3--->" + url);
            ex.printStackTrace();
        }
        finally {
            // Runs on every path, including the early return above; the text has already been
            // copied into body, so closing loses nothing.
            responseBody.close();
        }
        // Reached for statuses that keep their message and after any exception; the original
        // content type is reused for the new body.
        return response.newBuilder().body(ResponseBody.create(responseBody.contentType(), body)).build();
    }
    
    /**
     * Passes null as the second argument to openPage; only called from the status 118 handler.
     */
    private static void openHybridPage() {
        HybridHelper.openPage(ActivityStack.getInstance().getTopActivity(), null);
    }
    
    /**
     * Each post method defers its dialog to MainHandler, so the dialog is built when the handler
     * runs, using whichever activity is on top at that moment rather than when the reply arrived.
     */
    private void postStatusDialog(final int n, final String s) {
        MainHandler.getInstance().post(() -> this.showStatusDialog(n, s));
    }
    
    private static void showStatusDialog(final int n, final String s) {
        DialogHelper.getInstance().showStatusDialog(ActivityStack.getInstance().getTopActivity(), n, s);
    }
    
    private void postNoticeDialog(final String s) {
        MainHandler.getInstance().post(() -> showNoticeDialog(s));
    }
    
    private static void showNoticeDialog(final String s) {
        // Skipped while the splash screen is on top, so a notice does not appear over the start
        // screen.
        if (!(ActivityStack.getInstance().getTopActivity() instanceof SplashActivity)) {
            DialogHelper.getInstance().showAccountNoticeDialog(ActivityStack.getInstance().getTopActivity(), s);
        }
    }
    
    private void postRealPersonCheck(final String s, final RealPersonCheckScene realPersonCheckScene) {
        MainHandler.getInstance().post(() -> this.showRealPersonDialog(s, realPersonCheckScene));
    }
    
    private void showRealPersonDialog(final String s, final RealPersonCheckScene realPersonCheckScene) {
        // The left button's listener does nothing; the right button opens real-name authentication
        // with the scene, which may be null.
        DialogHelper.getInstance().showCommBtnLeftAndRightDialog(ActivityStack.getInstance().getTopActivity(), null, s, "\u7a0d\u540e\u518d\u8bf4", "\u7acb\u5373\u8ba4\u8bc1", null, new CommBtnLeftAndRightDialog.Listener() {
            @Override
            public void onLeftClick() {
            }
            
            @Override
            public void onRightClick() {
                RealnameAuthActivity.start(ActivityStack.getInstance().getTopActivity(), realPersonCheckScene);
            }
        });
    }
    
    private void postVipDialog(final String s) {
        MainHandler.getInstance().post(() -> this.showVipDialog(s));
    }
    
    private void showVipDialog(final String s) {
        // The right button opens the VIP purchase screen with the INTERCEPTOR entry, the same
        // entry status 101 uses for the pay sheet.
        DialogHelper.getInstance().showCommBtnLeftAndRightDialog(ActivityStack.getInstance().getTopActivity(), null, s, "\u6211\u77e5\u9053\u4e86", "\u5f00\u901a\u6d3e\u5bf9\u4f1a\u5458", null, new CommBtnLeftAndRightDialog.Listener() {
            @Override
            public void onLeftClick() {
            }
            
            @Override
            public void onRightClick() {
                V3BuyVipActivity.start(ActivityStack.getInstance().getTopActivity(), PayEntry.INTERCEPTOR);
            }
        });
    }
    
    private void postAttentionDialog(final String s) {
        MainHandler.getInstance().post(() -> this.showAttentionDialog(s));
    }
    
    private static void showAttentionDialog(final String s) {
        // A single-button content dialog; the message is the server text.
        DialogHelper.getInstance().showCommBtnContentDialog(ActivityStack.getInstance().getTopActivity(), "\u6ce8\u610f", s, "\u6211\u77e5\u9053\u4e86", true, null);
    }
    
    private void postLevelDialog(final String s) {
        MainHandler.getInstance().post(() -> this.showLevelDialog(s));
    }
    
    private void showLevelDialog(final String s) {
        String s2;
        // The right button text depends on the stored user's gender: one label for FEMALE, another
        // for every other value.
        if (UserManager.getInstance().getUser().getGender() == Gender.FEMALE) {
            s2 = "\u4e86\u89e3\u9b45\u529b\u7b49\u7ea7";
        }
        else {
            s2 = "\u4e86\u89e3\u8c6a\u6c14\u7b49\u7ea7";
        }
        DialogHelper.getInstance().showCommBtnLeftAndRightDialog(ActivityStack.getInstance().getTopActivity(), "\u63d0\u793a", s, "\u53d6\u6d88", s2, null, new CommBtnLeftAndRightDialog.Listener() {
            @Override
            public void onLeftClick() {
            }
            
            @Override
            public void onRightClick() {
                MyLevelActivity.start(ActivityStack.getInstance().getTopActivity());
            }
        });
    }
    
    private void postBindPhoneDialog(final String s) {
        MainHandler.getInstance().post(() -> this.showBindPhoneDialog(s));
    }
    
    private void showBindPhoneDialog(final String s) {
        DialogHelper.getInstance().showCommBtnLeftAndRightDialog(ActivityStack.getInstance().getTopActivity(), null, s, "\u7a0d\u540e\u518d\u8bf4", "\u7acb\u5373\u7ed1\u5b9a", null, new CommBtnLeftAndRightDialog.Listener() {
            @Override
            public void onLeftClick() {
            }
            
            @Override
            public void onRightClick() {
                BindPhoneActivity.start(ActivityStack.getInstance().getTopActivity());
            }
        });
    }
    
    private void postBindPhoneCheck() {
        MainHandler.getInstance().post(() -> this.showBindPhoneFlow());
    }
    
    private void showBindPhoneFlow() {
        // On token failure the bind-phone message dialog is shown instead; on success the token
        // goes to the account model for verification.
        OneKeyLoginHelper.getInstance().requestToken(ActivityStack.getInstance().getTopActivity(), 1, new ResultCallback() {
            @Override
            public void onStart() {
            }
            
            @Override
            public void onFinish() {
            }
            
            @Override
            public void onFailure(final String s) {
                DialogHelper.getInstance().showMessageBindPhoneDialog(ActivityStack.getInstance().getTopActivity(), 1, null);
            }
            
            @Override
            public void onSuccess(String s) {
                // The token s is sent for verification; the value passed to onSuccess is stored as
                // the user's mobile number.
                AccountModel.getInstance().verifyMobile(new MobileOneKeyVerRequest(s), new ResultCallback() {
                    @Override
                    public void onStart() {
                    }
                    
                    @Override
                    public void onFinish() {
                    }
                    
                    @Override
                    public void onFailure(final String s) {
                        // A failed verification shows the error text and then falls back to the
                        // same bind-phone dialog as a token failure.
                        DialogHelper.getToaster().showText(ActivityStack.getInstance().getTopActivity(), s);
                        DialogHelper.getInstance().showMessageBindPhoneDialog(ActivityStack.getInstance().getTopActivity(), 1, null);
                    }
                    
                    @Override
                    public void onSuccess(String mobile) {
                        final UserInfoBean userInfo = UserManager.getInstance().getUser();
                        // With no stored user nothing is saved, but the success toast is still
                        // shown.
                        if (userInfo != null) {
                            userInfo.setMobile(mobile);
                            UserManager.getInstance().saveUser(userInfo);
                        }
                        DialogHelper.getToaster().showTextRes(ActivityStack.getInstance().getTopActivity(), R.string.bindSuccessfully);
                    }
                });
            }
        });
    }
    
    private void postGreetingDialog() {
        MainHandler.getInstance().post(() -> this.showGreetingDialog());
    }
    
    private void showGreetingDialog() {
        // Confirm starts GreetingSettingsActivity and then dismisses the dialog itself; cancel
        // does nothing.
        DialogHelper.getInstance().showCommonDialog(ActivityStack.getInstance().getTopActivity(), R.drawable.chat_icon_message_official_notice, ActivityStack.getInstance().getTopActivity().getResources().getString(R.string.you_didn_add_greeting), null, null, "\u7acb\u5373\u6dfb\u52a0", new CommonDialog.Listener() {
            @Override
            public void onCancel(final Dialog dialog) {
            }
            
            @Override
            public void onConfirm(final Dialog dialog) {
                ActivityStack.getInstance().getTopActivity().startActivity(new Intent(ActivityStack.getInstance().getTopActivity(), GreetingSettingsActivity.class));
                dialog.dismiss();
            }
        });
    }
    
    private void postChoiceDialog(final int n, final String s) {
        MainHandler.getInstance().post(() -> this.showChoiceDialog(s, n));
    }
    
    private void showChoiceDialog(final String s, final int n) {
        final Activity activity = ActivityStack.getInstance().getTopActivity();
        String s2 = s;
        // An empty or null message falls back to the out_of_greetings string.
        if (TextUtils.isEmpty(s)) {
            s2 = activity.getString(R.string.out_of_greetings);
        }
        String s3;
        // Only 0, 1 and 2 have an action on confirm; any other value gets a fixed button text and
        // confirm does nothing.
        if (n == 0) {
            s3 = "\u7acb\u5373\u53bb\u56de\u590d";
        }
        else if (n == 1) {
            s3 = "\u7acb\u5373\u5f00\u542f\u4e00\u952e\u5339\u914d";
        }
        else if (n == 2) {
            s3 = "\u76f4\u64ad/\u4e0a\u9ea6";
        }
        else {
            s3 = "\u6211\u77e5\u9053\u4e86";
        }
        DialogHelper.getInstance().showCommonDialog(activity, R.drawable.chat_icon_message_official_service, null, s2, null, s3, new CommonDialog.Listener() {
            @Override
            public void onCancel(final Dialog dialog) {
            }
            
            @Override
            public void onConfirm(final Dialog dialog) {
                if (n == 0) {
                    HybridHelper.openReplyPage(ActivityStack.getInstance().getTopActivity());
                }
                else if (n == 1) {
                    HybridHelper.openOneKeyMatch(ActivityStack.getInstance().getTopActivity());
                }
                else if (n == 2) {
                    HybridHelper.openLive(ActivityStack.getInstance().getTopActivity());
                }
            }
        });
    }
    
    private void postUploadHeadDialog(final String s) {
        MainHandler.getInstance().post(() -> this.showUploadHeadDialog(s));
    }
    
    private void showUploadHeadDialog(final String s) {
        final Activity activity = ActivityStack.getInstance().getTopActivity();
        DialogHelper.getInstance().showCommon2Dialog(activity, R.drawable.img_upload_head, activity.getString(R.string.title_of_upload_head), s, activity.getString(R.string.say_later), activity.getString(R.string.upload_header), new Common2Dialog.Listener() {
            @Override
            public void onCancelClick(final View view) {
            }
            
            @Override
            public void onConfirmClick(final View view) {
                // The intent is built from the activity captured when the dialog was shown, but
                // started from whichever activity is on top at click time, with isFromRegister
                // true and code 1.
                final Intent intent = new Intent(activity, UploadHeadPicActivity.class);
                intent.putExtra("isFromRegister", true);
                intent.putExtra("code", 1);
                ActivityStack.getInstance().getTopActivity().startActivity(intent);
            }
        });
    }
    
    /**
     * Writes the body of a rebuilt request into a buffer and returns it as UTF-8 text; no body
     * gives an empty string, an IOException gives a small JSON object holding the exception
     * message.
     */
    private String readRequestBody(final Request request) {
        try {
            final Request copy = request.newBuilder().build();
            final Buffer buffer = new Buffer();
            if (copy.body() == null) {
                return "";
            }
            copy.body().writeTo(buffer);
            final String content = buffer.readUtf8();
            return this.prettyPrint(content);
        }
        catch (IOException ex) {
            return "{\"err\": \"" + ex.getMessage() + "\"}";
        }
    }
    
    /**
     * Re-indents JSON objects or arrays with three spaces; text that starts with anything else, or
     * fails to parse, is returned as given.
     */
    private String prettyPrint(String json) {
        try {
            if (json.startsWith("{")) {
                json = new JSONObject(json).toString(3);
            }
            else if (json.startsWith("[")) {
                json = new JSONArray(json).toString(3);
            }
        }
        catch (JSONException ex) {}
        return json;
    }
    
    /**
     * Removes one leading and one trailing double quote, so "\"abc\"" becomes "abc"; null, empty
     * or unquoted text is returned unchanged.
     */
    public String stripQuotes(final String s) {
        if (!TextUtils.isEmpty(s) && s.startsWith("\"") && s.endsWith("\"")) {
            return s.substring(1, s.length() - 1);
        }
        return s;
    }
    
    /**
     * The whole string must be groups of four Base64 characters, the last of which may end in one
     * or two = signs: "QUJD" matches, "QUJ" and the empty string do not.
     */
    private boolean isBase64(final String s) {
        return Pattern.matches("^([A-Za-z0-9+/]{4})*([A-Za-z0-9+/]{4}|[A-Za-z0-9+/]{3}=|[A-Za-z0-9+/]{2}==)$", s);
    }
}
