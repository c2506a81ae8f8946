package com.meldatra.tmyl.view.activity.mine;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.meldatra.tmyl.bean.emums.RealPersonCheckScene;

/**
 * The real-person check screen the interceptor's status 104 opens, for the scene the server named.
 */
public class RealnameAuthActivity extends AppCompatActivity {

    public static void start(Context context, RealPersonCheckScene scene) {
        context.startActivity(new Intent(context, RealnameAuthActivity.class).putExtra("scene", scene));
    }
}
