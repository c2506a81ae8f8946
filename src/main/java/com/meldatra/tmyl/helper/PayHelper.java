package com.meldatra.tmyl.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.core.content.FileProvider;

import com.alipay.sdk.app.PayTask;
import com.meldatra.tmyl.bean.request.WeixinPayResult;
import com.meldatra.tmyl.bean.response.UnionPayResult;
import com.meldatra.tmyl.comm.FileDownloader;
import com.meldatra.tmyl.utils.PhotoUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;

import java.io.File;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Hands a server order to the pay SDK it was made for (Alipay, WeChat Pay, UnionPay) and
 * downloads pay plug-ins.
 */
public final class PayHelper {
    /** Alipay's "paid" result status. */
    public static final String ALIPAY_PAID = "9000";

    private PayHelper() {
    }

    /** Runs the Alipay SDK off the main thread; emits its result status on the main thread. */
    public static Observable<String> alipay(Activity activity, String orderInfo) {
        return Observable.fromCallable(() -> String.valueOf(new PayTask(activity).payV2(orderInfo, true).get("resultStatus")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** Sends the order to WeChat; false when WeChat is not installed or refuses it. */
    public static boolean wxpay(Context context, WeixinPayResult order) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, order.getAppId(), true);
        if (!api.isWXAppInstalled()) {
            return false;
        }
        api.registerApp(order.getAppId());
        PayReq req = new PayReq();
        req.appId = order.getAppId();
        req.partnerId = order.getPartnerId();
        req.prepayId = order.getPrepayId();
        req.nonceStr = order.getNonceStr();
        req.timeStamp = order.getTimeStamp();
        req.packageValue = order.getPackageValue();
        req.sign = order.getSign();
        return api.sendReq(req);
    }

    /** Starts the UnionPay plug-in; false when it is not installed. */
    public static boolean unionpay(Activity activity, UnionPayResult order) {
        return UPPayAssistEx.startPay(activity, null, null, order.getTn(), "00") == UPPayAssistEx.PLUGIN_VALID;
    }

    /** Downloads a pay plug-in APK and opens its installer; done runs (off the main thread) either way. */
    public static void downloadInstall(Context context, String url, Runnable done) {
        File apk = new File(context.getExternalCacheDir() == null ? context.getCacheDir() : context.getExternalCacheDir(), "pay_plugin.apk");
        FileDownloader.getInstance().download(url, apk, new FileDownloader.DownloadListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(long total, int progress) {
            }

            @Override
            public void onFinish(String path) {
                done.run();
                context.startActivity(new Intent(Intent.ACTION_VIEW)
                        .setDataAndType(FileProvider.getUriForFile(context, PhotoUtils.getFileProviderAuthority(), new File(path)), "application/vnd.android.package-archive")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION));
            }

            @Override
            public void onError(String message) {
                done.run();
            }
        });
    }
}
