package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.ListCoinsResponse;
import com.meldatra.tmyl.bean.vo.CoinProductVO;

import java.util.ArrayList;
import java.util.List;

/**
 * Recharge centre for the coin packages in the "listCoinsResponse" extra: the package chosen (the
 * first one until another is picked) is paid on the first-charge offer's payment sheet.
 */
public class RechargeCenterDiamondDialog extends TheFirstFlushAndPoliteDialog {

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        showProducts((ListCoinsResponse) getIntent().getSerializableExtra("listCoinsResponse"));
    }

    protected void showProducts(ListCoinsResponse response) {
        if (response == null || response.getList() == null || response.getList().isEmpty()) {
            return;
        }
        yhk_pay.setVisibility(response.isShowBankCardPay() ? View.VISIBLE : View.GONE);
        List<CoinProductVO> products = response.getList();
        List<String> names = new ArrayList<>();
        for (CoinProductVO product : products) {
            names.add(getString(R.string.recharge_product, product.getDesc(), product.getPrice()));
        }
        ListView list = findViewById(R.id.recharge_products);
        list.setVisibility(View.VISIBLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, names));
        list.setOnItemClickListener((parent, view, position, id) -> {
            coinProductVO = products.get(position);
            showProduct();
        });
        list.setItemChecked(0, true);
        coinProductVO = products.get(0);
        showProduct();
    }
}
