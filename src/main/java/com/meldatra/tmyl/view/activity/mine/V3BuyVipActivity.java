package com.meldatra.tmyl.view.activity.mine;

import android.content.Context;
import android.content.Intent;

import com.meldatra.tmyl.bean.emums.PayEntry;
import com.meldatra.tmyl.view.activity.wallet.BuyVipActivity;

/**
 * The VIP purchase screen the mine tab and the interceptor's status 102 open: the tree's
 * BuyVipActivity, started with the entry it was opened from.
 */
public class V3BuyVipActivity extends BuyVipActivity {

    public static void start(Context context, PayEntry payEntry) {
        Intent intent = new Intent(context, V3BuyVipActivity.class).putExtra("pay_entity", payEntry);
        // Android will not start an activity from a non-activity context, such as the application,
        // unless it starts in a new task.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
