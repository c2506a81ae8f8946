package com.meldatra.tmyl.view.activity.home;


import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;

/** The home tab's user search screen; its search is not part of this build. */
public class SearchUserActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_entry;
    }

    @Override
    public void initData(android.os.Bundle savedInstanceState) {
        setToolbarTitle(R.string.home_search_user);
    }
}
