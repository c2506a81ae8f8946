package com.meldatra.tmyl.view.activity.auth;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The teacher-binding screen the mine tab opens for female guests.
 */
public class BindingTeacherActivity extends AppCompatActivity {
}
