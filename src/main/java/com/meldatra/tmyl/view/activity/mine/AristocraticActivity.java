package com.meldatra.tmyl.view.activity.mine;

import android.content.Context;
import android.content.Intent;

import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;

/**
 * The aristocrat privileges screen the mine tab opens; its content is not part of this build.
 */
public class AristocraticActivity extends BaseActivity {

    /**
     * No NEW_TASK flag is added, so context should be an Activity.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, AristocraticActivity.class));
    }

    @Override
    public int getLayoutId() {
        // Shares the entry layout; only the title differs.
        return R.layout.activity_home_entry;
    }

    @Override
    public void initData(android.os.Bundle savedInstanceState) {
        setToolbarTitle(R.string.dialog_aristocratic);
    }
}
