package com.meldatra.tmyl.view5.fragment;

import com.meldatra.tmyl.view.fragment.dating.BlinddateFragment;

/** The live tab of its UI version (MainTabFragment). */
public class V5BlinddateFragment extends BlinddateFragment {
}
