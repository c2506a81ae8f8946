package com.meldatra.tmyl.view.activity.host;

import android.content.Context;
import android.content.Intent;

import com.meldatra.tmyl.view.activity.auth.MatcherRecruit2Activity;

/** The host recruitment screen the dating tab opens for a user who cannot go live yet: the matchmaker recruit screen. */
public class HostRecruitActivity extends MatcherRecruit2Activity {
    /**
     * No NEW_TASK flag is added, so context should be an Activity.
     */
    public static void open(Context context) {
        context.startActivity(new Intent(context, HostRecruitActivity.class));
    }
}
