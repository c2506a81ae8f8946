package com.meldatra.tmyl.view7.fragment;

import com.meldatra.tmyl.view.fragment.mine.CommMineFragment;

/** The mine tab of its UI version (MainTabFragment). */
public class V7MineFragment extends CommMineFragment {
}
