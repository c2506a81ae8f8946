/*
 * Shows one state line when the screen opens: ready only when the beauty engine reports ready and
 * its helper reports its resources ready, and not ready otherwise.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.os.Bundle;
import android.widget.TextView;

import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.comm.BeautyManager;

/**
 * Face-beauty settings for video calls: tells whether the beauty engine and its resources are ready.
 */
public class FUBeautyActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_fubeauty;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setToolbarTitle(R.string.beauty_title);
        // The check runs once, in initView, so a change in either state while the screen is open
        // shows only after it is reopened.
        boolean ready = BeautyManager.getInstance().getEngine().isReady()
                && BeautyManager.getInstance().getBeautyHelper().isResourceReady();
        ((TextView) findViewById(R.id.beauty_state)).setText(ready ? R.string.beauty_ready : R.string.beauty_not_ready);
    }
}
