package com.meldatra.tmyl.view8.fragment;

import com.meldatra.tmyl.view.fragment.mine.CommMineFragment;

/** The mine tab of its UI version (MainTabFragment). */
public class V8MineFragment extends CommMineFragment {
}
