package com.meldatra.tmyl.view.fragment.dating;

import com.comm.lib.view.base.BaseFragment;
import com.meldatra.tmyl.R;

/**
 * The dating tab's sub-page ("index" argument): the list of dating rooms. Live rooms are not part
 * of this build, so the page shows its empty state. It must not extend BlinddateFragment, which
 * hosts it.
 */
public class BlinddateSubFragment extends BaseFragment {

    /**
     * Only the layout; the page never loads rooms.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_blinddatesub;
    }
}
