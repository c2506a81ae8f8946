/*
 * Checks whether the current user has passed the real-person check for the scene passed in the
 * intent, and runs the face check when they have not. initView puts the scene on the shared
 * request and asks the presenter for the status. showRealPersonVer either shows success or opens
 * HeadAuth2Activity. The face check's outcome arrives later as a HeadAuthEvent on RxBus. Its token
 * is added to the same request, which RealPersonManager submits. Every outcome, including errors,
 * ends up as text in the single state view.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.comm.lib.bus.RxBus;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.RealPersonCheckScene;
import com.meldatra.tmyl.bean.request.RealPersonRequest;
import com.meldatra.tmyl.bean.response.RealPersonVerResponse;
import com.meldatra.tmyl.bean.rxbus.HeadAuthEvent;
import com.meldatra.tmyl.callback.RequestCallback;
import com.meldatra.tmyl.contract.RealPersonContract;
import com.meldatra.tmyl.model.RealPersonManager;
import com.meldatra.tmyl.presenter.RealPersonPresenter;

/**
 * The real-person check screen the interceptor's status 104 and the verification centre open, for
 * the scene the server named: the check's state, and for a user not yet verified the face check,
 * whose result is submitted.
 */
public class RealnameAuthActivity extends BaseActivity<RealPersonPresenter> implements RealPersonContract.RealPersonView {
    /**
     * One request object serves both calls: initView sets the scene and the event handler later
     * adds the token, so the submit carries the scene the status check used.
     */
    private final RealPersonRequest request = new RealPersonRequest();

    public static void start(Context context, RealPersonCheckScene scene) {
        context.startActivity(new Intent(context, RealnameAuthActivity.class).putExtra("scene", scene));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_realname_auth;
    }

    @Override
    public RealPersonPresenter createPresenter() {
        return new RealPersonPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setToolbarTitle(R.string.realname_auth);
        Object scene = getIntent().getSerializableExtra("scene");
        // A missing extra leaves the scene null on the request rather than failing here.
        request.setScene(scene == null ? null : scene.toString());
        presenter.checkRealPersonVer(request);
    }

    @Override
    protected void registerEvents() {
        // A failed face check shows the unavailable text and returns before anything is submitted,
        // so no token is set.
        RxBus.subscribe(this, HeadAuthEvent.class, event -> {
            if (!event.isAuth()) {
                showState(getText(R.string.face_check_unavailable));
                return;
            }
            request.setToken(event.getToken());
            RealPersonManager.getInstance().submit(request, new RequestCallback() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(boolean success) {
                    // The callback's flag only chooses which text to show; onStart has nothing to
                    // show.
                    showState(getText(success ? R.string.detection_successful : R.string.detection_failure));
                }

                @Override
                public void onError(String message) {
                    showState(message);
                }
            });
        });
    }

    @Override
    public void onCheckStart() {
    }

    /** A user already verified is told so; one who is not goes on to the face check. */
    @Override
    public void showRealPersonVer(RealPersonVerResponse response) {
        // Only a user who has not passed moves on to the face check. This screen stays open
        // beneath it, so the HeadAuthEvent can still update its state text.
        if (response.isPass()) {
            showState(getText(R.string.auth_success));
        } else {
            HeadAuth2Activity.start(this);
        }
    }

    @Override
    public void onCheckError(String message) {
        showState(message);
    }

    private void showState(CharSequence text) {
        ((TextView) findViewById(R.id.realname_state)).setText(text);
    }
}
