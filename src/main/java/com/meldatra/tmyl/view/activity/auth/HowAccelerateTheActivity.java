package com.meldatra.tmyl.view.activity.auth;

import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;

/**
 * How to speed up the matchmaker review, opened from the recruit screen; its content is not part of this build.
 */
public class HowAccelerateTheActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        // Shares the entry layout with other screens; only the toolbar title tells them apart.
        return R.layout.activity_home_entry;
    }

    @Override
    public void initData(android.os.Bundle savedInstanceState) {
        setToolbarTitle(R.string.how_accelerate);
    }
}
