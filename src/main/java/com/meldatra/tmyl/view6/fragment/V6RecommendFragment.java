package com.meldatra.tmyl.view6.fragment;

import com.meldatra.tmyl.view.fragment.home.OldRecommendFragment;

/** The home tab of its UI version (MainTabFragment). */
public class V6RecommendFragment extends OldRecommendFragment {
}
