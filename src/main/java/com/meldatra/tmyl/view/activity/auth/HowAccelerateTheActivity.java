package com.meldatra.tmyl.view.activity.auth;

import androidx.appcompat.app.AppCompatActivity;

/**
 * How to speed up the matchmaker review, opened from the recruit screen.
 */
public class HowAccelerateTheActivity extends AppCompatActivity {
}
