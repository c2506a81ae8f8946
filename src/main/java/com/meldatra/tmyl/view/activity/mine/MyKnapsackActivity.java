package com.meldatra.tmyl.view.activity.mine;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The gifts-received knapsack the mine tab opens.
 */
public class MyKnapsackActivity extends AppCompatActivity {
}
