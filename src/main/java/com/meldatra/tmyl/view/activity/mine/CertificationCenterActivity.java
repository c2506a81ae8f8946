package com.meldatra.tmyl.view.activity.mine;

import android.os.Bundle;
import android.widget.TextView;

import com.comm.lib.net.subscriber.ApiException;
import com.comm.lib.net.subscriber.ApiSubscriber;
import com.comm.lib.net.transformer.RxUtils;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.comm.ToastHelper;
import com.meldatra.tmyl.model.VerifyProgressRepository;
import com.meldatra.tmyl.view.activity.user.UploadHeadPicActivity;

/**
 * The verification centre the mine tab and the matchmaker recruit dialog open: the user's
 * verification progress, with the avatar and the real-person entries.
 */
public class CertificationCenterActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_certification_center;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setToolbarTitle(R.string.certification_center);
        // The avatar entry opens UploadHeadPicActivity. Its outcome shows here through the refresh
        // on the next resume.
        findViewById(R.id.cert_avatar).setOnClickListener(v -> openActivity(UploadHeadPicActivity.class));
        findViewById(R.id.cert_real_person).setOnClickListener(v -> RealnameAuthActivity.start(this, null));
    }

    /** Fetched on every resume, so a verification done from here shows on return. */
    @Override
    protected void onResume() {
        super.onResume();
        // A new repository and request are made on every resume, and the progress number fills the
        // verify_progress format. A failure leaves the last shown text in place.
        new VerifyProgressRepository().verifyProgress().compose(RxUtils.bindToLifecycle(this))
                .subscribe(new ApiSubscriber<Integer>() {
                    @Override
                    public void onSuccess(Integer progress) {
                        ((TextView) findViewById(R.id.cert_progress)).setText(getString(R.string.verify_progress, progress));
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        ToastHelper.getInstance().showToast(CertificationCenterActivity.this, e.getErrorMessage());
                    }
                });
    }
}
