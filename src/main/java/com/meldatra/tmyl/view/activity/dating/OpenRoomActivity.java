package com.meldatra.tmyl.view.activity.dating;

import android.content.Context;
import android.content.Intent;

import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;

/** The open-a-live-room screen the dating tab opens for a user who can go live; live rooms are not part of this build. */
public class OpenRoomActivity extends BaseActivity {
    /**
     * No NEW_TASK flag is added, so context should be an Activity.
     */
    public static void open(Context context, String roomId) {
        context.startActivity(new Intent(context, OpenRoomActivity.class).putExtra("roomId", roomId));
    }

    @Override
    public int getLayoutId() {
        // Shares the entry layout; only the title differs.
        return R.layout.activity_home_entry;
    }

    @Override
    public void initData(android.os.Bundle savedInstanceState) {
        setToolbarTitle(R.string.open_live);
    }
}
