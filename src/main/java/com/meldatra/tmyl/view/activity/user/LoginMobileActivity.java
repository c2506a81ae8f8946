package com.meldatra.tmyl.view.activity.user;

/** The phone-number screen, opened with type "bind" to bind a number. */
public class LoginMobileActivity extends LoginActivity {
}
