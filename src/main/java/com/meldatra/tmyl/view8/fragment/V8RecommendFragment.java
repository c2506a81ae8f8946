package com.meldatra.tmyl.view8.fragment;

import com.meldatra.tmyl.view.fragment.home.OldRecommendFragment;

/** The home tab of its UI version (MainTabFragment). */
public class V8RecommendFragment extends OldRecommendFragment {
}
