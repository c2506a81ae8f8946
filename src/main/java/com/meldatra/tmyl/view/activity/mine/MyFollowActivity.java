package com.meldatra.tmyl.view.activity.mine;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The list of users one follows, opened from the mine tab.
 */
public class MyFollowActivity extends AppCompatActivity {
}
