/*
 * A view type that adds no callbacks to IBaseView, only its own name.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.IBaseView;

public interface PUserInfoContract extends IBaseView {
}
