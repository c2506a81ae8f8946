package com.meldatra.tmyl.view.activity.dating;


import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;

/** The home tab's match-game screen; the game itself is not part of this build. */
public class MatchGameActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        // Uses the shared entry layout; only the title differs.
        return R.layout.activity_home_entry;
    }

    @Override
    public void initData(android.os.Bundle savedInstanceState) {
        setToolbarTitle(R.string.home_match_game);
    }
}
