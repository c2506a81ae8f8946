package com.meldatra.tmyl.view6.fragment;

import com.meldatra.tmyl.view.fragment.mine.CommMineFragment;

/** The mine tab of its UI version (MainTabFragment). */
public class V6MineFragment extends CommMineFragment {
}
