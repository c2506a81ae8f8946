package com.meldatra.tmyl.view.activity.wallet;

/**
 * The wallet the mine tab opens for male users: the tree's WalletActivity.
 */
public class WalletAnchorActivity extends WalletActivity {
}
