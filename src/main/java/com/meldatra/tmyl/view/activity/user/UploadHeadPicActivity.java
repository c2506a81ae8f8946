package com.meldatra.tmyl.view.activity.user;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The avatar upload screen the interceptor's status 112 opens (extras isFromRegister, code).
 */
public class UploadHeadPicActivity extends AppCompatActivity {
}
