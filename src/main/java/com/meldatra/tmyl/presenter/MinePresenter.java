/*
 * Loads the current user for the Mine tab, stores it with UserManager and renders it.
 * refreshUserInfo and refreshCount send the same request and differ only in whether a failure is
 * shown.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.subscriber.ApiException;
import com.comm.lib.net.subscriber.ApiSubscriber;
import com.comm.lib.net.transformer.RxUtils;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.contract.MineContract;
import com.meldatra.tmyl.model.UserModel;
import com.trello.rxlifecycle3.LifecycleProvider;

/**
 * 功能：我的（用户资料与各项计数）
 */
public class MinePresenter extends BasePresenter<MineContract.MineView, UserModel> {

    @Override
    protected BaseModel createModel() {
        // A new UserModel here, not the shared one from UserModel.getInstance.
        return new UserModel();
    }

    public void refreshUserInfo() {
        loadUser(true);
    }

    /** The counts (visitors, fans, follows...) come with the user info; a failure here stays quiet. */
    public void refreshCount() {
        loadUser(false);
    }

    private void loadUser(boolean reportError) {
        mModel.getUserInfo()
                .compose(RxUtils.bindToLifecycle((LifecycleProvider) getView()))
                .subscribe(new ApiSubscriber<UserInfoBean>() {
                    @Override
                    public void onSuccess(UserInfoBean user) {
                        // The user is saved before rendering, so anything the view reads from
                        // UserManager during renderUserInfo already sees the new data.
                        UserManager.getInstance().saveUser(user);
                        getView().renderUserInfo(user);
                    }

                    @Override
                    public void onFailure(ApiException error) {
                        if (reportError) {
                            getView().showMessage(error.getErrorMessage());
                        }
                    }
                });
    }
}
