package com.meldatra.tmyl.view.activity.mine;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The list of one's visitors, opened from the mine tab.
 */
public class MyVisitorsActivity extends AppCompatActivity {
}
