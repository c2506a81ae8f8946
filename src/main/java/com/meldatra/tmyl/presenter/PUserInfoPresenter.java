package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.meldatra.tmyl.contract.PUserInfoContract;
import com.meldatra.tmyl.model.UserModel;

/**
 * The profile-info tab's presenter; the tab itself starts no request through it.
 */
public class PUserInfoPresenter extends BasePresenter<PUserInfoContract, UserModel> {

    /**
     * A new UserModel for each presenter, exposed as mModel.
     */
    @Override
    protected BaseModel createModel() {
        return new UserModel();
    }
}
