package com.meldatra.tmyl.view.activity.home;

import android.content.Context;
import android.content.Intent;

import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;

/** The chat tribe screen opened from the home tab, under the title it is given; the tribe chat is not part of this build. */
public class ChatTribeActivity extends BaseActivity {
    /**
     * No NEW_TASK flag is added, so context should be an Activity.
     */
    public static void start(Context context, String title) {
        context.startActivity(new Intent(context, ChatTribeActivity.class).putExtra("title", title));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_entry;
    }

    @Override
    public void initData(android.os.Bundle savedInstanceState) {
        // The title comes only from the "title" extra; without one the toolbar gets null.
        setToolbarTitle(getIntent().getStringExtra("title"));
    }
}
