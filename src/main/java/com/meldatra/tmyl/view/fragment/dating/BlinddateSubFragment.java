package com.meldatra.tmyl.view.fragment.dating;

/** The live tab of its UI version (MainTabFragment). */
public class BlinddateSubFragment extends BlinddateFragment {
}
