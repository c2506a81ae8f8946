package com.meldatra.tmyl.view.activity.moment;

import android.os.Bundle;

import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.fragment.home.MomentFragment;

/** The topic square opened from the home tab: everyone's moments, as the moment tab lists them. */
public class MomentActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_moment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setToolbarTitle(R.string.home_topic_square);
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second list.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.moment_container, new MomentFragment()).commitNow();
        }
    }
}
