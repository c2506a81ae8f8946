package com.meldatra.tmyl.view.activity.wallet;

import android.content.Context;
import android.content.Intent;

import com.meldatra.tmyl.bean.emums.PayEntry;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The coin recharge screen the mine tab opens, with the entry it was opened from.
 */
public class BuyCoinActivity extends AppCompatActivity {

    public static void start(Context context, PayEntry payEntry) {
        context.startActivity(new Intent(context, BuyCoinActivity.class).putExtra("pay_entity", payEntry));
    }
}
