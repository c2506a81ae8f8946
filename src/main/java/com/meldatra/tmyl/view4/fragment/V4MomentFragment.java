package com.meldatra.tmyl.view4.fragment;

import com.meldatra.tmyl.view.fragment.home.MomentFragment;

/** The moment tab of its UI version (MainTabFragment). */
public class V4MomentFragment extends MomentFragment {
}
