package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.IBaseView;
import com.meldatra.tmyl.bean.request.AlipayResult;
import com.meldatra.tmyl.bean.response.ListVipsResponse;

public interface VipContract {
    /** The VIP list screen: the pay callbacks plus the list. */
    interface IView extends PayView {
        void showVipList(ListVipsResponse listVipsResponse);

        void hideLoading();

        void showError(String message);
    }

    /** A screen that pays for one product (BuyVipPayActivity) or for a listed plan. */
    interface PayView extends IBaseView {
        void showServiceDialog();

        void showWaiting();

        void showFailToast(String msg);

        void hideWaiting();

        /**
         * alipayType tells which Alipay outcome msg describes.
         */
        void onAlipayResult(AlipayResult.AlipayType alipayType, String msg);

        void showPaySuccess();

        /**
         * Two web pages: one to pay, the other for the pay result.
         */
        void showPayWeb(String url);

        void showPayResultWeb(String url);

        /**
         * Both dialogs get the url to open together with the message to show.
         */
        void showPluginDialog(String url, String msg);

        void showAppDialog(String url, String msg);

        /**
         * The Async callbacks are separate from showWaiting and hideWaiting, so an implementation
         * must handle both pairs.
         */
        void showPluginDownloadingAsync();

        void showMessage(String msg);

        void hideWaitingAsync();
    }
}
