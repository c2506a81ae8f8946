package com.meldatra.tmyl.view8.fragment;

import com.meldatra.tmyl.view.fragment.message.MessageFragment;

/** The message tab of its UI version (MainTabFragment). */
public class V8MessageFragment extends MessageFragment {
}
