package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.IBaseView;
import com.meldatra.tmyl.bean.request.AlipayResult;
import com.meldatra.tmyl.bean.response.ListVipsResponse;

public interface VipContract {
    interface IView extends IBaseView {
        void showVipList(ListVipsResponse listVipsResponse);

        void hideLoading();

        void showError(String message);

        void showServiceDialog();

        void showWaiting();

        void showFailToast(String msg);

        void hideWaiting();

        void onAlipayResult(AlipayResult.AlipayType alipayType, String msg);

        void showPaySuccess();

        void showPayWeb(String url);

        void showPayResultWeb(String url);

        void showPluginDialog(String url, String msg);

        void showAppDialog(String url, String msg);

        void showPluginDownloadingAsync();

        void showMessage(String msg);

        void hideWaitingAsync();
    }
}
