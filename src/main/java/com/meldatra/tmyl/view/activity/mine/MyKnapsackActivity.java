/*
 * Fetches the received gifts once, on open, and shows each gift as a two-line row. The first line
 * fills gift_row with the giver's nickname and the coins; the second is the time string as the
 * server sends it. After a successful fetch the empty view holds the no-gifts text, and after a
 * failed one it holds the server's error.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.comm.lib.net.subscriber.ApiException;
import com.comm.lib.net.subscriber.ApiSubscriber;
import com.comm.lib.net.transformer.RxUtils;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.MyGiftsResponse;
import com.meldatra.tmyl.model.GiftsRepo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The gifts-received knapsack the mine tab opens: who gave each gift, its coins and when.
 */
public class MyKnapsackActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_knapsack;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setToolbarTitle(R.string.my_gifts);
        ListView list = findViewById(R.id.gifts_list);
        TextView empty = findViewById(R.id.gifts_empty);
        list.setEmptyView(empty);
        new GiftsRepo().getMyGifts().compose(RxUtils.bindToLifecycle(this))
                .subscribe(new ApiSubscriber<MyGiftsResponse>() {
                    @Override
                    public void onSuccess(MyGiftsResponse response) {
                        // SimpleAdapter reads each row map by key: gift goes to text1 and time to
                        // text2, so these keys must match the from array below.
                        List<Map<String, String>> rows = new ArrayList<>();
                        for (MyGiftsResponse.Gift gift : response.getList()) {
                            Map<String, String> row = new HashMap<>();
                            // gift_row takes its two format arguments in this order: nickname,
                            // then coins.
                            row.put("gift", getString(R.string.gift_row, gift.getNickname(), gift.getCoins()));
                            row.put("time", gift.getTime());
                            rows.add(row);
                        }
                        // The empty view appears only when the adapter has no rows, so this text
                        // shows just for an empty gift list.
                        empty.setText(R.string.no_gifts);
                        list.setAdapter(new SimpleAdapter(MyKnapsackActivity.this, rows, android.R.layout.simple_list_item_2,
                                new String[]{"gift", "time"}, new int[]{android.R.id.text1, android.R.id.text2}));
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        // With no adapter set after a failure, the empty view stays visible and
                        // shows this message.
                        empty.setText(e.getErrorMessage());
                    }
                });
    }
}
