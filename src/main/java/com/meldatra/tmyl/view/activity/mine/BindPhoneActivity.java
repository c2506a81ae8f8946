package com.meldatra.tmyl.view.activity.mine;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The bind-phone screen the interceptor's status 123 and the task centre open.
 */
public class BindPhoneActivity extends AppCompatActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, BindPhoneActivity.class));
    }
}
