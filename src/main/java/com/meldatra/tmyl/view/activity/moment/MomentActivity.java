package com.meldatra.tmyl.view.activity.moment;


import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;

/** The topic square opened from the home tab; its feed is not part of this build. */
public class MomentActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_entry;
    }

    @Override
    public void initData(android.os.Bundle savedInstanceState) {
        setToolbarTitle(R.string.home_topic_square);
    }
}
