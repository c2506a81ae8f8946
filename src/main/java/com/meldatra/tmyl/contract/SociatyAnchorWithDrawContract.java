package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.IBaseView;
import com.meldatra.tmyl.bean.response.WithdrawInfo;

public interface SociatyAnchorWithDrawContract {
    interface IView extends IBaseView {
        void showLoading();

        void showError(String msg);

        void showWithdrawInfo(WithdrawInfo withdrawInfo);

        void showProgress();

        void showDelegateError(String str);

        void onDelegateSuccess();
    }
}
