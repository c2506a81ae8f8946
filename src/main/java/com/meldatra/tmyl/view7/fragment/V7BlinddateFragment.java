package com.meldatra.tmyl.view7.fragment;

import com.meldatra.tmyl.view.fragment.dating.BlinddateFragment;

/** The live tab of its UI version (MainTabFragment). */
public class V7BlinddateFragment extends BlinddateFragment {
}
