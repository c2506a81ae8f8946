/*
 * Builds the rich ranking pages by passing RichRinkingSubFragment to the protected
 * RankingPagerAdapter constructor. That constructor makes one page per RankType, with the type's
 * name as the page's "type" argument.
 */
package com.meldatra.tmyl.view.adapter;

import androidx.fragment.app.FragmentManager;

import com.meldatra.tmyl.bean.emums.RankType;
import com.meldatra.tmyl.view.fragment.dating.RichRinkingSubFragment;

/**
 * The rich ranking's pages: one RichRinkingSubFragment per RankType.
 */
public class RankPagerAdapter extends RankingPagerAdapter {
    public RankPagerAdapter(FragmentManager fm, RankType[] rankTypes) {
        super(fm, RichRinkingSubFragment.class, rankTypes);
    }
}
