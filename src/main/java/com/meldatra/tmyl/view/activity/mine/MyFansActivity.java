package com.meldatra.tmyl.view.activity.mine;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The list of one's fans, opened from the mine tab.
 */
public class MyFansActivity extends AppCompatActivity {
}
