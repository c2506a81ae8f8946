package com.meldatra.tmyl.view.activity.auth;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The matchmaker exam the recruit screen opens.
 */
public class MatcherExamActivity extends AppCompatActivity {
}
