package com.meldatra.tmyl.view4.fragment;

import com.meldatra.tmyl.view.fragment.mine.CommMineFragment;

/** The mine tab of its UI version (MainTabFragment). */
public class V4MineFragment extends CommMineFragment {
}
