/*
 * Declares a view that shows a message and renders a UserInfoBean.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.IBaseView;
import com.meldatra.tmyl.bean.response.UserInfoBean;

public interface MineContract {
    interface MineView extends IBaseView {
        void showMessage(String message);

        void renderUserInfo(UserInfoBean userInfo);
    }
}
