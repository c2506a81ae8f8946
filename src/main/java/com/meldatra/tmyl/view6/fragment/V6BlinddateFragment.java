package com.meldatra.tmyl.view6.fragment;

import com.meldatra.tmyl.view.fragment.dating.BlinddateFragment;

/** The live tab of its UI version (MainTabFragment). */
public class V6BlinddateFragment extends BlinddateFragment {
}
