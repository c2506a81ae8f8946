package com.meldatra.tmyl.view.activity.dating;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

/**
 * The matchmaker study video the recruit dialog opens with its address in "source". Watching it
 * to the end answers RESULT_OK.
 */
public class MatcherRecruitStudyVideoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JzvdStd player = new JzvdStd(this) {
            @Override
            public void onStateAutoComplete() {
                super.onStateAutoComplete();
                setResult(RESULT_OK);
            }
        };
        player.setUp(getIntent().getStringExtra("source"), "");
        setContentView(player);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Jzvd.releaseAllVideos();
    }
}
