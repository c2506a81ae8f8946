/*
 * Sends the typed feedback text when submit is tapped. On success it shows a sent toast and closes
 * the screen. On failure it shows the server's message and stays open, so the same text can be
 * sent again.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.os.Bundle;
import android.widget.EditText;

import com.comm.lib.net.subscriber.ApiException;
import com.comm.lib.net.subscriber.ApiSubscriber;
import com.comm.lib.net.transformer.RxUtils;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.request.FeedbackRequest;
import com.meldatra.tmyl.comm.ToastHelper;
import com.meldatra.tmyl.model.FeedbackRepository;

/**
 * The feedback screen the mine tab opens: a text sent to the server; the screen closes once it is taken.
 */
public class FeedbackActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setToolbarTitle(R.string.feedback);
        findViewById(R.id.feedback_submit).setOnClickListener(v -> submit());
    }

    private void submit() {
        FeedbackRequest request = new FeedbackRequest();
        // The text is not checked here, so an empty field is sent as an empty string.
        request.setContent(((EditText) findViewById(R.id.feedback_content)).getText().toString());
        new FeedbackRepository().feedback(request).compose(RxUtils.bindToLifecycle(this))
                .subscribe(new ApiSubscriber<Boolean>() {
                    @Override
                    public void onSuccess(Boolean taken) {
                        ToastHelper.getInstance().showToast(FeedbackActivity.this, getString(R.string.feedback_sent));
                        // Closing only on success keeps the typed text on screen after a failed
                        // send.
                        finish();
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        ToastHelper.getInstance().showToast(FeedbackActivity.this, e.getErrorMessage());
                    }
                });
    }
}
