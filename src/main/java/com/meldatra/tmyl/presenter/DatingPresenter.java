package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.meldatra.tmyl.contract.DatingContract;
import com.meldatra.tmyl.model.DatingModel;

/**
 * The dating tab's presenter; the tab itself starts no request through it.
 */
public class DatingPresenter extends BasePresenter<DatingContract, DatingModel> {

    /**
     * This only supplies the model, which BasePresenter holds as mModel.
     */
    @Override
    protected BaseModel createModel() {
        return new DatingModel();
    }
}
