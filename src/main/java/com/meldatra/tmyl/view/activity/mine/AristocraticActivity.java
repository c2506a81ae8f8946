package com.meldatra.tmyl.view.activity.mine;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The aristocrat privileges screen the mine tab opens.
 */
public class AristocraticActivity extends AppCompatActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, AristocraticActivity.class));
    }
}
