/*
 * Reuses the recharge centre's setup through super.initView, then requests the coin packages for
 * the "payEntry" extra. The response goes to one of three view callbacks: an empty or missing list
 * toasts, a non-empty one goes to the inherited showProducts, and a failure toasts the server
 * message.
 */
package com.meldatra.tmyl.view.activity.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.comm.lib.net.subscriber.ApiException;
import com.comm.lib.net.subscriber.ApiSubscriber;
import com.comm.lib.net.transformer.RxUtils;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.PayEntry;
import com.meldatra.tmyl.bean.request.ListCoinsRequest;
import com.meldatra.tmyl.bean.response.ListCoinsResponse;
import com.meldatra.tmyl.comm.ToastHelper;
import com.meldatra.tmyl.contract.CoinsListContract;
import com.meldatra.tmyl.model.PayRepo;
import com.meldatra.tmyl.view.widget.dialog.RechargeCenterDiamondDialog;

/**
 * The coin recharge screen the mine tab opens: the recharge centre, loading the coin packages for
 * the entry it was opened from.
 */
public class BuyCoinActivity extends RechargeCenterDiamondDialog implements CoinsListContract.View {

    /**
     * PayEntry travels as a Serializable extra and is read back in initView.
     */
    public static void start(Context context, PayEntry payEntry) {
        context.startActivity(new Intent(context, BuyCoinActivity.class).putExtra("payEntry", payEntry));
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The base class sets itself up before the package request starts.
        super.initView(savedInstanceState);
        // A missing extra yields a null PayEntry in the request.
        new PayRepo().getCoinsList(new ListCoinsRequest((PayEntry) getIntent().getSerializableExtra("payEntry")))
                .compose(RxUtils.bindToLifecycle(this))
                .subscribe(new ApiSubscriber<ListCoinsResponse>() {
                    @Override
                    public void onSuccess(ListCoinsResponse response) {
                        // A null list and an empty list are handled the same way.
                        if (response.getList() == null || response.getList().isEmpty()) {
                            onCoinsEmpty();
                        } else {
                            onCoinsLoaded(response);
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        onCoinsError(e.getErrorMessage());
                    }
                });
    }

    @Override
    public void onCoinsLoaded(ListCoinsResponse response) {
        // Display is left to the inherited showProducts.
        showProducts(response);
    }

    @Override
    public void onCoinsEmpty() {
        ToastHelper.getInstance().showToast(this, R.string.no_coin_products);
    }

    @Override
    public void onCoinsError(String error) {
        ToastHelper.getInstance().showToast(this, error);
    }
}
