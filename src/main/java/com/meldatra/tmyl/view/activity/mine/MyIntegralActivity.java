package com.meldatra.tmyl.view.activity.mine;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The points screen the mine tab opens.
 */
public class MyIntegralActivity extends AppCompatActivity {
}
