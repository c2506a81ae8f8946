/*
 * Collects a mobile number and an SMS code. The "get code" text view starts a countdown on itself
 * and asks LoginRepo to send a code to the number typed in. On confirm, a listener set through
 * setData receives both values. Without a listener, the dialog binds the number through the SAPI
 * BindMobile call and, on success, stores it on the cached user in UserManager and saves that
 * user. Failures of either request appear only as toasts.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import com.comm.lib.net.subscriber.ApiException;
import com.comm.lib.net.subscriber.ApiSubscriber;
import com.comm.lib.net.transformer.RxUtils;
import com.comm.lib.view.widgets.SendCodeCountdown;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.request.BindMobileRequest;
import com.meldatra.tmyl.bean.request.SmsCodeRequest;
import com.meldatra.tmyl.comm.DialogHelper;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.model.LoginRepo;
import com.meldatra.tmyl.network.ApiClient;

/**
 * Mobile number and the SMS code its button sends; the listener gets both, or with no listener the
 * number is bound to the logged-in user.
 */
public class MessageBindPhoneDialog extends BodyDialog {

    public interface OnBindListener {
        void onBind(String mobile, String code);
    }

    private int changeType;
    private OnBindListener listener;

    public MessageBindPhoneDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * A null listener is what selects the built-in binding path on confirm.
     */
    public void setData(int changeType, OnBindListener listener) {
        this.changeType = changeType;
        this.listener = listener;
    }

    @Override
    protected void bind(DialogBody b) {
        // Both inputs are created on each bind, and the lambdas below capture these instances.
        EditText mobile = b.input(R.string.dialog_hint_mobile);
        EditText code = b.input(R.string.dialog_hint_code);
        // The get-code control is a plain TextView added to the body with b.view, not a dialog
        // button.
        TextView getCode = new TextView(getContext());
        getCode.setText(R.string.bindphone_get_code);
        // The number is read and trimmed at click time, so it is whatever is typed when the user
        // taps.
        getCode.setOnClickListener(v -> sendCode(mobile.getText().toString().trim(), getCode));
        b.view(getCode);
        b.title(R.string.dialog_message_bind_phone);
        b.cancel((CharSequence) null, null);
        // The listener path passes both values untrimmed, for example " 138 ". The built-in path
        // trims them first, to "138".
        b.confirm((CharSequence) null, v -> {
            if (listener != null) {
                listener.onBind(mobile.getText().toString(), code.getText().toString());
            } else {
                bindMobile(mobile.getText().toString().trim(), code.getText().toString().trim());
            }
        });
    }

    /**
     * Starts the countdown on the button before making the request, so the countdown runs even if
     * the request fails. The number is not checked here; an empty string is sent as is.
     */
    private void sendCode(String mobile, TextView button) {
        new SendCodeCountdown(button, 60, 1).start();
        new LoginRepo().getSmsCode(new SmsCodeRequest(mobile)).compose(RxUtils.bindToLifecycle(null))
                .subscribe(new ApiSubscriber<Boolean>() {
                    @Override
                    public void onFailure(ApiException e) {
                        // On failure the server message is toasted; the countdown already started
                        // is not stopped here.
                        DialogHelper.getToaster().showToast(getContext(), e.getErrorMessage());
                    }
                });
    }

    /**
     * Sends the trimmed number and code to BindMobile. On success it updates the cached user's
     * mobile, persists the user and shows a success toast.
     */
    private void bindMobile(String mobile, String code) {
        // The context is taken before the async call, and both callbacks use that captured
        // reference.
        Context context = getContext();
        ApiClient.getInstance().create(SAPI.class).BindMobile(new BindMobileRequest(mobile, code))
                .compose(RxUtils.bindToLifecycle(null))
                .subscribe(new ApiSubscriber<Boolean>() {
                    @Override
                    public void onSuccess(Boolean bound) {
                        // The trimmed number is written to the cached user, and saveUser persists
                        // that change.
                        UserManager.getInstance().getUser().setMobile(mobile);
                        UserManager.getInstance().saveUser();
                        DialogHelper.getToaster().showToast(context, R.string.bind_success);
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        // On failure only a toast is shown; the cached user's mobile is left
                        // unchanged.
                        DialogHelper.getToaster().showToast(context, e.getErrorMessage());
                    }
                });
    }
}
