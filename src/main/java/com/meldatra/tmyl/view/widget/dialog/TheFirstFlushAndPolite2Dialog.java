package com.meldatra.tmyl.view.widget.dialog;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldatra.tmyl.R;

/**
 * First gift-pack offer: the same payment sheet as the first-charge offer, over the pack's icons.
 */
public class TheFirstFlushAndPolite2Dialog extends TheFirstFlushAndPoliteDialog {
    RecyclerView iconList;
    TextView pay;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_thefirstflushandpolite2;
    }

    /**
     * Replaces the base description, price and coin rows with one pay line built from the price
     * and coin count. Nothing is written until a package is set.
     */
    @Override
    protected void showProduct() {
        if (coinProductVO != null) {
            pay.setText(getString(R.string.first_charge_pay_des, coinProductVO.getPrice(), String.valueOf(coinProductVO.getCoins())));
        }
    }
}
