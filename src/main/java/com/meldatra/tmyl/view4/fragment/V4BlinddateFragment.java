package com.meldatra.tmyl.view4.fragment;

import com.meldatra.tmyl.view.fragment.dating.BlinddateFragment;

/** The live tab of its UI version (MainTabFragment). */
public class V4BlinddateFragment extends BlinddateFragment {
}
