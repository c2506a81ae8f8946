package com.meldatra.tmyl.view.activity.auth;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The matchmaker learning videos the recruit screen opens.
 */
public class LearningVideoActivity extends AppCompatActivity {
}
