package com.meldatra.tmyl.view.activity.mine;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The greeting settings screen the interceptor's status 114 and the mine tab open.
 */
public class GreetingSettingsActivity extends AppCompatActivity {
}
