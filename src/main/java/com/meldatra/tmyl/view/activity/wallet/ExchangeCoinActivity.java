/*
 * Loads the exchangeable income when the screen opens and again after each successful exchange.
 * Confirm reads the entered amount and sends it as a long. Results go to the available-income
 * line, and the outcome and any failure are shown as toasts.
 */
package com.meldatra.tmyl.view.activity.wallet;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.comm.lib.net.subscriber.ApiException;
import com.comm.lib.net.subscriber.ApiSubscriber;
import com.comm.lib.net.transformer.RxUtils;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.request.ExchangeTalentRewardRequest;
import com.meldatra.tmyl.bean.response.ExchangeTalentRewardResponse;
import com.meldatra.tmyl.bean.response.TalentCoinRewardResponse;
import com.meldatra.tmyl.comm.ToastHelper;
import com.meldatra.tmyl.model.TalentRewardRepository;

/**
 * 金币兑换: exchanging talent income for coins, opened from the wallet: shows the income there is to
 * exchange and exchanges the yuan entered.
 */
public class ExchangeCoinActivity extends BaseActivity {
    /**
     * Serves both the income query and the exchange request.
     */
    private final TalentRewardRepository repository = new TalentRewardRepository();

    @Override
    public int getLayoutId() {
        return R.layout.activity_exchange_coin;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setToolbarTitle(R.string.coin_exchange);
        findViewById(R.id.exchange_confirm).setOnClickListener(v -> exchange());
        // The available line stays unset until this first request succeeds.
        loadReward();
    }

    private void loadReward() {
        repository.talentCoinReward().compose(RxUtils.bindToLifecycle(this))
                .subscribe(new ApiSubscriber<TalentCoinRewardResponse>() {
                    @Override
                    public void onSuccess(TalentCoinRewardResponse reward) {
                        ((TextView) findViewById(R.id.exchange_available)).setText(
                                getString(R.string.exchange_available, String.valueOf(reward.getAmount()), reward.getCoins()));
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        // A failed load only toasts; the line keeps its earlier text.
                        ToastHelper.getInstance().showToast(ExchangeCoinActivity.this, e.getErrorMessage());
                    }
                });
    }

    private void exchange() {
        EditText input = findViewById(R.id.exchange_amount);
        // An empty field sends no request; the field's hint is shown as the message.
        if (TextUtils.isEmpty(input.getText())) {
            ToastHelper.getInstance().showToast(this, input.getHint().toString());
            return;
        }
        // The text is sent as a whole number of yuan, for example "50" becomes 50L.
        repository.exchangeTalentReward(new ExchangeTalentRewardRequest(Long.parseLong(input.getText().toString())))
                .compose(RxUtils.bindToLifecycle(this))
                .subscribe(new ApiSubscriber<ExchangeTalentRewardResponse>() {
                    @Override
                    public void onSuccess(ExchangeTalentRewardResponse response) {
                        // The toast reports the coins the server says were credited.
                        ToastHelper.getInstance().showToast(ExchangeCoinActivity.this, getString(R.string.exchange_done, response.getCoins()));
                        // Reloading makes the available line reflect the exchange just made.
                        loadReward();
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        ToastHelper.getInstance().showToast(ExchangeCoinActivity.this, e.getErrorMessage());
                    }
                });
    }
}
