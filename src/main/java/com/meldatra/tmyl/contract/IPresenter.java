/*
 * Adds no members to IBasePresenter, only a name in this package.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.IBasePresenter;

public interface IPresenter extends IBasePresenter {
}
