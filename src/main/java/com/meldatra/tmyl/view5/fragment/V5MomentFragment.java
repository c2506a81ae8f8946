package com.meldatra.tmyl.view5.fragment;

import com.meldatra.tmyl.view.fragment.home.MomentFragment;

/** The moment tab of its UI version (MainTabFragment). */
public class V5MomentFragment extends MomentFragment {
}
