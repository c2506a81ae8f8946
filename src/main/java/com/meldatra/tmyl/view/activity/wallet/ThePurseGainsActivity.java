package com.meldatra.tmyl.view.activity.wallet;

/**
 * The wallet the mine tab opens for female users: the tree's WalletActivity.
 */
public class ThePurseGainsActivity extends WalletActivity {
}
