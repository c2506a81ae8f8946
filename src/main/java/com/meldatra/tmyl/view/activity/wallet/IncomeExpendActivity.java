/*
 * Chooses income or spending from the "type" extra, titles the screen to match and asks
 * CoinRecordRepo for the records once. Each record becomes a two-line row: the name and coins on
 * top, the time below. The list's empty view shows "no records" after a load and the error text
 * after a failure.
 */
package com.meldatra.tmyl.view.activity.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.comm.lib.net.subscriber.ApiException;
import com.comm.lib.net.subscriber.ApiSubscriber;
import com.comm.lib.net.transformer.RxUtils;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.ConsumeType;
import com.meldatra.tmyl.bean.request.RecordRequest;
import com.meldatra.tmyl.bean.response.CoinRecordResponse;
import com.meldatra.tmyl.model.CoinRecordRepo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 收入明细 / 支出明细: the wallet's income or spending details, by type: the first page of the coins
 * added or spent, newest first.
 */
public class IncomeExpendActivity extends BaseActivity {

    /**
     * ConsumeType travels as a Serializable extra.
     */
    public static void start(Context context, ConsumeType type) {
        context.startActivity(new Intent(context, IncomeExpendActivity.class).putExtra("type", type));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_coin_record;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ConsumeType type = (ConsumeType) getIntent().getSerializableExtra("type");
        // Any type other than INCOME, null included, gets the spending title.
        setToolbarTitle(type == ConsumeType.INCOME ? R.string.income_detail : R.string.expend_detail);
        ListView list = findViewById(R.id.coin_record_list);
        TextView empty = findViewById(R.id.coin_record_empty);
        // The list has no adapter until the request succeeds, so the empty view is shown until
        // then.
        list.setEmptyView(empty);
        // Only this one request is made; no later pages are fetched.
        new CoinRecordRepo().coinRecord(new RecordRequest(type, 0)).compose(RxUtils.bindToLifecycle(this))
                .subscribe(new ApiSubscriber<CoinRecordResponse>() {
                    @Override
                    public void onSuccess(CoinRecordResponse response) {
                        List<Map<String, String>> rows = new ArrayList<>();
                        for (CoinRecordResponse.Record record : response.getList()) {
                            Map<String, String> row = new HashMap<>();
                            // Name and coins go through the coin_record_row format to give the top
                            // line.
                            row.put("name", getString(R.string.coin_record_row, record.getName(), record.getCoins()));
                            row.put("time", record.getTime());
                            rows.add(row);
                        }
                        // This text is set only after a successful load, so it shows only when the
                        // loaded list is empty.
                        empty.setText(R.string.no_coin_records);
                        // The keys "name" and "time" map, in order, to text1 and text2 of the
                        // two-line platform row.
                        list.setAdapter(new SimpleAdapter(IncomeExpendActivity.this, rows, android.R.layout.simple_list_item_2,
                                new String[]{"name", "time"}, new int[]{android.R.id.text1, android.R.id.text2}));
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        // On failure the empty view shows the server's message instead.
                        empty.setText(e.getErrorMessage());
                    }
                });
    }
}
