/*
 * Shows whether hundred responses is on, using the VO from setData, and offers one button to flip
 * the setting. Tapping it sends a switch request to the server, then shows a toast with either the
 * new state or the server's error. The state is read only when the body is bound, so the labels do
 * not change after the request.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.content.Context;

import com.comm.lib.net.subscriber.ApiException;
import com.comm.lib.net.subscriber.ApiSubscriber;
import com.comm.lib.net.transformer.RxUtils;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.request.CloseHundredResponsesRequest;
import com.meldatra.tmyl.bean.response.CloseHundredResponsesVo;
import com.meldatra.tmyl.bean.vo.HundredResponseVO;
import com.meldatra.tmyl.comm.ToastHelper;
import com.meldatra.tmyl.network.ApiClient;

/**
 * Hundred responses: whether the user has it on, and a button that switches it.
 */
public class ResonateWithManyDialog extends BodyDialog {

    private HundredResponseVO responseVO;

    public ResonateWithManyDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setData(HundredResponseVO responseVO) {
        this.responseVO = responseVO;
    }

    @Override
    protected void bind(DialogBody b) {
        // A missing VO counts as off, so the button offers to turn the setting on.
        boolean on = responseVO != null && responseVO.getEnable();
        b.title(R.string.dialog_resonate_with_many).text(getContext().getString(on ? R.string.dialog_resonate_on : R.string.dialog_resonate_off));
        // The target is the negation of the state captured here: when on is true, the button reads
        // turn-off and runs switchTo(false).
        b.cancel(on ? R.string.dialog_resonate_turn_off : R.string.dialog_resonate_turn_on, v -> switchTo(!on));
        b.confirm(R.string.dialog_btn_close, null);
    }

    /** Switches the user's setting on the server and says how it stands then. */
    private void switchTo(boolean on) {
        // The context is captured first so the callbacks can still show toasts after the request
        // returns.
        Context context = getContext();
        // The request body is built empty, so the on argument only chooses which toast text
        // appears after success.
        ApiClient.getInstance().create(SAPI.class).hundredResSwitch(new CloseHundredResponsesRequest())
                .compose(RxUtils.ioToMain()).subscribe(new ApiSubscriber<CloseHundredResponsesVo>() {
                    @Override
                    public void onSuccess(CloseHundredResponsesVo vo) {
                        ToastHelper.getInstance().showToast(context, on ? R.string.dialog_resonate_on : R.string.dialog_resonate_off);
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        // On failure the server's message is shown and nothing local changes.
                        ToastHelper.getInstance().showToast(context, e.getErrorMessage());
                    }
                });
    }
}
