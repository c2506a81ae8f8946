package com.meldatra.tmyl.view5.fragment;

import com.meldatra.tmyl.view.fragment.home.OldRecommendFragment;

/** The home tab of its UI version (MainTabFragment). */
public class V5RecommendFragment extends OldRecommendFragment {
}
