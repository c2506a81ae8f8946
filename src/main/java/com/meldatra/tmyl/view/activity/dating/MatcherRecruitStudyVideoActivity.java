package com.meldatra.tmyl.view.activity.dating;

import android.os.Bundle;
import android.view.ViewGroup;

import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.video.CanNotMovePbPlayer;

import cn.jzvd.Jzvd;

/**
 * The matchmaker study video the recruit screen and the recruit dialog open with its address in
 * "source", on a player whose progress the user cannot move. Watching it to the end answers
 * RESULT_OK.
 */
public class MatcherRecruitStudyVideoActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_study_video;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setToolbarTitle(R.string.study_video);
        CanNotMovePbPlayer player = new CanNotMovePbPlayer(this, null) {
            @Override
            public void onStateAutoComplete() {
                super.onStateAutoComplete();
                // Set only when playback reaches the end; leaving earlier leaves the default
                // RESULT_CANCELED.
                setResult(RESULT_OK);
            }
        };
        // "source" holds the video address; the player gets an empty title.
        player.setUp(getIntent().getStringExtra("source"), "");
        ((ViewGroup) findViewById(R.id.study_video)).addView(player);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Every Jzvd player is released whenever the screen leaves the foreground.
        Jzvd.releaseAllVideos();
    }
}
