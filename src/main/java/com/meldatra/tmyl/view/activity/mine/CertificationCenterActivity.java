package com.meldatra.tmyl.view.activity.mine;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The verification centre the mine tab and the matchmaker recruit dialog open.
 */
public class CertificationCenterActivity extends AppCompatActivity {
}
