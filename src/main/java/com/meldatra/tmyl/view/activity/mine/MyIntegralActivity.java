package com.meldatra.tmyl.view.activity.mine;

import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;

/**
 * The points screen the mine tab opens; its content is not part of this build.
 */
public class MyIntegralActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_entry;
    }

    /**
     * Sets only the title on the shared home entry layout.
     */
    @Override
    public void initData(android.os.Bundle savedInstanceState) {
        setToolbarTitle(R.string.my_points);
    }
}
