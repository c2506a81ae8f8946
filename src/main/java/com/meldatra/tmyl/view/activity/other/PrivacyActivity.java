/*
 * Shows either the user agreement or the privacy policy as HTML text loaded from the server. The
 * type extra decides two things: the toolbar title and which PolicyPresenter load runs. Both loads
 * feed one subscriber, which renders the HTML on success or shows the error message in the same
 * text view.
 */
package com.meldatra.tmyl.view.activity.other;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.comm.lib.net.subscriber.ApiException;
import com.comm.lib.net.subscriber.ApiSubscriber;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.Privacy;
import com.meldatra.tmyl.presenter.PolicyPresenter;

/**
 * The privacy policy (Privacy.Privacy) or the user agreement (Privacy.Register), as the server words it.
 */
public class PrivacyActivity extends BaseActivity {
    /**
     * One key is shared by start and initView.
     */
    private static final String EXTRA_TYPE = "type";

    public static void start(Context context, Privacy type) {
        context.startActivity(new Intent(context, PrivacyActivity.class).putExtra(EXTRA_TYPE, type));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_privacy_text;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Only Register selects the agreement. Any other value, or no extra at all, shows the
        // privacy policy.
        boolean agreement = getIntent().getSerializableExtra(EXTRA_TYPE) == Privacy.Register;
        setToolbarTitle(agreement ? R.string.signin_user_agreement : R.string.signin_privacy_policy);
        TextView content = findViewById(R.id.privacy_content);
        // On failure the error message takes the place of the content, so the screen never stays
        // blank without explanation.
        ApiSubscriber<String> show = new ApiSubscriber<String>() {
            @Override
            public void onSuccess(String html) {
                content.setText(Html.fromHtml(html));
            }

            @Override
            public void onFailure(ApiException e) {
                content.setText(e.getErrorMessage());
            }
        };
        if (agreement) {
            new PolicyPresenter().loadAgreement(show);
        } else {
            new PolicyPresenter().loadPrivacy(show);
        }
    }
}
