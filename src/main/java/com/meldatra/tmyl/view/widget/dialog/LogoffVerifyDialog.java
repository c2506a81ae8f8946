/*
 * Verification step for cancelling the account. The constructor fixes the theme, the mobile number
 * shown and the listener. bind shows a "code sent" text with the number, adds the code input and,
 * as it binds, requests a cancel SMS code from AccountRepo. Confirm hands the trimmed code to the
 * listener. Only a failed request is reported, as a toast.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.content.Context;
import android.widget.EditText;

import com.comm.lib.net.subscriber.ApiException;
import com.comm.lib.net.subscriber.ApiSubscriber;
import com.comm.lib.net.transformer.RxUtils;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.comm.ToastHelper;
import com.meldatra.tmyl.model.AccountRepo;

/**
 * Account logoff: sends a code to the bound mobile as it opens and hands the code typed in to the
 * listener.
 */
public class LogoffVerifyDialog extends BodyDialog {

    public interface Listener {
        void onCode(String code);
    }

    private final String mobile;
    private final Listener listener;

    /**
     * The listener is not null-checked anywhere here, so a null listener throws
     * NullPointerException when confirm is clicked.
     */
    public LogoffVerifyDialog(Context context, String mobile, Listener listener) {
        super(context, R.style.ACPLDialog);
        this.mobile = mobile;
        this.listener = listener;
    }

    @Override
    protected void bind(DialogBody b) {
        // The text says the code was sent before the request has been made or answered.
        b.title(R.string.dialog_log_out).text(getContext().getString(R.string.logoff_code_sent, mobile));
        EditText code = b.input(R.string.logoff_code_hint);
        b.cancel((CharSequence) null, null);
        // The code is trimmed, so " 1234 " reaches onCode as "1234". An empty field passes "".
        b.confirm((CharSequence) null, v -> listener.onCode(code.getText().toString().trim()));
        // The request runs every time bind runs. Only onFailure is overridden, so a successful
        // reply changes nothing in the view.
        new AccountRepo().getCancelSmsCode().compose(RxUtils.ioToMain()).subscribe(new ApiSubscriber<String>() {
            @Override
            public void onFailure(ApiException e) {
                // The server's error message is shown as a toast; the dialog stays as it is.
                ToastHelper.getInstance().showToast(getContext(), e.getErrorMessage());
            }
        });
    }
}
