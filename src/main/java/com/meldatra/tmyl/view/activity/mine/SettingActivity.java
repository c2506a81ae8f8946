package com.meldatra.tmyl.view.activity.mine;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The settings screen the mine tab opens.
 */
public class SettingActivity extends AppCompatActivity {
}
