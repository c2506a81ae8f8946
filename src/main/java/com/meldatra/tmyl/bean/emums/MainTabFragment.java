/*
 * Pairs each main-tab entry with the fragment class that shows it and a numeric id, grouped by UI
 * generation from the unprefixed entries through V8. Callers read the class with getCls and the id
 * with getId.
 */
package com.meldatra.tmyl.bean.emums;

import com.meldatra.tmyl.view.fragment.dating.BlinddateSubFragment;
import com.meldatra.tmyl.view.fragment.home.MomentFragment;
import com.meldatra.tmyl.view.fragment.home.RecommendFragment;
import com.meldatra.tmyl.view.fragment.message.MessageFragment;
import com.meldatra.tmyl.view.fragment.mine.NewMineFragment;
import com.meldatra.tmyl.view4.fragment.V4BlinddateFragment;
import com.meldatra.tmyl.view4.fragment.V4MomentFragment;
import com.meldatra.tmyl.view4.fragment.V4RecommendFragment;
import com.meldatra.tmyl.view4.fragment.V4MineFragment;
import com.meldatra.tmyl.view5.fragment.V5BlinddateFragment;
import com.meldatra.tmyl.view5.fragment.V5MomentFragment;
import com.meldatra.tmyl.view5.fragment.V5RecommendFragment;
import com.meldatra.tmyl.view5.fragment.V6MessageFragment;
import com.meldatra.tmyl.view5.fragment.V6MomentFragment;
import com.meldatra.tmyl.view5.fragment.V5MineFragment;
import com.meldatra.tmyl.view6.fragment.V6BlinddateFragment;
import com.meldatra.tmyl.view6.fragment.V6MineFragment;
import com.meldatra.tmyl.view6.fragment.V6RecommendFragment;
import com.meldatra.tmyl.view7.fragment.V7BlinddateFragment;
import com.meldatra.tmyl.view7.fragment.V7MessageFragment;
import com.meldatra.tmyl.view7.fragment.V7MineFragment;
import com.meldatra.tmyl.view8.fragment.V8BlinddateFragment;
import com.meldatra.tmyl.view8.fragment.V8MessageFragment;
import com.meldatra.tmyl.view8.fragment.V8MineFragment;
import com.meldatra.tmyl.view8.fragment.V8MomentFragment;
import com.meldatra.tmyl.view8.fragment.V8RecommendFragment;

/**
 * 首页导航
 */
public enum MainTabFragment {
    /**
     * Ids run from 12 to 37 in declaration order, with no gaps and no repeats across the 26
     * entries, so the next free id is 38.
     */
    RECOMMEND_NEW(RecommendFragment.class, 12L),
    LIVE(BlinddateSubFragment.class, 13L),
    MOMENT(MomentFragment.class, 14L),
    MESSAGE(MessageFragment.class, 15L),
    MINE(NewMineFragment.class, 16L),
    V4_RECOMMEND(V4RecommendFragment.class, 17L),
    V4_LIVE(V4BlinddateFragment.class, 18L),
    V4_MOMENT(V4MomentFragment.class, 19L),
    V4_MINE(V4MineFragment.class, 20L),
    V5_RECOMMEND(V5RecommendFragment.class, 21L),
    V5_LIVE(V5BlinddateFragment.class, 22L),
    V5_MOMENT(V5MomentFragment.class, 23L),
    V5_MINE(V5MineFragment.class, 24L),
    /**
     * The lower-case l suffix is the same long literal as L, so 25l equals 25L.
     */
    V6_RECOMMEND(V6RecommendFragment.class, 25l),
    V6_LIVE(V6BlinddateFragment.class, 26l),
    /**
     * V6_MOMENT and V6_MESSAGE use fragment classes imported from the view5 package, not from
     * view6 like the other V6 entries.
     */
    V6_MOMENT(V6MomentFragment.class, 27L),
    V6_MESSAGE(V6MessageFragment.class, 28L),
    V6_MINE(V6MineFragment.class, 29l),
    /**
     * The V7 group has only live, message and mine entries, with no recommend or moment entry.
     */
    V7_LIVE(V7BlinddateFragment.class, 30l),
    V7_MESSAGE(V7MessageFragment.class, 31l),
    V7_MINE(V7MineFragment.class, 32l),

    V8_RECOMMEND(V8RecommendFragment.class, 33l),
    V8_LIVE(V8BlinddateFragment.class, 34l),
    V8_MOMENT(V8MomentFragment.class, 35l),
    V8_MINE(V8MineFragment.class, 36l),
    V8_MESSAGE(V8MessageFragment.class, 37l),
   ;

    /**
     * cls is a raw Class, so getCls gives the caller no compile-time check that the value is a
     * fragment type.
     */
    private Class cls;
    private long id;

    MainTabFragment(Class cls, long id) {
        this.cls = cls;
        this.id = id;
    }

    public Class getCls() {
        return cls;
    }

    public long getId() {
        return id;
    }
}
