package com.meldatra.tmyl.view.fragment.home;

/** The home tab of its UI version (MainTabFragment). */
public class RecommendFragment extends OldRecommendFragment {
}
