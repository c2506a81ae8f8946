package com.meldatra.tmyl.view.activity.user;

import com.meldatra.tmyl.view5.activity.V5LoginMobileActivity;

/** The phone-number login of the UI versions that have none of their own (V3, V4, V8): V5's. */
public class LoginActivity extends V5LoginMobileActivity {
}
