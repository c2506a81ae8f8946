package com.meldatra.tmyl.view.activity.auth;

import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;

/**
 * The matchmaker exam the recruit screen opens; its content is not part of this build.
 */
public class MatcherExamActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        // Same shared entry layout as other screens; the title alone differs.
        return R.layout.activity_home_entry;
    }

    @Override
    public void initData(android.os.Bundle savedInstanceState) {
        setToolbarTitle(R.string.matcher_exam);
    }
}
