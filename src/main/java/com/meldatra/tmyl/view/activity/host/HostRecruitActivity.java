package com.meldatra.tmyl.view.activity.host;

import android.content.Context;
import android.content.Intent;

import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;

/** The host recruitment screen the dating tab opens for a user who cannot go live yet; the application is not part of this build. */
public class HostRecruitActivity extends BaseActivity {
    public static void open(Context context) {
        context.startActivity(new Intent(context, HostRecruitActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_entry;
    }

    @Override
    public void initData(android.os.Bundle savedInstanceState) {
        setToolbarTitle(R.string.home_host_recruit);
    }
}
