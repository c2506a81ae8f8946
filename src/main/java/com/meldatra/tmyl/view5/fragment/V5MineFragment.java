package com.meldatra.tmyl.view5.fragment;

import com.meldatra.tmyl.view.fragment.mine.CommMineFragment;

/** The mine tab of its UI version (MainTabFragment). */
public class V5MineFragment extends CommMineFragment {
}
