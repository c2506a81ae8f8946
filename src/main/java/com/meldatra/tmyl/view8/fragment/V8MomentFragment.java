package com.meldatra.tmyl.view8.fragment;

import com.meldatra.tmyl.view.fragment.home.MomentFragment;

/** The moment tab of its UI version (MainTabFragment). */
public class V8MomentFragment extends MomentFragment {
}
