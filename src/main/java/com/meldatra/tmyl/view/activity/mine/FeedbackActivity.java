package com.meldatra.tmyl.view.activity.mine;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The feedback screen the mine tab opens.
 */
public class FeedbackActivity extends AppCompatActivity {
}
