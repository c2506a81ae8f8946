package com.meldatra.tmyl.view4.fragment;

import com.meldatra.tmyl.view.fragment.home.OldRecommendFragment;

/** The home tab of its UI version (MainTabFragment). */
public class V4RecommendFragment extends OldRecommendFragment {
}
