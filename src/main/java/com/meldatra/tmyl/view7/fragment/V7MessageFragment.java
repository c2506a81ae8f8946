package com.meldatra.tmyl.view7.fragment;

import com.meldatra.tmyl.view.fragment.message.MessageFragment;

/** The message tab of its UI version (MainTabFragment). */
public class V7MessageFragment extends MessageFragment {
}
