package com.meldatra.tmyl.view.activity.other;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The invite-friends screen the mine tab opens.
 */
public class InviteFriendActivity extends AppCompatActivity {
}
