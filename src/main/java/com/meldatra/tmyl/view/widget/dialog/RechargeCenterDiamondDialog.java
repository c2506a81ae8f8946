/*
 * Extends the first-charge payment sheet with a radio list of coin packages, one row per package;
 * the inherited pay flow charges whatever package coinProductVO holds when pay is tapped.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.ListCoinsResponse;
import com.meldatra.tmyl.bean.vo.CoinProductVO;

import java.util.List;

/**
 * Recharge centre for the coin packages in the "listCoinsResponse" extra: the package chosen (the
 * first one until another is picked) is paid on the first-charge offer's payment sheet.
 */
public class RechargeCenterDiamondDialog extends TheFirstFlushAndPoliteDialog {

    @Override
    public void initView(Bundle savedInstanceState) {
        // The parent runs first, so its single-product setup and default WeChat selection happen
        // before this list replaces coinProductVO.
        super.initView(savedInstanceState);
        showProducts((ListCoinsResponse) getIntent().getSerializableExtra("listCoinsResponse"));
    }

    protected void showProducts(ListCoinsResponse response) {
        // With no response or an empty list nothing is built, and the parent's view from its own
        // extras stays as it was.
        if (response == null || response.getList() == null || response.getList().isEmpty()) {
            return;
        }
        // The response's own flag overrides the showBankCardPay visibility that the parent set.
        yhk_pay.setVisibility(response.isShowBankCardPay() ? View.VISIBLE : View.GONE);
        List<CoinProductVO> products = response.getList();
        RadioGroup list = findViewById(R.id.recharge_products);
        list.setVisibility(View.VISIBLE);
        for (CoinProductVO product : products) {
            RadioButton row = new RadioButton(this);
            row.setText(getString(R.string.recharge_product, product.getDesc(), product.getPrice()));
            // A tap makes this row's package the current one and redraws the labels; the
            // RadioGroup unchecks the other rows.
            row.setOnClickListener(v -> {
                coinProductVO = product;
                showProduct();
            });
            list.addView(row);
        }
        ((RadioButton) list.getChildAt(0)).setChecked(true);
        // Index 0 exists because the empty case returned above; with three packages, for example,
        // the first is checked and shown until another is tapped.
        coinProductVO = products.get(0);
        showProduct();
    }
}
