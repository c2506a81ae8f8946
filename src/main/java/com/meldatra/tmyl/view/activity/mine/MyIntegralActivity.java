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
import com.meldatra.tmyl.bean.request.PagerRequest;
import com.meldatra.tmyl.bean.response.MyPointsResponse;
import com.meldatra.tmyl.bean.response.PointRecordResponse;
import com.meldatra.tmyl.comm.ToastHelper;
import com.meldatra.tmyl.model.PointRecordRepo;
import com.meldatra.tmyl.model.PointsRepo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The points screen the mine tab opens: the user's points and the first page of point records.
 */
public class MyIntegralActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_integral;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setToolbarTitle(R.string.my_points);
        ((ListView) findViewById(R.id.integral_list)).setEmptyView(findViewById(R.id.integral_empty));
        new PointsRepo().getMyPoints().compose(RxUtils.bindToLifecycle(this))
                .subscribe(new ApiSubscriber<MyPointsResponse>() {
                    @Override
                    public void onSuccess(MyPointsResponse response) {
                        ((TextView) findViewById(R.id.integral_points)).setText(String.valueOf(response.getPoints()));
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        ToastHelper.getInstance().showToast(MyIntegralActivity.this, e.getErrorMessage());
                    }
                });
        new PointRecordRepo().getPointRecordList(new PagerRequest()).compose(RxUtils.bindToLifecycle(this))
                .subscribe(new ApiSubscriber<PointRecordResponse>() {
                    @Override
                    public void onSuccess(PointRecordResponse response) {
                        showRecords(response.getList());
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        ToastHelper.getInstance().showToast(MyIntegralActivity.this, e.getErrorMessage());
                    }
                });
    }

    private void showRecords(List<PointRecordResponse.Record> records) {
        List<Map<String, String>> rows = new ArrayList<>();
        for (PointRecordResponse.Record record : records) {
            Map<String, String> row = new HashMap<>();
            row.put("name", record.getName());
            row.put("points", String.format("%+d", record.getPoints()));
            row.put("time", record.getTime());
            rows.add(row);
        }
        ((TextView) findViewById(R.id.integral_empty)).setText(R.string.no_point_records);
        ((ListView) findViewById(R.id.integral_list)).setAdapter(new SimpleAdapter(this, rows, R.layout.item_recharge_record,
                new String[]{"name", "points", "time"},
                new int[]{R.id.item_recharge_record_name, R.id.item_recharge_record_amount, R.id.item_recharge_record_time}));
    }
}
