/*
 * Declares the pay view's callbacks. They cover loading the VIP list, the payment with its own
 * loading state, the outcome as an AlipayType and a message, opening a pay web page, prompts to
 * install a WeChat or Alipay plugin from a URL, plugin download progress and an exit dialog.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.IBaseView;
import com.meldatra.tmyl.bean.request.AlipayResult;
import com.meldatra.tmyl.bean.response.ListVipsResponse;

public interface PayContract {
    interface PayView extends IBaseView {
        void showLoading();

        void onLoadError(String message);

        void onVipsLoaded(ListVipsResponse listVipsResponse);

        void onPayProcessing(String message);

        void showPayLoading();

        void onPayError(String message);

        void hidePayLoading();

        void onPayResult(AlipayResult.AlipayType alipayType, String message);

        void showPaySuccess();

        void onOpenPayWebPage(String url);

        void showWechatInstallDialog(String pluginUrl, String message);

        void showAlipayInstallDialog(String pluginUrl, String message);

        void onPluginDownloading();

        void showPluginError(String message);

        void onPluginDownloadDone();

        void showExitDialog();
    }
}
