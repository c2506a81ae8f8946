package com.meldatra.tmyl.view.activity.mine;

import android.content.Context;
import android.content.Intent;

import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;

/**
 * The grades screen the mine tab opens; the flag tells it to open on its dialog; its content is not part of this build.
 */
public class MyGradesActivity extends BaseActivity {

    public static void start(Context context, boolean showDialog) {
        // The flag travels as the boolean extra "showDialog"; whatever reads it must use that key.
        context.startActivity(new Intent(context, MyGradesActivity.class).putExtra("showDialog", showDialog));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_entry;
    }

    @Override
    public void initData(android.os.Bundle savedInstanceState) {
        // Sets only the title on the shared home entry layout.
        setToolbarTitle(R.string.dialog_my_grades);
    }
}
