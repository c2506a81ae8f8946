package com.meldatra.tmyl.view8.fragment;

import com.meldatra.tmyl.view.fragment.dating.BlinddateFragment;

/** The live tab of its UI version (MainTabFragment). */
public class V8BlinddateFragment extends BlinddateFragment {
}
