package com.meldatra.tmyl.view.activity.mine;

import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;

/**
 * The matchmaker centre the mine tab opens for users who can go live; its content is not part of this build.
 */
public class MatcherCenterActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_entry;
    }

    /**
     * Uses the shared home entry layout and sets only the title.
     */
    @Override
    public void initData(android.os.Bundle savedInstanceState) {
        setToolbarTitle(R.string.matcher_center);
    }
}
