package com.meldatra.tmyl.view5.fragment;

import com.meldatra.tmyl.view.fragment.mine.CommMineFragment;

/** The mine tab of its UI version (MainTabFragment). */
public class b_2 extends CommMineFragment {
}
