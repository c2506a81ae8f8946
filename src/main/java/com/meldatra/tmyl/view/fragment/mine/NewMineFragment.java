package com.meldatra.tmyl.view.fragment.mine;

/** The mine tab of its UI version (MainTabFragment). */
public class NewMineFragment extends CommMineFragment {
}
