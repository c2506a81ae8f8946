/*
 * Fetches the user's level once, when the screen opens, and shows its kind and number. A failure
 * appears as a toast and leaves both views as the layout has them.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.comm.lib.net.subscriber.ApiException;
import com.comm.lib.net.subscriber.ApiSubscriber;
import com.comm.lib.net.transformer.RxUtils;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.MyLevelResponse;
import com.meldatra.tmyl.comm.ToastHelper;
import com.meldatra.tmyl.model.LevelRepo;

/**
 * The user's level screen the interceptor's status 119 and the mine tab open: the charm level
 * (women) or the wealth level (men), as the server has it.
 */
public class MyLevelActivity extends BaseActivity {

    /**
     * No extras are passed; the screen needs nothing but the level it fetches.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, MyLevelActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_level;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setToolbarTitle(R.string.my_level);
        new LevelRepo().getMyLevel().compose(RxUtils.bindToLifecycle(this))
                .subscribe(new ApiSubscriber<MyLevelResponse>() {
                    // isCharm picks the label: true shows the charm text and false the pride text.
                    // The number shows as LV. followed by the level, so level 3 gives LV.3.
                    @Override
                    public void onSuccess(MyLevelResponse response) {
                        ((TextView) findViewById(R.id.level_kind)).setText(response.isCharm() ? R.string.charmLevel : R.string.prideLevel);
                        ((TextView) findViewById(R.id.level_num)).setText("LV." + response.getLevel());
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        ToastHelper.getInstance().showToast(MyLevelActivity.this, e.getErrorMessage());
                    }
                });
    }
}
