package com.meldatra.tmyl.view.activity.mine;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The grades screen the mine tab opens; the flag tells it to open on its dialog.
 */
public class MyGradesActivity extends AppCompatActivity {

    public static void start(Context context, boolean showDialog) {
        context.startActivity(new Intent(context, MyGradesActivity.class).putExtra("showDialog", showDialog));
    }
}
