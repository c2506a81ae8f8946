package com.meldatra.tmyl.view5.fragment;

import com.meldatra.tmyl.view.fragment.message.MessageFragment;

/** The message tab of its UI version (MainTabFragment). */
public class V6MessageFragment extends MessageFragment {
}
