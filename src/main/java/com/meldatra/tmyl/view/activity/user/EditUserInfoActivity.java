package com.meldatra.tmyl.view.activity.user;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The profile editing screen the mine tab opens.
 */
public class EditUserInfoActivity extends AppCompatActivity {
}
