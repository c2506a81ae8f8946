package com.meldatra.tmyl.view.activity.mine;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The matchmaker centre the mine tab opens for users who can go live.
 */
public class MatcherCenterActivity extends AppCompatActivity {
}
