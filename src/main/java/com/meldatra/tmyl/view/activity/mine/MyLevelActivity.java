package com.meldatra.tmyl.view.activity.mine;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The user's level screen the interceptor's status 119 and the mine tab open.
 */
public class MyLevelActivity extends AppCompatActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyLevelActivity.class));
    }
}
